/*
 * Assembles a complete watch face. buildFace creates a HandPanel root, sets it and a theme on the
 * context, then adds the dial view, a gear icon, two hands and two dot indicators to it. A Clock
 * created with 75 is the event source: the root, carillon, sun-event chime, alarm and minute
 * repeater listen to it. One Sequencer is handed to every audio and timing feature. The hands and
 * indicators also go into a HandSet under integer keys, which a SmoothedAngle, a ClockController
 * and a ClockHands animator share. Until buildFace runs, every feature field is null.
 */
import ch.oli4.mobile.feedback.Sound;
import ch.oli4.mobile.grob.Color;
import ch.oli4.mobile.grob.Vector2;
import ch.oli4.mobile.waotch.DebugKeys;
import ch.oli4.mobile.waotch.WatchFace;
import ch.oli4.mobile.waotch.WatchRuntime;
import ch.oli4.mobile.waotch.anim.HandSet;
import ch.oli4.mobile.waotch.animation.ClockController;
import ch.oli4.mobile.waotch.animation.ClockHands;
import ch.oli4.mobile.waotch.animation.SmoothedAngle;
import ch.oli4.mobile.waotch.animation.TimeMapper;
import ch.oli4.mobile.waotch.audio.Alarm;
import ch.oli4.mobile.waotch.audio.ChimePlayer;
import ch.oli4.mobile.waotch.audio.ChimeRegistry;
import ch.oli4.mobile.waotch.audio.HourlyChime;
import ch.oli4.mobile.waotch.audio.Sequencer;
import ch.oli4.mobile.waotch.audio.TimeAnnouncer;
import ch.oli4.mobile.waotch.source.SunEventChime;
import ch.oli4.mobile.waotch.time.Clock;
import ch.oli4.mobile.waotch.time.Countdown;
import ch.oli4.mobile.waotch.time.Stopwatch;
import ch.oli4.mobile.waotch.ui.ClockHand;
import ch.oli4.mobile.waotch.ui.ClockListener;
import ch.oli4.mobile.waotch.ui.DotIndicator;
import ch.oli4.mobile.waotch.ui.Drawable;
import ch.oli4.mobile.waotch.ui.GearIcon;
import ch.oli4.mobile.waotch.ui.HandPanel;

