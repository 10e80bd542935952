/*
 * Assembles the watch application. The constructor only stores five colours, and initialize builds
 * the display, the shared sequencer, the clock and its listeners, the face, the three hand layers,
 * the audio features, and the controller and time mapper that drive the hands. The colours are
 * routed by position: b is the face ring, a the face's inner disc and small dots, c the tick
 * colour of both hand pairs, d the second needle, and e the dark colour shared by all hands and
 * the face's flat dots. The ready checks other than isAstroReady are null tests, so they report
 * false until initialize has run.
 */
import ch.oli4.mobile.drawing.Color;
import ch.oli4.mobile.waotch.Config;
import ch.oli4.mobile.waotch.KeyHandler;
import ch.oli4.mobile.waotch.WaotchMidlet;
import ch.oli4.mobile.waotch.animation.ClockController;
import ch.oli4.mobile.waotch.animation.ClockHands;
import ch.oli4.mobile.waotch.animation.IndicatorArray;
import ch.oli4.mobile.waotch.animation.SmoothedAngle;
import ch.oli4.mobile.waotch.animation.TimeMapper;
import ch.oli4.mobile.waotch.audio.Alarm;
import ch.oli4.mobile.waotch.audio.ChimePlayer;
import ch.oli4.mobile.waotch.audio.ChimeRegistry;
import ch.oli4.mobile.waotch.audio.HourlyChime;
import ch.oli4.mobile.waotch.audio.Sequencer;
import ch.oli4.mobile.waotch.audio.TimeAnnouncer;
import ch.oli4.mobile.waotch.time.Clock;
import ch.oli4.mobile.waotch.time.Countdown;
import ch.oli4.mobile.waotch.time.Stopwatch;
import ch.oli4.mobile.waotch.ui.ClockListener;
import ch.oli4.mobile.waotch.ui.Drawable;
import ch.oli4.mobile.waotch.ui.NextDisplay;

public class NepiFace extends WaotchMidlet {
    private Alarm alarm;

    private Color colorA;
    private Color colorB;
    private Color colorC;
    private Color colorD;
    private Color colorE;
    private Clock clock;
    private TimeAnnouncer announcer;
    private ChimePlayer chime;
    private Stopwatch stopwatch;
    private Countdown countdown;
    private Sequencer sequencer;

    public NepiFace(
            Color a, Color b, Color c, Color d, Color e
    ) {
        colorA = a;
        colorB = b;
        colorC = c;
        colorD = d;
        colorE = e;

    }

    /**
     * The sequencer is created before every audio part that takes it, and announcer exists before
     * ChimeRegistry registers it.
     */
    protected final void initialize() {
        NextDisplay nextDisplay = new NextDisplay(getView());

        nextDisplay.setKeyHandler(new KeyHandler());
        getView().setNextDisplay(nextDisplay);
        getView().setResourcePath("gray");

        sequencer = new Sequencer(this, "dxylo", this);

        clock = new Clock(75);

        clock.addListener(nextDisplay);

        nextDisplay.setFace(new FaceMarkers(colorB,colorA,colorE));

        // Radius 0.23 against 0.38 makes the hour pair shorter than the minute pair; both share
        // colorC and colorE.
        HandPair handPairH = new HandPair(0.23, colorC, colorE);
        nextDisplay.addLayer(handPairH);
        HandPair handPairM = new HandPair(0.38, colorC, colorE);
        nextDisplay.addLayer(handPairM);
        SecondNeedle secondNeedle = new SecondNeedle(colorD, colorE);
        nextDisplay.addLayer(secondNeedle);

        chime = new HourlyChime(sequencer, false);

        // Melody groups 1 and 2 are loaded through a static call, before the chime is added as a
        // clock listener.
        ChimePlayer.loadMelodyGroup(1);
        ChimePlayer.loadMelodyGroup(2);

        clock.addListener(chime);

        alarm = new Alarm(sequencer, false);
        clock.addListener(alarm);
        stopwatch = new Stopwatch(sequencer);
        countdown = new Countdown(sequencer);

        announcer = new TimeAnnouncer(sequencer);
        clock.addListener(announcer);
        ChimeRegistry.getInstance().register(announcer);

        IndicatorArray array = new IndicatorArray();
        // Slots 0 to 2 hold the hour pair, the minute pair and the second needle, in that order.
        array.setPixel(0, handPairH);
        array.setPixel(1, handPairM);
        array.setPixel(2, secondNeedle);

        SmoothedAngle ind = new SmoothedAngle(array);

        // contr is later cast to Drawable and ClockListener, so a ClockController implementing
        // neither would throw ClassCastException there.
        ClockController contr = new ClockController(
                alarm, stopwatch, countdown, ind, false);
        contr.setSpeed(4);
        nextDisplay.addDrawable((Drawable) contr);
        nextDisplay.addClockListener((ClockListener) contr);


        // Slots 1 and 2 are only enabled, while 0 and 4 get explicit settings; slot 3 is left
        // untouched.
        TimeMapper hands = new ClockHands(contr);
        hands.configureHand(0, true, 90, 12 * 60);
        hands.enableHand(1);
        hands.enableHand(2);
        hands.configureHand(4, false, 0, 31);
        nextDisplay.setTimeMapper(hands);

        // Enable or disable regular chimes
        ChimeRegistry.getInstance().setEnabled(true);
        // Runs last, once every listener and the registry setting are in place.
        Config.getInstance().updateWaotch();

    }

    public final Clock getClock() {
        return clock;
    }

    /**
     * Stays false until initialize has created the alarm.
     */
    public final boolean isAlarmReady() {
        return (alarm != null);
    }

    public final boolean isCarillonReady() {
        return (chime != null);
    }

    public final ChimePlayer getCarillon() {
        return chime;
    }

    /**
     * Astro is never provided: this is always false, and getAstro always returns null.
     */
    public final boolean isAstroReady() {
        return false;
    }

    public final ChimePlayer getAstro() {
        return null;
    }

    public final boolean isRepeaterReady() {
        return (announcer != null);
    }

    public final TimeAnnouncer getRepeater() {
        return announcer;
    }

    public final boolean isChronoReady() {
        return (stopwatch != null);
    }

    public final Stopwatch getChrono() {
        return stopwatch;
    }

    public final boolean isCountdownReady() {
        return (countdown != null);
    }

    public final Countdown getCountdown() {
        return countdown;
    }

    public final Alarm getAlarm() {
        return alarm;
    }

    /**
     * Returns the same HourlyChime as getCarillon.
     */
    public final ChimePlayer getChime() {
        return chime;
    }

    public final String getAppName() {
        return "nepi";
    }
}
