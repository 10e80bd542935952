import ch.oli4.mobile.audio.Sound;
import ch.oli4.mobile.grob.Color;
import ch.oli4.mobile.grob.Vector2;
import ch.oli4.mobile.waotch.Backdrop;
import ch.oli4.mobile.waotch.WatchFace;
import ch.oli4.mobile.waotch.WatchRuntime;
import ch.oli4.mobile.waotch.anim.ControllerAnimator;
import ch.oli4.mobile.waotch.anim.HandAnimator;
import ch.oli4.mobile.waotch.anim.HandController;
import ch.oli4.mobile.waotch.anim.HandSet;
import ch.oli4.mobile.waotch.anim.HandSetSource;
import ch.oli4.mobile.waotch.source.HotelLink;
import ch.oli4.mobile.waotch.source.MinuteTimeSource;
import ch.oli4.mobile.waotch.source.PointerSource;
import ch.oli4.mobile.waotch.source.Scheduler;
import ch.oli4.mobile.waotch.source.SecondTimeSource;
import ch.oli4.mobile.waotch.source.TiltSensor;
import ch.oli4.mobile.waotch.source.TimeSource;
import ch.oli4.mobile.waotch.scene.Crown;
import ch.oli4.mobile.waotch.scene.DialGlow;
import ch.oli4.mobile.waotch.scene.WatchScene;
import ch.oli4.mobile.waotch.ui.ClockHand;
import ch.oli4.mobile.waotch.ui.DotIndicator;
import ch.oli4.mobile.waotch.ui.GearIcon;
import ch.oli4.mobile.waotch.ui.HandPanel;
import ch.oli4.mobile.waotch.ui.StepListener;
import ch.oli4.mobile.waotch.ui.TouchListener;

/**
 * Subclasses only choose the ten colors. buildFace wires views, time sources, sensors and the
 * animator, then starts the scheduler and the runtime.
 */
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

	private WatchScene scene;
	private HotelLink  hotelLink;

	// time source
	private TimeSource minuteHand;
	private TimeSource secondHand;

	// rim hand
	private TiltSensor rimHand;

	// event-y & context-y objects
	private DialGlow   dialGlow;
	private Crown      crown;
	private PointerSource   pointer;

	/*
     * -- construction --
     */

    public ClockFace(Color face, Color hour, Color minute, Color second,
						Color rim, Color bezel, Color dial, Color tick,
                        Color shadow, Color accent) {
		// Only the colors are stored here; every source and hand stays null until buildFace runs.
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
	 * The scheduler is set running and the runtime started last, after every source, listener and
	 * the animator have been registered or added.
	 */
	protected final void buildFace() {

        HandPanel root = new HandPanel( getContext() );
        root.add( new Backdrop() );

        // holl da contex
        getContext().setRoot( root );
        getContext().setBackground( "gray" );

		// some sounds
		root.add( new Sound( "blingeling", this ), new Sound( "pclogg", this) );
		Scheduler.instance().register( root );

		// hotel link
		hotelLink = new HotelLink( this, "hotel", this );

		// scene
		scene = new WatchScene( 75 );
		scene.add( root );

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

		// minute hand
		this.minuteHand = new MinuteTimeSource( hotelLink, false );

		// These are static calls, so the mode applies to TimeSource as a class, not just to this
		// face's sources; the order 1 then 2 is kept.
		TimeSource.setMode( 1 );
		TimeSource.setMode( 2 );

		// this.minuteHand is the TimeSource field; the local minuteHand above is the ClockHand
		// view. The names match but the objects differ.
		scene.add( this.minuteHand );

		// second hand
		this.secondHand = new SecondTimeSource( hotelLink, false );

		// view
		scene.add( this.secondHand );

		// run it!
		Scheduler.instance().register( this.secondHand );

		// rim hand
		rimHand = new TiltSensor( hotelLink, true );
		// Unlike the minute and second sources, the tilt sensor is created with true.
		scene.add( rimHand );

		// event-y features
		dialGlow = new DialGlow( hotelLink );
		crown = new Crown( hotelLink );

		// pointer
		pointer = new PointerSource( hotelLink );
		scene.add( pointer );

		// run it too
		Scheduler.instance().register( pointer );

		// handset for animator
		HandSet hands = new HandSet();

		// These keys are the slot numbers passed to animate and pin below; changing a key means
		// changing it in both places.
		hands.put( 0, hourDots );
		hands.put( 1, minuteDots );
		hands.put( 2, hourHand );
		hands.put( 6, gearIcon );
		hands.put( 4, minuteHand );

		// handset source
		HandSetSource source = new HandSetSource( hands );

		// controller for rim hand
		HandController hand = new HandController( rimHand, dialGlow, crown, source, true );

        hand.setMode( 6 );

        // The same controller is added twice, and each cast picks a different add overload: once
        // as step listener, once as touch listener.
        root.add( (StepListener)hand );
        root.add( (TouchListener)hand );

		// animator for ciontroller
		HandAnimator animator = new ControllerAnimator( hand );

		// animate hour dots
		animator.animate( 0,
						  true,
						  90,
						  720 );

        // pin minute dots, hour hand and gear icon
        animator.pin( 1 );

        // Slots 1, 2 and 6 are pinned, while slots 0 and 4 are animated with 90/720 and 90/186.
        animator.pin( 2 );

        animator.pin( 6 );

        // animate minute hand
        animator.animate( 4,
                          true,
                          90,
                          186 );

		// go!
		root.add( animator );

		// start scheduler
		Scheduler.instance().setRunning( true );

		// start runtime!
		WatchRuntime.instance().start();
	}

	/**
	 * Returns null until buildFace has run.
	 */
	public final WatchScene getScene() {
		return scene;
	}

	/**
	 * Each has* check only tells whether buildFace has created the member yet.
	 */
	public final boolean hasRimHand() {
		return ( this.rimHand != null ) ? true : false;
	}

	public final boolean hasMinuteHand() {
		return ( this.minuteHand != null ) ? true : false;
	}

	public final TimeSource getSecondHand() {
		return this.secondHand;
	}

	public final boolean hasSecondHand() {
		return ( this.secondHand != null ) ? true : false;
	}

	public final boolean hasPointer() {
		return ( this.pointer != null ) ? true : false;
	}

	public final boolean hasDialGlow() {
		return ( this.dialGlow != null ) ? true : false;
	}

	public final DialGlow getDialGlow() {
		return this.dialGlow;
	}

	public final boolean hasCrown() {
		return ( this.crown != null ) ? true : false;
	}

	public final Crown getCrown() {
		return this.crown;
	}

	public final PointerSource getPointer() {
		return this.pointer;
	}

	public final TiltSensor getRimHand() {
		return this.rimHand;
	}

	public final TimeSource getMinuteHand() {
		return this.minuteHand;
	}

	/**
	 * The same name for all three color variants.
	 */
	public final String getFaceName() {
		return "salamanca";
	}
}
