/*
 * Builds a watch face from ten colours given by a subclass: the constructor only stores them, and
 * buildFace later assembles the views, the audio and timing features and the hand animation.
 * buildFace makes a HandPanel the context root, creates a Clock whose listeners are the panel, the
 * hourly chime, the alarm and the time announcer, and puts five indicators into numbered HandSet
 * slots. That set reaches the panel through a SmoothedAngle, a ClockController and a ClockHands
 * animator, each built from the one before. The accessors return what buildFace created, so they
 * give null or false until it has run.
 */
import ch.oli4.mobile.grob.Color;
import ch.oli4.mobile.grob.Vector2;
import ch.oli4.mobile.waotch.DebugKeys;
import ch.oli4.mobile.waotch.WatchFace;
import ch.oli4.mobile.waotch.WatchRuntime;
import ch.oli4.mobile.waotch.animation.TimeMapper;
import ch.oli4.mobile.waotch.animation.ClockHands;
import ch.oli4.mobile.waotch.animation.ClockController;
import ch.oli4.mobile.waotch.animation.SmoothedAngle;
import ch.oli4.mobile.waotch.anim.HandSet;
import ch.oli4.mobile.waotch.audio.Sequencer;
import ch.oli4.mobile.waotch.audio.ChimePlayer;
import ch.oli4.mobile.waotch.audio.HourlyChime;
import ch.oli4.mobile.waotch.audio.Alarm;
import ch.oli4.mobile.waotch.audio.TimeAnnouncer;
import ch.oli4.mobile.waotch.time.Countdown;
import ch.oli4.mobile.waotch.time.Stopwatch;
import ch.oli4.mobile.waotch.time.Clock;
import ch.oli4.mobile.waotch.ui.ClockHand;
import ch.oli4.mobile.waotch.ui.Drawable;
import ch.oli4.mobile.waotch.ui.HandPanel;
import ch.oli4.mobile.waotch.ui.DotIndicator;
import ch.oli4.mobile.waotch.ui.ClockListener;

public class ClockFaceBase extends WatchFace {
	
	/**
	 * Stored unchanged and read only in buildFace, which passes each to DialView, a ClockHand or a
	 * DotIndicator; accentColor goes to both the hands and the windows.
	 */
	private Color bezelColor;
	private Color rimColor;
	
	private Color dialColor;
	private Color hourHandColor;
	private Color minuteHandColor;
	private Color secondHandColor;
	private Color hourMarkColor;
	private Color tickColor;
	private Color numeralColor;
	private Color accentColor;
	
	
	private Clock scene;

