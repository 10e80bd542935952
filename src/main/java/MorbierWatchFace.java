import ch.oli4.mobile.shapes.Canvas;
import ch.oli4.mobile.shapes.Point;
import ch.oli4.mobile.waotch.ClickHandler;
import ch.oli4.mobile.waotch.WatchEngine;
import ch.oli4.mobile.waotch.WatchFaceBase;
import ch.oli4.mobile.waotch.control.HandAnimator;
import ch.oli4.mobile.waotch.control.HandDriver;
import ch.oli4.mobile.waotch.control.ShapeSlots;
import ch.oli4.mobile.waotch.control.Animator;
import ch.oli4.mobile.waotch.animation.SmoothedAngle;
import ch.oli4.mobile.waotch.chime.Alarm;
import ch.oli4.mobile.waotch.chime.ChimePlayer;
import ch.oli4.mobile.waotch.chime.ListenerHub;
import ch.oli4.mobile.waotch.chime.QuarterChimer;
import ch.oli4.mobile.waotch.chime.SoundQueue;
import ch.oli4.mobile.waotch.chime.TimeAnnouncer;
import ch.oli4.mobile.waotch.time.SunClock;
import ch.oli4.mobile.waotch.time.Chronograph;
import ch.oli4.mobile.waotch.time.CountdownTimer;
import ch.oli4.mobile.waotch.chime.HourChimer;
import ch.oli4.mobile.waotch.ui.DialForm;
import ch.oli4.mobile.waotch.ui.FaceView;
import ch.oli4.mobile.waotch.ui.HandsFace;
import ch.oli4.mobile.feedback.Sound;

/**
 * The Morbier face puts a dial, two hand pages and the chime and timer players on one sound queue.
 * Subclasses only choose the colors.
 */
public class MorbierWatchFace extends WatchFaceBase
{
	// ____________________________ configuration ____________________________

	private Canvas faceColor;

	private Canvas markColor;

	private Canvas handColor;

	/**
	 * This holds the "hand decoration" argument. It is passed to both hand pages as their second
	 * color.
	 */
	private Canvas shadowColor;

	private Canvas tickColor;

	// ____________________________ core ____________________________

	private SunClock frameSet;

	/**
	 * Every chimer, the alarm, the stopwatch, the countdown and the announcer are built on this
	 * one queue. It must exist before any of them.
	 */
	private SoundQueue cycleSwitch;

	// ____________________________ sound players ____________________________

	private ChimePlayer secondHand;

	private ChimePlayer minuteHand;

	private Alarm hourHand;

	private Chronograph ticker;

	private CountdownTimer pointer;

	private TimeAnnouncer tickerRing;

	// ____________________________ construction ____________________________

	public MorbierWatchFace(Canvas faceColor, Canvas markColor, Canvas handColor, Canvas shadowColor, Canvas secondHand,
	        Canvas secondShadow, Canvas tickColor)
	{
		// The constructor only stores colors. Every other field stays null until build() runs, so
		// the has* methods return false before then.
		this.faceColor = faceColor;
		this.markColor = markColor;
		this.handColor = handColor;
		this.shadowColor = shadowColor;
		this.tickColor = tickColor;
	}

	// ____________________________ implementation of WatchFaceBase ____________________________

