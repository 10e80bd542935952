/*
 * On entry, starts switching the watch off and arms a 3.5 s settle timeout. A timeout or a single
 * click finishes the switch-off with the current moving flag and goes idle. An up key goes to hold
 * without finishing it.
 */
package ch.oli4.mobile.waotch.alarm;

final class StayOnSwitchOffState extends ch.oli4.mobile.statemachine.State
{
	private final WatchHandsController controller;

	public StayOnSwitchOffState(WatchHandsController controller)
	{
		super("StayOnSwitchOff");
		this.controller = controller;
	}

	public void onEnter()
	{
		this.controller.getWatchDriver().beginSwitchOff();
		this.controller.getSettleTimer().schedule(3500);
	}

	public ch.oli4.mobile.statemachine.State onEvent(ch.oli4.mobile.statemachine.Event event)
	{
		if (event == this.controller.getWaitTimeoutEvent())
		{
			this.controller.getWatchDriver().endSwitchOff(this.controller.isMoving());
			return this.controller.getStateIdle();
		}
		if (event == this.controller.getSingleClickEvent())
		{
			this.controller.getWatchDriver().endSwitchOff(this.controller.isMoving());
			return this.controller.getStateIdle();
		}
		if (event == this.controller.getUpEvent())
		{
			return this.controller.getStateHold();
		}
		return null;
	}

	public void onExit()
	{
		// Cancelled on every exit so the timeout armed on entry cannot fire into the next state.
		this.controller.getSettleTimer().cancel();
	}
}
