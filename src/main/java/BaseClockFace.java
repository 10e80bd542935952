/*
 * Builds an analog watch face from eleven colours that subclasses pass to the constructor, which
 * only stores them. buildFace then creates the screen displayable, a Clock, the static
 * ClockHandsView, the moving hands and dials, and a Sequencer from which every chime, alarm and
 * timer is built. Each element gets a slot in an IndicatorArray, and the ClockHands model
 * configures or clears the same slot numbers, so the two lists must stay in step. The getters and
 * has methods only read fields that buildFace assigns, so before it runs they see null or false.
 */
import ch.oli4.mobile.draw.Color;
import ch.oli4.mobile.drawing.Point;
import ch.oli4.mobile.waotch.ClockFace;
import ch.oli4.mobile.waotch.KeyHandler;
import ch.oli4.mobile.waotch.Settings;
import ch.oli4.mobile.waotch.alarm.SunEventChime;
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
import ch.oli4.mobile.waotch.ui.ArcHand;
import ch.oli4.mobile.waotch.ui.ClockFaceGrob;
import ch.oli4.mobile.waotch.ui.ClockListener;
import ch.oli4.mobile.waotch.ui.DayDial;
import ch.oli4.mobile.waotch.ui.DayScale;
import ch.oli4.mobile.waotch.ui.Drawable;
import ch.oli4.mobile.waotch.ui.FaceView;
import ch.oli4.mobile.waotch.ui.Hand;
import ch.oli4.mobile.waotch.ui.StarDisc;

/**
 * Base class containing the construction code shared by the Asilah faces;
 * subclasses only supply the colours.
 */
public class BaseClockFace extends ClockFace {

    /**
     * Palette fields, written once by the constructor and read only inside buildFace.
     */
    private Color backgroundColor;
    private Color dialColor;
    private Color accentColor;
    private Color handColor;
    private Color secondHandColor;
    private Color tickColor;
    private Color glowColor;
    private Color highlightColor;
    private Color shadowColor;
    private Color ambientColor;
    private Color textColor;
    /**
     * Service fields stay null until buildFace assigns them; the getters and has methods below
     * expose them.
     */
    private Clock clock;
    private Sequencer sequencer;
    private ChimePlayer hourlyChime;
    private ChimePlayer sunEventChime;
    private Alarm alarmClock;
    private Stopwatch stopwatch;
    private Countdown countdownClock;
    private TimeAnnouncer timeAnnouncer;

    public BaseClockFace(Color backgroundColor,
                         Color dialColor,
                         Color accentColor,
                         Color handColor,
                         Color secondHandColor,
                         Color tickColor,
                         Color glowColor,
                         Color highlightColor,
                         Color shadowColor,
                         Color ambientColor,
                         Color textColor) {
        super();
        this.backgroundColor = backgroundColor;
        this.dialColor = dialColor;
        this.accentColor = accentColor;
        this.handColor = handColor;
        this.secondHandColor = secondHandColor;
        this.tickColor = tickColor;
        this.glowColor = glowColor;
        this.highlightColor = highlightColor;
        this.shadowColor = shadowColor;
        this.ambientColor = ambientColor;
        this.textColor = textColor;
    }

