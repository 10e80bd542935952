import ch.oli4.mobile.grob.Color;
import ch.oli4.mobile.waotch.Backdrop;
import ch.oli4.mobile.waotch.WatchFace;
import ch.oli4.mobile.waotch.WatchRuntime;
import ch.oli4.mobile.waotch.time.Countdown;
import ch.oli4.mobile.waotch.time.Clock;
import ch.oli4.mobile.waotch.time.Stopwatch;
import ch.oli4.mobile.waotch.audio.ChimeRegistry;
import ch.oli4.mobile.waotch.audio.TimeAnnouncer;
import ch.oli4.mobile.waotch.audio.Sequencer;
import ch.oli4.mobile.waotch.audio.HourlyChime;
import ch.oli4.mobile.waotch.audio.Alarm;
import ch.oli4.mobile.waotch.audio.ChimePlayer;
import ch.oli4.mobile.waotch.animation.ClockController;
import ch.oli4.mobile.waotch.animation.ClockHands;
import ch.oli4.mobile.waotch.anim.HandSet;
import ch.oli4.mobile.waotch.animation.SmoothedAngle;
import ch.oli4.mobile.waotch.animation.TimeMapper;
import ch.oli4.mobile.waotch.ui.DotIndicator;
import ch.oli4.mobile.waotch.ui.Drawable;
import ch.oli4.mobile.waotch.ui.HandPanel;
import ch.oli4.mobile.waotch.ui.ClockListener;

/**
 * Watch face whose fields stay null until buildScene runs. The has* methods report exactly that.
 */
public class MuensterClock extends WatchFace{
	private ChimePlayer ticker;
	private Alarm stepper;
	private Stopwatch handSet;
	private Countdown battery;
	private TimeAnnouncer indicator;
	
	private Sequencer skin;
	private Clock frameSource;
	
	
	/**
	 * Builds the whole face and starts the engine. The steps below run in order: register
	 * everything first, then activate the dispatcher, then start the engine.
	 */
	protected final void buildFace() {
		HandPanel scene = new HandPanel(getContext());
    	
    	scene.add(new Backdrop());
    	getContext().setRoot(scene);
    	
        getContext().setBackground("gray"); 
    	
    	
        skin = new Sequencer(this, "metal", this);
        
        frameSource = new Clock(75);
        frameSource.addListener(scene);
        
        
        Color white        = new Color(0xFDF8DF);
        Color black        = new Color(0x110522);
        Color shade      = new Color(0x999999);
        
        
        /* Decoration */
        
        MuensterClockFace face = new MuensterClockFace(white);
        scene.add(face);
        
        
        
        /* Indicators */
        
        DateIndicator dateIndicator = new DateIndicator(frameSource, white, black, shade);
        scene.add(dateIndicator);
        
        
        
        
        /* Hands */
        
        DotIndicator ah = new DotIndicator(black, black.scaled(4.5f).desaturate(0.2f), shade, 0.29,0.17,0.039,0.014);
        scene.add(ah);
        
        DotIndicator mh = new DotIndicator(black, black.scaled(4.5f).desaturate(0.2f), shade, 0.42,0.275,0.039,0.014);
        scene.add(mh);
        
        MuensterSecondHand sh = new MuensterSecondHand(white, black.scaled(1.03f),shade);
        scene.add(sh);
        
        
        /* Ticker */
        
        ticker = new HourlyChime(skin, false);
        // loadMelodyGroup is static, so groups 1 and 2 are loaded for ChimePlayer as a whole, not only
        // for this ticker.
        ChimePlayer.loadMelodyGroup(1);
        ChimePlayer.loadMelodyGroup(2);
        frameSource.addListener(ticker);
        
        /* Steppers and Sliders */
        
        stepper = new Alarm(skin, false);
        frameSource.addListener(stepper);
        
        handSet = new Stopwatch(skin);
        battery = new Countdown(skin);        
       
        
        /* Indicator */
        this.indicator = new TimeAnnouncer(skin);
        // The indicator is both driven by the frame source and registered with the shared
        // Dispatcher.
        frameSource.addListener(indicator);
        ChimeRegistry.getInstance().register(indicator);
        
        
        /*Slots*/
        HandSet slots = new HandSet();
        
        // Slot 0 gets the shorter hand (0.29), slot 1 the longer (0.42), and slot 2 the second
        // hand.
        slots.put(0, ah);
        slots.put(1, mh);
        slots.put(2, sh);
        
        SmoothedAngle source = new SmoothedAngle(slots);
        
        ClockController hc = new ClockController(stepper, handSet, battery, source, true);
        hc.setSpeed(4);
        
        /* Connect movement to scene */
        scene.add((Drawable)hc);
        scene.add((ClockListener)hc);
        
        TimeMapper mc = new ClockHands(hc);
        mc.configureHand(0,true,90,720);
        
        mc.enableHand(1);
        mc.enableHand(2);
        mc.enableHand(4);
        
        
        scene.add(mc);
        
        // Activated only after the indicator is registered and the scene is complete.
        ChimeRegistry.getInstance().setEnabled(true);
        
        
        
        // Started last, once every listener and renderable is in place.
        WatchRuntime.instance().start();
		
	}
	


	/**
	 * Null until buildScene has run.
	 */
	public final Clock getScene() {
		return this.frameSource;
	}
	
	public final boolean hasRimHand() {
		return ((stepper !=null) ? true : false);
	}
	
	public final boolean hasMinuteHand() {
		return ((this.ticker !=null) ? true : false);
	}
	
	/**
	 * Always null.
	 */
	public final ChimePlayer getEmptyTicker() {
		return null;
	}
	
	/**
	 * Always false.
	 */
	public final boolean isCompact() {
		return false;
	}
	
	public final boolean hasPointer() {
		return ((indicator !=null) ? true : false);	
	}
	
	public final TimeAnnouncer getPointer() {
		return this.indicator;
	}
	
	public final boolean hasDialGlow() {
		return ((handSet !=null) ? true : false);
	}

	public final Stopwatch getDialGlow() {
		return this.handSet;
	}
	
	public final boolean hasCrown() {
		return ((this.battery !=null) ? true : false);
	}
	
	public final Countdown getCrown() {
		return this.battery;
	}
	
	public final Alarm getRimHand() {
		return this.stepper;
	}
	
	public final ChimePlayer getMinuteHand() {
		return this.ticker;
	}
	
	public final String getFaceName() {
		return "muenster";
	}

}
