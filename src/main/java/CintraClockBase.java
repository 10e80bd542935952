/*
 * Builds a watch app whose initialize method wires one display, one sound sequencer, one clock and
 * the chime, alarm, stopwatch, countdown and time-announcing features together. The getters expose
 * those pieces afterwards. The clock drives the display and the sound features as listeners. The
 * hand shapes are reached through slots, a smoothing layer, a mirrored mover and a controller that
 * also draws and listens on the display. The ready checks other than isAstroReady only test their
 * field for null, so they return false until initialize has run.
 */
import ch.oli4.mobile.feedback.Sound;
import ch.oli4.mobile.drawing.Color;
import ch.oli4.mobile.waotch.Config;
import ch.oli4.mobile.waotch.KeyHandler;
import ch.oli4.mobile.waotch.WaotchMidlet;
import ch.oli4.mobile.waotch.animation.ClockController;
import ch.oli4.mobile.waotch.animation.TimeMapper;
import ch.oli4.mobile.waotch.face.HandSlots;
import ch.oli4.mobile.waotch.face.MirroredMover;
import ch.oli4.mobile.waotch.animation.SmoothedAngle;
import ch.oli4.mobile.waotch.animation.ClockHands;
import ch.oli4.mobile.waotch.audio.Alarm;
import ch.oli4.mobile.waotch.audio.Sequencer;
import ch.oli4.mobile.waotch.audio.ChimeRegistry;
import ch.oli4.mobile.waotch.audio.TimeAnnouncer;
import ch.oli4.mobile.waotch.alarm.MinuteTicker;
import ch.oli4.mobile.waotch.audio.ChimePlayer;
import ch.oli4.mobile.waotch.time.Countdown;
import ch.oli4.mobile.waotch.time.Stopwatch;
import ch.oli4.mobile.waotch.time.Clock;
import ch.oli4.mobile.waotch.ui.Drawable;
import ch.oli4.mobile.waotch.ui.ClockListener;
import ch.oli4.mobile.waotch.ui.NextDisplay;
import ch.oli4.mobile.waotch.ui.FaceView;

public class CintraClockBase extends WaotchMidlet {

    private Color backgroundColor;
    private Color markColor;
    private Color hourColor;
    private Color minuteColor;
    private Color secondColor;
    private Stopwatch dataProvider;
    private TimeAnnouncer glow;
    private Countdown counter;
    private Alarm alarmFeature;

    private Clock ticker;
    private Sequencer sounds;

    private ChimePlayer tickEffect;

    /**
     * Only stores the five colors; nothing is built until initialize runs, so every feature field
     * stays null before then.
     */
    public CintraClockBase(Color backgroundColor, Color markColor, Color hourColor, Color minuteColor,
                           Color secondColor) {
        this.backgroundColor = backgroundColor;
        this.markColor = markColor;
        this.hourColor = hourColor;
        this.minuteColor = minuteColor;
        this.secondColor = secondColor;
    }