    /**
     * Works in a fixed order: the displayable and its key listener, the sequencer, the clock, the
     * dynamic elements, the audio and time services, then the controller and model, and only at
     * the end enables chimes and starts settings, so nothing is started before it is wired.
     */
    protected final void buildFace() {
        ClockFaceGrob clockFaceGrob = new ClockFaceGrob(getScreen());
        clockFaceGrob.addListener(new KeyHandler());
        getScreen().setPendingDisplayable(clockFaceGrob);
        getScreen().setResourcePath("gray");

        // Every chime, alarm and timer below is built from this sequencer.
        sequencer = new Sequencer(this, "hotel", this);

        //clock
        clock = new Clock(75);
        // The face grob listens to the clock, as do the hourly chime, sun event chime, alarm and
        // time announcer added below.
        clock.addListener(clockFaceGrob);

        // Arguments shift meaning here: accentColor becomes the view's foregroundColor and
        // handColor its ambientColor.
        FaceView face = new ClockHandsView(backgroundColor, dialColor, accentColor, handColor);
        clockFaceGrob.setFace(face);

        //construct and add all dynamic face elements
        StarDisc hand1 = new StarDisc(new Point(0, 0.26), 0.1, ambientColor, shadowColor, ambientColor);
        // This disc takes slot 6, but the controller clears pixel 6 and the model clears hand 6.
        clockFaceGrob.add(hand1);

        // hand2 and hand2m share the centre (0, -0.22), the same point the view uses for its
        // minute sub-dial; in the model slot 2 (hand2) is cleared while slot 5 (hand2m) gets
        // offset 60.
        Hand hand2 = new Hand(new Point(0, -0.22), 0.017, 0.170, 0.050, 0.01, 1.000, 0, new Point(0.030, 0.030), 1, new Point(0.015, 0.015), glowColor, highlightColor, textColor);
        clockFaceGrob.add(hand2);

        Hand hand2m = new Hand(new Point(0, -0.22), 0.017, 0.095, 0.000, 0.01, 1.000, 3, new Point(0.020, 0.020), 0, new Point(0.010, 0.010), glowColor, highlightColor, textColor);
        clockFaceGrob.add(hand2m);

        // dayScale sits in slot 4 with model range 31, dayDial in slot 3 with range 7; both pass
        // false where the rotating hands pass true.
        DayScale dayScale = new DayScale(new Point(0.25, 0.06), new Point(0.06, 0.06), accentColor, new Color(0xFFFFFF), new Color(0));
        clockFaceGrob.add(dayScale);

        DayDial dayDial = new DayDial(new Point(-0.25, 0.06), new Point(0.06, 0.06), accentColor, new Color(0xFFFFFF), new Color(0));
        clockFaceGrob.add(dayDial);

        // The three centred hands clock24a, clock24b and clock24c take slots 8, 9 and 7, all
        // configured with offset -90 over 360; clock24c is shorter, 0.370 against 0.435.
        Hand clock24a = new Hand(new Point(), 0.017, 0.435, 0.000, 0.01, 1.000, 4, new Point(0.029, 0.029), 0, new Point(), glowColor, highlightColor, textColor.scale(1.5f));
        clockFaceGrob.add(clock24a);

        Hand clock24b = new Hand(new Point(), 0.017, 0.435, 0.000, 0.01, 1.000, 4, new Point(0.029, 0.029), 0, new Point(), glowColor, highlightColor, textColor.scale(1.5f));
        clockFaceGrob.add(clock24b);

        Hand clock24c = new Hand(new Point(), 0.017, 0.370, 0.000, 0.01, 1.000, 3, new Point(0.025, 0.025), 0, new Point(), glowColor, highlightColor, textColor.scale(1.5f));
        clockFaceGrob.add(clock24c);

        // seconds (slot 0) is configured in the model, while arcHands24 (slot 1) is cleared.
        ArcHand seconds = new ArcHand(secondHandColor, tickColor, textColor, 0.31, 0.15, 0.049, 0.011);
        clockFaceGrob.add(seconds);


        ArcHand arcHands24 = new ArcHand(secondHandColor, tickColor, textColor, 0.43, 0.295, 0.030, 0.009);
        clockFaceGrob.add(arcHands24);

        //indicators
        hourlyChime = new HourlyChime(sequencer, false);
        // Melody groups 1 and 2 are loaded statically on ChimePlayer before the hourly chime is
        // attached to the clock.
        ChimePlayer.loadMelodyGroup(1);
        ChimePlayer.loadMelodyGroup(2);

        clock.addListener(hourlyChime);

        sunEventChime = new SunEventChime(sequencer, false);
        clock.addListener(sunEventChime);

        // The alarm counts hours on the 24-hour dial.
        alarmClock = new Alarm(sequencer, false, 24);
        clock.addListener(alarmClock);

        // stopwatch and countdownClock are not added to clock and are reached only through
        // the ring controller.
        stopwatch = new Stopwatch(sequencer);

        countdownClock = new Countdown(sequencer);

        timeAnnouncer = new TimeAnnouncer(sequencer);
        clock.addListener(timeAnnouncer);

        // controller
        IndicatorArray items = new IndicatorArray();
        // Each slot from 0 to 9 is used exactly once, and every one appears again in the ringModel
        // configureHand or clearHand calls; adding an element means adding it in both places.
        items.setPixel(0, seconds);
        items.setPixel(1, arcHands24);
        items.setPixel(2, hand2);
        items.setPixel(5, hand2m);
        items.setPixel(4, dayScale);
        items.setPixel(3, dayDial);
        items.setPixel(6, hand1);
        items.setPixel(8, clock24a);
        items.setPixel(9, clock24b);
        items.setPixel(7, clock24c);

        // The controller reaches the elements only through this wrapper.
        SmoothedAngle itemController = new SmoothedAngle(items);

        // The 24 matches the alarm's 24-hour count, and -90 matches the offset given to most
        // rotating hands in the model.
        ClockController ringController = new ClockController(
                alarmClock, stopwatch, countdownClock, itemController, 24, -90, true);
        ringController.clearPixel(6);

        // The controller is registered twice, once through each cast type, so the casts choose
        // which addListener overload receives it.
        clockFaceGrob.addListener((Drawable) ringController);
        clockFaceGrob.addListener((ClockListener) ringController);

        //model
        TimeMapper ringModel = new ClockHands(ringController);
        ringModel.configureHand(0, true, -90, 360);
        ringModel.clearHand(1);
        ringModel.clearHand(2);
        ringModel.configureHand(5, true, 60, 360);
        ringModel.configureHand(4, false, 0, 31);
        ringModel.configureHand(3, false, 0, 7);
        ringModel.clearHand(6);
        ringModel.configureHand(8, true, -90, 360);
        ringModel.configureHand(9, true, -90, 360);
        ringModel.configureHand(7, true, -90, 360);

        clockFaceGrob.setModel(ringModel);

        //start services
        ChimeRegistry.getInstance().setEnabled(true);
        // Settings start last, after every listener is attached.
        Settings.getInstance().start();
    }