	@Override
	protected final void build()
	{
		// create the clockface form
		DialForm form = new DialForm(getStore());

		// add a click handler
		form.addElementListener(new ClickHandler());

		// add the form to the store
		getStore().add(form);
		getStore().setTheme("gray");

		// bind action with sound effects
		form.setActions(new Sound("bling", this), new Sound("ting", this));

		// register the form
		ListenerHub.getInstance().register(form);

		// create the sound queue
		cycleSwitch = new SoundQueue(this, "cycle", this);

		// bind the tones, '2' and '3' share one effect
		Sound ticSound = new Sound("tssstic", this);
		Sound clickSound = new Sound("clickclack", this);
		// This is an alias, not a second effect. Tones '2' and '3' hold the same object, so '3'
		// needs its own Sound to sound different.
		Sound clackSound = clickSound;
		cycleSwitch.bindTone('1', ticSound);
		cycleSwitch.bindTone('2', clickSound);
		cycleSwitch.bindTone('3', clackSound);

		// create the clock core
		frameSet = new SunClock(75);

		// connect with the clockface
		frameSet.addListener(form);

		// create the face
		FaceView dialFace = new MorbierDialFace(faceColor, markColor);
		// The dial uses only the face and mark colors.
		form.setFaceView(dialFace);

		// create the hour hand and add it to the form
		HandsFace hourHands = new HandsFace(new Point(0.00, 0.00), 0.027, 0.21, 0.00, 0.017, 1.00, 7, new Point(0.04, 0.03),
		        0, new Point(0.015, 0.015), handColor.scaled(1.03f), shadowColor, tickColor);
		// The hour and minute pages differ only in the third argument (0.21 against 0.32) and in
		// the eighth point.
		form.addPage(hourHands);

		// create the minute hand and add it to the form
		HandsFace minuteHands = new HandsFace(new Point(0.00, 0.00), 0.027, 0.32, 0.00, 0.017, 1.00, 7, new Point(0.06, 0.02),
		        0, new Point(0.015, 0.015), handColor.scaled(1.03f), shadowColor, tickColor);
		form.addPage(minuteHands);

		// create the hour chimer on the sound queue
		secondHand = new HourChimer(cycleSwitch, true);

		// load the melody sets
		ChimePlayer.loadMelodySet(1);
		ChimePlayer.loadMelodySet(2);

		// connect the hour chimer to the clock-core
		frameSet.addListener(secondHand);

		// create the quarter chimer
		minuteHand = new QuarterChimer(cycleSwitch, true);

		// connect the quarter chimer to the clock-core
		frameSet.addListener(minuteHand);

		// register the quarter chimer
		ListenerHub.getInstance().register(minuteHand);

		// create the alarm
		hourHand = new Alarm(cycleSwitch, true);

		// connect the alarm to the clock-core
		frameSet.addListener(hourHand);

		// create the stopwatch
		ticker = new Chronograph(cycleSwitch);

		// create the countdown
		pointer = new CountdownTimer(cycleSwitch);

		// create the time announcer
		tickerRing = new TimeAnnouncer(cycleSwitch);

		// connect the announcer to the clock-core
		frameSet.addListener(tickerRing);

		// register the announcer
		ListenerHub.getInstance().register(tickerRing);

		// create the hand driver over both hand pages
		ShapeSlots slots = new ShapeSlots();
		// Slot 0 holds the hour page and slot 1 the minute page.
		slots.put(0, hourHands);
		slots.put(1, minuteHands);
		SmoothedAngle slotProvider = new SmoothedAngle(slots);
		// The field hourHand is the Alarm, not a hand shape. The alarm, stopwatch and countdown
		// must be created before this line, or the driver receives null.
		final HandDriver clockHand = new HandDriver(hourHand, ticker, pointer, slotProvider, false);

		clockHand.setStep(4);

		// tick sound of the hand driver
		Sound lfoTick = new Sound("ttic", this);
		clockHand.setSound(lfoTick);

		// register the hand-driver
		ListenerHub.getInstance().register(clockHand);

		// register as listener to the clockform
		form.addListener(clockHand);
		// The driver listens to both tick events and element events of the form.
		form.addElementListener(clockHand);

		// animate the hands
		Animator animator = new HandAnimator(clockHand);
		animator.schedule(0, true, 90, 720);
		animator.schedule(1, true, 90, 360);
		animator.schedule(4, false, 0, 31);

		// hand the animator to the form
		form.setStore(animator);

		// enable the listeners
		ListenerHub.getInstance().setEnabled(true);

		// start the engine
		WatchEngine.getInstance().start();
	}

	// ____________________________ methods to access core ____________________________

	public final SunClock getClock()
	{
		return frameSet;
	}

	/**
	 * This reports whether the alarm exists. It returns false until build() has run.
	 */
	public final boolean hasHourHand()
	{
		return hourHand != null;
	}

	public final boolean hasSecondHand()
	{
		return secondHand != null;
	}

	public final ChimePlayer getMinuteHand()
	{
		return minuteHand;
	}

	public final boolean hasAstro()
	{
		return minuteHand != null;
	}

	public final boolean hasTickerRing()
	{
		return tickerRing != null;
	}

	public final TimeAnnouncer getMinuteRepeater()
	{
		return tickerRing;
	}

	public final boolean hasChrono()
	{
		return ticker != null;
	}

	public final Chronograph getChrono()
	{
		return ticker;
	}

	public final boolean hasCountdown()
	{
		return pointer != null;
	}

	public final CountdownTimer getCountdown()
	{
		return pointer;
	}

	public final Alarm getAlarm()
	{
		return hourHand;
	}

	public final ChimePlayer getSecondHand()
	{
		return secondHand;
	}

	public final ChimePlayer getCarillon()
	{
		return secondHand;
	}

	public final ChimePlayer getAstro()
	{
		return minuteHand;
	}

	public final String getFaceName()
	{
		// All color variants share this one name, because the subclasses do not override it.
		return "morbier";
	}
}
