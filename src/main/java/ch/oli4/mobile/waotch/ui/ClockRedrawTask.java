/*
 * Timer task whose run ends one pending press on its ClockForm through endPress.
 */
package ch.oli4.mobile.waotch.ui;

import java.util.TimerTask;

final class ClockRedrawTask extends TimerTask {
	private final ClockForm owner;

	ClockRedrawTask( ClockForm owner )
	{
		this.owner = owner;
	}

	@Override
	public final void run()
	{
		owner.endPress();
	}

}