public class ClockFace
	extends WatchFace {

	// colors
	private Color colorFace;
	private Color colorHour;
	private Color colorMinute;
	private Color colorSecond;
	private Color colorRim;
	private Color colorBezel;
	private Color colorDial;
	private Color colorTick;
    private Color colorShadow;
	private Color colorAccent;

	/**
	 * Created in buildFace; the root panel, carillon, sun-event chime, alarm and minute repeater
	 * are each added to it as listeners.
	 */
	private Clock clock;
	/**
	 * One Sequencer, named "hotel", shared by the carillon, sun-event chime, alarm, stopwatch,
	 * countdown and minute repeater.
	 */
	private Sequencer  hotelLink;

	// time source
	private ChimePlayer carillon;
	private ChimePlayer sunEventChime;

	// alarm
	private Alarm alarm;

	// event-y & context-y objects
	private Stopwatch  stopwatch;
	private Countdown  countdown;
	private TimeAnnouncer   minuteRepeater;

	/*
     * -- construction --
     */

    public ClockFace(Color face, Color hour, Color minute, Color second,
						Color rim, Color bezel, Color dial, Color tick,
                        Color shadow, Color accent) {
		// Only stores the ten colors; buildFace reads these fields later when it creates the view,
		// hands and indicators.
		super();

		colorFace = face;
		colorHour = hour;
		colorMinute = minute;
		colorSecond = second;
		colorRim = rim;
		colorBezel = bezel;
		colorDial = dial;
		colorTick = tick;
        colorShadow = shadow;
		colorAccent = accent;
	}

	/**
	 * The scheduler is set running and the settings applied last, after every source, listener and
	 * the animator have been registered or added.
	 */
	protected final void buildFace() {

        // The root panel holds every drawable built here, and it is also a clock listener and an
        // entry registered with ChimeRegistry.
        HandPanel root = new HandPanel( getContext() );
        root.add( new DebugKeys() );

        // holl da contex
        getContext().setRoot( root );
        getContext().setTheme( "gray" );

		// some sounds
		root.add( new Sound( "blingeling", this ), new Sound( "pclogg", this) );
		ChimeRegistry.getInstance().register( root );

		// hotel link
		hotelLink = new Sequencer( this, "hotel", this );

		// clock
		clock = new Clock( 75 );
		clock.addListener( root );

		// view background
		root.add( new ClockFaceView( colorFace, colorHour, colorMinute ) );

		// gear icon
		GearIcon gearIcon = new GearIcon( new Vector2( 0.0, 0.28 ),
										  true, 0.19,
										  colorShadow,
										  colorTick,
										  colorFace
										  .scaled( 0.9f ) );
		// view
		root.add( gearIcon );

		// hour hand
		ClockHand hourHand = new ClockHand( new Vector2( 0.0, -0.24 ),
											0.017,
											0.13,
											0.05,
											0.01,
											1.0,
											4,
											new Vector2( 0.03, 0.03 ),
											1,
											new Vector2( 0.015, 0.015 ),
											colorBezel.scaled( 1.03f ),
											colorDial,
											colorAccent );
		// view
		root.add( hourHand );

		// minute hand
		ClockHand minuteHand = new ClockHand( new Vector2(),
											  0.017,
											  0.40,
											  0.0,
											  0.01,
											  1.0,
											  3,
											  new Vector2( 0.025, 0.025 ),
											  0,
											  new Vector2(),
											  colorSecond,
											  colorRim,
											  colorAccent.scaled( 1.5f ) );
		// view
		root.add( minuteHand );

		// hour indicator dots
		DotIndicator hourDots = new DotIndicator( colorSecond,
												  colorRim,
												  colorAccent,
												  0.31,
												  0.17,
												  0.034,
												  0.009 );
		// view
		root.add( hourDots );

		// minute indicator dots
		DotIndicator minuteDots = new DotIndicator( colorSecond,
												    colorRim,
													colorAccent,
												  0.43,
												  0.275,
												  0.03422,
												  0.009 );
		// view
		root.add( minuteDots );

		// carillon
		this.carillon = new HourlyChime( hotelLink, false );

		// These are static calls, so the mode applies to ChimePlayer as a class, not just to this
		// face's sources; the order 1 then 2 is kept.
		ChimePlayer.loadMelodyGroup( 1 );
		ChimePlayer.loadMelodyGroup( 2 );

		// The carillon only listens to the clock; unlike the sun-event chime and the minute
		// repeater, it is not registered with ChimeRegistry.
		clock.addListener( this.carillon );

		// sun-event chime
		this.sunEventChime = new SunEventChime( hotelLink, false );

		// view
		clock.addListener( this.sunEventChime );

		// run it!
		ChimeRegistry.getInstance().register( this.sunEventChime );

		// alarm
		alarm = new Alarm( hotelLink, true );
		// Unlike the carillon and the sun-event chime, the alarm is created with true.
		clock.addListener( alarm );

		// event-y features
		stopwatch = new Stopwatch( hotelLink );
		// Stopwatch and countdown are not clock listeners; apart from the getters, they are passed
		// only to the ClockController built below.
		countdown = new Countdown( hotelLink );

		// minute repeater
		minuteRepeater = new TimeAnnouncer( hotelLink );
		clock.addListener( minuteRepeater );

		// run it too
		ChimeRegistry.getInstance().register( minuteRepeater );

		// handset for animator
		HandSet hands = new HandSet();

		// These keys are the slots the animator addresses below: 0 (hour dots) and 4 (minute hand)
		// get configureHand, while 1, 2 and 6 are only enabled. A key changed here must be changed
		// there too.
		hands.put( 0, hourDots );
		hands.put( 1, minuteDots );
		hands.put( 2, hourHand );
		hands.put( 6, gearIcon );
		hands.put( 4, minuteHand );

		// handset source
		SmoothedAngle source = new SmoothedAngle( hands );

		// controller for the alarm
		ClockController hand = new ClockController( alarm, stopwatch, countdown, source, true );

        // The controller built above receives the alarm, the stopwatch, the countdown and the
        // SmoothedAngle over this HandSet; its speed is set before it is added anywhere.
        hand.setSpeed( 6 );

        // Each cast selects a different add overload by static type, so the root takes the
        // controller both as a Drawable and as a ClockListener.
        root.add( (Drawable)hand );
        root.add( (ClockListener)hand );

		// animator for ciontroller
		TimeMapper animator = new ClockHands( hand );

		// animate hour dots
		animator.configureHand( 0,
						  true,
						  90,
						  720 );

        // pin minute dots, hour hand and gear icon
        animator.enableHand( 1 );

        // The two configured slots, 0 and 4, both pass true and 90 and differ only in the last
        // value, 720 against 186.
        animator.enableHand( 2 );

        animator.enableHand( 6 );

        // animate minute hand
        animator.configureHand( 4,
                          true,
                          90,
                          186 );

		// go!
		root.add( animator );

		// start scheduler
		ChimeRegistry.getInstance().setEnabled( true );

		// start runtime!
		WatchRuntime.instance().applySettings();
	}

	public final Clock getClock() {
		return clock;
	}

	/**
	 * Each has method is a null check on its field, so each returns false before buildFace and
	 * true after it, since buildFace sets every one of these fields.
	 */
	public final boolean hasAlarm() {
		return ( this.alarm != null ) ? true : false;
	}

	public final boolean hasCarillon() {
		return ( this.carillon != null ) ? true : false;
	}

	public final ChimePlayer getSunEventChime() {
		return this.sunEventChime;
	}

	public final boolean hasSunEventChime() {
		return ( this.sunEventChime != null ) ? true : false;
	}

	public final boolean hasMinuteRepeater() {
		return ( this.minuteRepeater != null ) ? true : false;
	}

	public final boolean hasStopwatch() {
		return ( this.stopwatch != null ) ? true : false;
	}

	public final Stopwatch getStopwatch() {
		return this.stopwatch;
	}

	public final boolean hasCountdown() {
		return ( this.countdown != null ) ? true : false;
	}

	public final Countdown getCountdown() {
		return this.countdown;
	}

	public final TimeAnnouncer getMinuteRepeater() {
		return this.minuteRepeater;
	}

	public final Alarm getAlarm() {
		return this.alarm;
	}

	public final ChimePlayer getCarillon() {
		return this.carillon;
	}

	/**
	 * None of the three subclasses overrides this, so every variant reports the same name.
	 */
	public String getFaceName() {
		return "salamanca";
	}
}
