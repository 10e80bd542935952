/*
 * Clock screen that tracks user activity and turns key events into listener calls. Key presses
 * refresh lastActivity and notify onKeyPressed. Repeats report the milliseconds since
 * lastActivity. Releases notify onKeyReleased and then count clicks. The constructor adds the menu
 * and config commands and starts an IdleWatcher thread that reads and resets lastActivity, which
 * is why that field is volatile.
 */
package ch.oli4.mobile.waotch.ui;

import java.util.Enumeration;
import java.util.Timer;

import ch.oli4.mobile.license.ObjectArrayList;

public class ClockForm extends a.a.a.x {

	private a.a.a.s menuItem;
	private a.a.a.s configItem;
	ClockController controller;

	volatile long lastActivity = System.currentTimeMillis();

	private ObjectArrayList listeners = new ObjectArrayList();

	private Timer timer = new Timer();
	private int pressDepth = 0;
	private int pressKey;
	private long pressStart;
	private int pressCount;

	protected final void a( a.a.a.s command )
	{
		if ( command == menuItem || command == configItem )
		{
			onVisibleChange( false );
			controller.getCurrent().b_();
		}
	}


	public final void addListener( ClockListener listener )
	{
		listeners.add( listener );
	}



	public ClockForm(ClockController controller) {
		this.controller = controller;
		ag().a( 0 );

		menuItem = new a.a.a.s(Translations.getInstance().translate("menu"));
		e( menuItem );

		configItem = new a.a.a.s(Translations.getInstance().translate("config"));
		e( configItem );

		IdleWatcher idleWatcher = new IdleWatcher(this);
		new Thread(idleWatcher).start();


	}

	public final void d( int keyCode )
	{
		super.d( keyCode );
		lastActivity = System.currentTimeMillis();
		Enumeration e = listeners.elements();
		while ( e.hasMoreElements() )
		{
			ClockListener elem = ( ClockListener ) e.nextElement();
			elem.onKeyPressed( keyCode );
		}
	}

	public final void k( int keyCode )
	{
		// Time since lastActivity was last updated, in milliseconds, narrowed to int.
		int elapsed = ( int ) ( System.currentTimeMillis() - lastActivity );
		Enumeration e = listeners.elements();
		while ( e.hasMoreElements() )
		{
			ClockListener elem = ( ClockListener ) e.nextElement();
			elem.onKeyRepeated( this, keyCode, elapsed );
		}
	}

	public final void b( int keyCode )
	{
		super.b( keyCode );
		System.currentTimeMillis();
		Enumeration e = listeners.elements();
		while ( e.hasMoreElements() )
		{
			ClockListener elem = ( ClockListener ) e.nextElement();
			elem.onKeyReleased();
		}
		beginPress( keyCode );
	}

	// counts presses following each other within 500 ms
	private synchronized void beginPress( int keyCode )
	{
		// pressDepth counts scheduled tasks that have not yet run: each release adds one, and each
		// task's endPress removes one. Releases at 0, 200 and 400 ms give a depth of 3, the tasks
		// end at 500, 700 and 900 ms, and at 900 the listeners get onClicks(last key, 3, start).
		if ( pressDepth++ == 0 )
		{
			pressCount = 0;
			pressStart = System.currentTimeMillis();
		}
		++pressCount;
		pressKey = keyCode;

		timer.schedule( new ClockRedrawTask( this ), 500 );
	}

	/**
	 * Called from the Timer's thread, and synchronized with beginPress so that depth and count
	 * stay consistent.
	 */
	synchronized void endPress()
	{
		if ( --pressDepth == 0 )
		{
			Enumeration e = listeners.elements();
			while ( e.hasMoreElements() )
			{
				ClockListener elem = ( ClockListener ) e.nextElement();
				elem.onClicks( pressKey, pressCount, pressStart );
			}
		}
	}

	protected final void r()
	{
		onVisibleChange( true );
	}

	protected void onVisibleChange( boolean visible )
	{
		System.out.println( "ClockForm.onVisibleChange " + visible );
		lastActivity = System.currentTimeMillis();
	}

}