	private Sequencer sequencer;
	private ChimePlayer backgroundLayer = null;
	private ChimePlayer hourlyChime;
	private Alarm alarm;
	private Stopwatch stopwatch;
	private Countdown countdown;
	private TimeAnnouncer timeAnnouncer;
	
	
	/**
	 * Does no other work; no view, sound or timer object exists until buildFace runs.
	 */
	public ClockFaceBase(
			Color bezelColor,
			Color rimColor,
			
			Color dialColor,
			Color hourHandColor,
			Color minuteHandColor,
			Color secondHandColor,
			Color hourMarkColor,
			Color tickColor,
			Color numeralColor,
			Color accentColor) {
		
		this.bezelColor = bezelColor;
		this.rimColor = rimColor;
		
		this.dialColor = dialColor;
		
		
		this.hourHandColor = hourHandColor;
		this.minuteHandColor = minuteHandColor;
		this.secondHandColor = secondHandColor;
		this.hourMarkColor = hourMarkColor;
		this.tickColor = tickColor;
		this.numeralColor = numeralColor;
		this.accentColor = accentColor;
		
	}
	
	
	/**
	 * Order matters: the alarm, stopwatch and countdown must exist before the ClockController that
	 * takes them, and every indicator before the HandSet is filled; applySettings runs last, once
	 * every listener and view is attached.
	 */
	protected final void buildFace() {
		HandPanel layout = new HandPanel(getContext());
		layout.add(new DebugKeys());
		getContext().setRoot(layout);
		
		getContext().setTheme("gray");
		
		// Built first because the chime, alarm, stopwatch, countdown and time announcer all take
		// it in their constructors.
		sequencer = new Sequencer(this, "hotel", this);
		
		scene = new Clock(75);
		scene.addListener(layout);
		
		
		/*
		 * dial
		 */
		layout.add(new DialView(bezelColor, rimColor, dialColor));

		
		
		/*
		 * main hands
		 */
		ClockHand secondsHand = new ClockHand(new Vector2(0.22, 0.0), 0.017, 0.14, 0.05, 0.01, 1, 0, new Vector2(0.027, 0.027), 1, new Vector2(0.018, 0.018),
				secondHandColor, hourMarkColor, accentColor);
		layout.add(secondsHand);

		// Sits at -0.22, the centre of DialView's weekday subdial; the seconds hand at 0.22 matches
		// the other subdial. Keep these in step with DialView.
		ClockHand weekdayHand = new ClockHand(new Vector2(-0.22, 0.0), 0.017, 0.08, 0.05, 0.01, 1, 3, new Vector2(0.027, 0.027), 1, new Vector2(0.018, 0.018),
				secondHandColor, hourMarkColor, accentColor);
		layout.add(weekdayHand);

		// Unlike the subdial hands, this one is centred on the dial, uses the tick and numeral
		// colours, and gets the accent scaled by 1.5.
		ClockHand dateHand = new ClockHand(new Vector2(0.0, 0.0), 0.017, 0.40, 0.00, 0.01, 1, 3, new Vector2(0.025, 0.025), 0, new Vector2(0.0, 0.0),
				tickColor, numeralColor, accentColor.scaled(1.5f));
		layout.add(dateHand);
		
		// The two windows take the same colours and last two sizes and differ only in their first
		// two numbers, 0.29 and 0.17 against 0.42 and 0.275.
		DotIndicator hourWindow = new DotIndicator(hourHandColor, minuteHandColor, accentColor, 0.29, 0.17, 0.048, 0.018);
		layout.add(hourWindow);
		
		DotIndicator minuteWindow = new DotIndicator(hourHandColor, minuteHandColor, accentColor, 0.42, 0.275, 0.048, 0.018);
		layout.add(minuteWindow);

		
		// The static loadMelodyGroup calls for groups 1 and 2 come after the chime is built and
		// before it joins the clock's listeners.
		hourlyChime = new HourlyChime(sequencer, true);
		ChimePlayer.loadMelodyGroup(1);
		ChimePlayer.loadMelodyGroup(2);
		scene.addListener(hourlyChime);


		alarm = new Alarm(sequencer, true);
		scene.addListener(alarm);

		// The stopwatch and countdown go only to the hand controller; unlike the other
		// layers they are not added to the scene.
		stopwatch = new Stopwatch(sequencer);
		
		countdown = new Countdown(sequencer);
		
		timeAnnouncer = new TimeAnnouncer(sequencer);
		scene.addListener(timeAnnouncer);
		
		
		// slots 0 and 1 hold the two windows, slots 2 to 4 the hands
		HandSet handSet = new HandSet();
		handSet.put(0, hourWindow);
		handSet.put(1, minuteWindow);
		handSet.put(2, secondsHand);
		handSet.put(3, weekdayHand);
		handSet.put(4, dateHand);
		SmoothedAngle slotProvider = new SmoothedAngle(handSet);
		
		// Receives the same alarm, stopwatch and countdown objects that the getters below return.
		ClockController handController = new ClockController(alarm, stopwatch, countdown, slotProvider, true);
		// The hands step 4 degrees at a time when they move to another view.
		handController.setSpeed(4);
		// The casts pick which add overload the panel uses, so the controller is registered once
		// as a ClockListener and once as a Drawable.
		layout.add((ClockListener)handController);
		layout.add((Drawable)handController);
		
		
		TimeMapper handAnimator = new ClockHands(handController);
		// Slots 0 and 4 have their own sweeps; the second window and the two subdial hands turn 360.
		handAnimator.configureHand(0, true, 90, 720);
		
		handAnimator.enableHand(1);
		handAnimator.enableHand(2);
		handAnimator.enableHand(3);
		
		handAnimator.configureHand(4, true, 90, 186);
		
		layout.add(handAnimator);
		
		
		WatchRuntime.instance().applySettings();
	}
	
	
	public final Clock getClock() {
		return scene;
	}
	
	
	/**
	 * Each has* method tests the field buildFace fills, so it reports false before buildFace runs
	 * and true after it.
	 */
	public final boolean hasAlarm() {
		return (alarm != null);
	}
		
	
	public final boolean hasCarillon() {
		return (hourlyChime != null);
	}
	
	
	public final ChimePlayer getBackgroundLayer() {
		return backgroundLayer;
	}


	public final boolean isDynamic() {
		return false;
	}


	public final boolean hasMinuteRepeater() {
		return (timeAnnouncer != null);
	}


	/**
	 * Returns the TimeAnnouncer, the same field hasMinuteRepeater tests.
	 */
	public final TimeAnnouncer getMinuteRepeater() {
		return timeAnnouncer;
	}


	public final boolean hasStopwatch() {
		return (stopwatch != null);
	}


	public final Stopwatch getStopwatch() {
		return stopwatch;
	}


	public final boolean hasCountdown() {
		return (countdown != null);
	}


	public final Countdown getCountdown() {
		return countdown;
	}


	public final Alarm getAlarm() {
		return alarm;
	}


	public final ChimePlayer getCarillon() {
		return hourlyChime;
	}


	/**
	 * Final, so every colour variant reports this same name.
	 */
	public final String getFaceName() {
		return "aiseray";
	}

	
}