    /**
     * Returns null until buildFace has run.
     */
    public final Clock getClock() {
        return clock;
    }

    /**
     * Each has method turns true once buildFace assigns the matching field; nothing resets them
     * afterwards.
     */
    public final boolean hasAlarmClock() {
        return alarmClock != null;
    }

    public final boolean hasHourlyChime() {
        return hourlyChime != null;
    }

    public final ChimePlayer getSunEventChime() {
        return sunEventChime;
    }

    public final boolean hasSunEventChime() {
        return sunEventChime != null;
    }

    public final boolean hasTimeAnnouncer() {
        return timeAnnouncer != null;
    }

    public final TimeAnnouncer getTimeAnnouncer() {
        return timeAnnouncer;
    }

    public final boolean hasStopwatch() {
        return stopwatch != null;
    }

    public final Stopwatch getStopwatch() {
        return stopwatch;
    }

    public final boolean hasCountdownClock() {
        return countdownClock != null;
    }

    public final Countdown getCountdownClock() {
        return countdownClock;
    }

    public final Alarm getAlarmClock() {
        return alarmClock;
    }

    public final ChimePlayer getHourlyChime() {
        return hourlyChime;
    }

    /**
     * Same name for every subclass, whatever its palette.
     */
    public final String getFaceName() {
        return "asilah";
    }
}