    protected final void initialize() {

        // The display is created first because the key handler, sounds, clock, face, hand layers,
        // controller and time mapper below are all attached to it.
        final NextDisplay clockUI = new NextDisplay(getView());

        final KeyHandler keyHandler;
        keyHandler = new KeyHandler();
        clockUI.addListener(keyHandler);
        getView().setNextDisplay(clockUI);

        getView().setResourcePath("gray");

        final Sound feedbackClack = new Sound("bling", this);
        final Sound feedbackTong = new Sound("ting", this);
        clockUI.setSounds(feedbackClack, feedbackTong);

        ChimeRegistry.getInstance().register(clockUI);

        // This one sequencer instance is passed to every sound feature built below.
        sounds = new Sequencer(this, "cow", this);
        final Sound tickSound = new Sound("tssstic", this);
        final Sound clickSound = new Sound("clickclack", this);
        // keys '2' and '3' share one sound instance
        sounds.register('1', tickSound);
        sounds.register('2', clickSound);
        sounds.register('3', clickSound);

        // The display and each feature added with addListener below listen to this single clock.
        ticker = new Clock(75);

        ticker.addListener(clockUI);

        final FaceView faceView = new DialFace(backgroundColor, markColor);
        clockUI.setFace(faceView);

        // Both entries are MinuteHand shapes with the same colors, differing only in their length
        // factor, 0.300 against 0.450.
        final MinuteHand[] hands = new MinuteHand[2];

        hands[0] = new MinuteHand(hourColor, secondColor, 0.300, 0.020);
        clockUI.addLayer(hands[0]);

        hands[1] = new MinuteHand(hourColor, secondColor, 0.450, 0.020);
        clockUI.addLayer(hands[1]);

        final SecondHand handtwo = new SecondHand(minuteColor, secondColor, 0.430, 0.120, 0.004);
        clockUI.addLayer(handtwo);

        // Held in a ChimePlayer field so getCarillon can return it; both melody groups are loaded
        // before it is attached to the clock.
        tickEffect = new MinuteTicker(sounds, true);
        ChimePlayer.loadMelodyGroup(1);
        ChimePlayer.loadMelodyGroup(2);
        ticker.addListener(tickEffect);

        alarmFeature = new Alarm(sounds, true);
        ticker.addListener(alarmFeature);

        dataProvider = new Stopwatch(sounds);
        counter = new Countdown(sounds);

        glow = new TimeAnnouncer(sounds);
        ticker.addListener(glow);
        ChimeRegistry.getInstance().register(glow);

        // The time mapper below refers to hands by slot number: it configures slot 0 and enables
        // slots 1 and 2.
        HandSlots slots = new HandSlots();
        slots.setSlot(0, hands[0]);
        slots.setSlot(1, hands[1]);
        slots.setSlot(2, handtwo);

        // Each layer wraps the previous one, and the controller receives only the outermost mover,
        // so it reaches the hand slots through the smoother.
        SmoothedAngle smoother = new SmoothedAngle(slots);
        MirroredMover mover = new MirroredMover(smoother);

        final ClockController scheduler = new ClockController(alarmFeature, dataProvider, counter, mover, true);
        scheduler.setSpeed(4);
        scheduler.setCallback(new Sound("clack", this));
        ChimeRegistry.getInstance().register(scheduler);
        // The controller is both drawn on the display and told of display events, which is why it
        // is cast to each interface the two registrations expect.
        clockUI.addDrawable((Drawable) scheduler);
        clockUI.addListener((ClockListener) scheduler);

        final TimeMapper timeHands = new ClockHands(scheduler);
        timeHands.configureHand(0, true, 90, 720);
        timeHands.enableHand(1);
        timeHands.enableHand(2);
        timeHands.configureHand(4, false, 0, 31);
        clockUI.setTimeMapper(timeHands);

        // The registry is enabled only after the display, the time announcer and the controller
        // have been registered with it.
        ChimeRegistry.getInstance().setEnabled(true);
        Config.getInstance().updateWaotch();
    }

    public final String getAppName() {
        return "cintra";
    }

    public final Clock getClock() {
        return ticker;
    }

    public final boolean isAlarmReady() {
        return alarmFeature != null;
    }

    public final boolean isCarillonReady() {
        return tickEffect != null;
    }

    /**
     * No astro feature is built here: getAstro returns null and isAstroReady returns false.
     */
    public final ChimePlayer getAstro() {
        return null;
    }

    public final boolean isAstroReady() {
        return false;
    }


    public final boolean isRepeaterReady() {
        return glow != null;
    }

    public final TimeAnnouncer getRepeater() {
        return glow;
    }

    public final boolean isChronoReady() {
        return dataProvider != null;
    }

    public final Stopwatch getChrono() {
        return dataProvider;
    }

    public final boolean isCountdownReady() {
        return counter != null;
    }

    public final Countdown getCountdown() {
        return counter;
    }

    public final Alarm getAlarm() {
        return alarmFeature;
    }

    public final ChimePlayer getCarillon() {
        return tickEffect;
    }

}
