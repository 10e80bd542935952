/*
 * Assembles the muenster watch face with its timing and sound features. buildFace makes a hand
 * panel the context root, creates a clock and one shared sequencer, and adds the dial, the date
 * indicator and three hands to the panel in that order. It then registers chime, alarm and
 * announcer as clock listeners and feeds hand slots 0 to 2 through a smoothed angle source into a
 * clock controller and a hand mapper. It finishes by enabling the chime registry and applying
 * runtime settings, and the accessors expose the parts it built.
 */
import ch.oli4.mobile.grob.Color;
import ch.oli4.mobile.waotch.DebugKeys;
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

public class MuensterClock extends WatchFace{
	private ChimePlayer chime;
	private Alarm alarm;
	private Stopwatch stopwatch;
	private Countdown countdown;
	private TimeAnnouncer announcer;
	
	private Sequencer sequencer;
	private Clock clock;
	
	
	protected final void buildFace() {
		// The panel becomes the context root and is the first listener registered on the clock.
		HandPanel scene = new HandPanel(getContext());
    	
    	scene.add(new DebugKeys());
    	getContext().setRoot(scene);
    	
        getContext().setTheme("gray"); 
    	
    	
        // This sequencer is passed to the chime, alarm, stopwatch, countdown and announcer, so
        // they all share it.
        sequencer = new Sequencer(this, "metal", this);
        
        clock = new Clock(75);
        clock.addListener(scene);
        
        
        Color white        = new Color(0xFDF8DF);
        Color black        = new Color(0x110522);
        Color shade      = new Color(0x999999);
        
        
        /* Decoration */
        
        MuensterClockFace face = new MuensterClockFace(white);
        scene.add(face);
        
        
        
        /* Indicators */
        
        DateIndicator dateIndicator = new DateIndicator(clock, white, black, shade);
        scene.add(dateIndicator);
        
        
        
        
        /* Hands */
        
        DotIndicator ah = new DotIndicator(black, black.scaled(4.5f).desaturate(0.2f), shade, 0.29,0.17,0.039,0.014);
        // The two dot indicators share colours and the last two sizes; they differ only in the
        // leading pair, 0.29/0.17 against 0.42/0.275.
        scene.add(ah);
        
        DotIndicator mh = new DotIndicator(black, black.scaled(4.5f).desaturate(0.2f), shade, 0.42,0.275,0.039,0.014);
        scene.add(mh);
        
        MuensterSecondHand sh = new MuensterSecondHand(white, black.scaled(1.03f),shade);
        scene.add(sh);
        
        
        /* Chime */
        
        chime = new HourlyChime(sequencer, false);
        // loadMelodyGroup is static, so groups 1 and 2 are loaded for ChimePlayer as a whole, not only
        // for this chime.
        ChimePlayer.loadMelodyGroup(1);
        ChimePlayer.loadMelodyGroup(2);
        clock.addListener(chime);
        
        /* Alarm, Stopwatch and Countdown */
        
        alarm = new Alarm(sequencer, false);
        clock.addListener(alarm);
        
        stopwatch = new Stopwatch(sequencer);
        countdown = new Countdown(sequencer);        
       
        
        /* Time Announcer */
        this.announcer = new TimeAnnouncer(sequencer);
        // The announcer is both driven by the clock and registered with the shared
        // ChimeRegistry.
        clock.addListener(announcer);
        ChimeRegistry.getInstance().register(announcer);
        
        
        /*Slots*/
        HandSet slots = new HandSet();
        
        // Slots 0, 1 and 2 receive ah, mh and sh in that order, and SmoothedAngle reaches the
        // hands through this set.
        slots.put(0, ah);
        slots.put(1, mh);
        slots.put(2, sh);
        
        SmoothedAngle source = new SmoothedAngle(slots);
        
        // The controller needs alarm, stopwatch and countdown already built; it is then added to
        // the scene twice, once as a Drawable and once as a ClockListener.
        ClockController hc = new ClockController(alarm, stopwatch, countdown, source, true);
        hc.setSpeed(4);
        
        /* Connect movement to scene */
        scene.add((Drawable)hc);
        scene.add((ClockListener)hc);
        
        // Hand 0 is configured with true, 90 and 720, while hands 1, 2 and 4 are only enabled and
        // 3 is left untouched.
        TimeMapper mc = new ClockHands(hc);
        mc.configureHand(0,true,90,720);
        
        mc.enableHand(1);
        mc.enableHand(2);
        mc.enableHand(4);
        
        
        scene.add(mc);
        
        // Activated only after the announcer is registered and the scene is complete.
        ChimeRegistry.getInstance().setEnabled(true);
        
        
        
        // Settings are applied last, once every listener and scene element exists.
        WatchRuntime.instance().applySettings();
		
	}
	


	public final Clock getClock() {
		return this.clock;
	}
	
	public final boolean hasAlarm() {
		// Each has-method is a null check on the field buildFace fills, so it reports false until
		// buildFace has run.
		return ((alarm !=null) ? true : false);
	}
	
	public final boolean hasCarillon() {
		return ((this.chime !=null) ? true : false);
	}
	
	/**
	 * Returns null for this face.
	 */
	public final ChimePlayer getEmptyTicker() {
		return null;
	}
	
	public final boolean isCompact() {
		return false;
	}
	
	public final boolean hasMinuteRepeater() {
		return ((announcer !=null) ? true : false);	
	}
	
	public final TimeAnnouncer getMinuteRepeater() {
		return this.announcer;
	}
	
	public final boolean hasStopwatch() {
		return ((stopwatch !=null) ? true : false);
	}

	public final Stopwatch getStopwatch() {
		return this.stopwatch;
	}
	
	public final boolean hasCountdown() {
		return ((this.countdown !=null) ? true : false);
	}
	
	public final Countdown getCountdown() {
		return this.countdown;
	}
	
	public final Alarm getAlarm() {
		return this.alarm;
	}
	
	public final ChimePlayer getCarillon() {
		return this.chime;
	}
	
	/**
	 * Fixed name identifying this face.
	 */
	public final String getFaceName() {
		return "muenster";
	}

}
