import ch.oli4.mobile.audio.Sound;
import ch.oli4.mobile.drawing.Color;
import ch.oli4.mobile.waotch.Config;
import ch.oli4.mobile.waotch.KeyHandler;
import ch.oli4.mobile.waotch.WatchApp;
import ch.oli4.mobile.waotch.animation.ClockController;
import ch.oli4.mobile.waotch.face.ClockFace;
import ch.oli4.mobile.waotch.face.HandSlots;
import ch.oli4.mobile.waotch.face.MirroredMover;
import ch.oli4.mobile.waotch.face.SmoothingMover;
import ch.oli4.mobile.waotch.face.TimeHands;
import ch.oli4.mobile.waotch.effects.AlarmFeature;
import ch.oli4.mobile.waotch.alarm.CommandDispatcher;
import ch.oli4.mobile.waotch.effects.EventBus;
import ch.oli4.mobile.waotch.effects.GlowEffect;
import ch.oli4.mobile.waotch.alarm.MinuteTicker;
import ch.oli4.mobile.waotch.effects.TickEffect;
import ch.oli4.mobile.waotch.timing.Counter;
import ch.oli4.mobile.waotch.timing.DataProvider;
import ch.oli4.mobile.waotch.timing.SunTimer;
import ch.oli4.mobile.waotch.ui.Drawable;
import ch.oli4.mobile.waotch.ui.ClockListener;
import ch.oli4.mobile.waotch.ui.FaceForm;
import ch.oli4.mobile.waotch.ui.FaceView;

/**
 * Shared watch app. Subclasses only supply the five colors; all wiring happens in configure.
 */
public class CintraClockBase extends WatchApp {

    private Color backgroundColor;
    private Color markColor;
    private Color hourColor;
    private Color minuteColor;
    private Color secondColor;
    private DataProvider dataProvider;
    private GlowEffect glow;
    private Counter counter;
    private AlarmFeature alarmFeature;

    private SunTimer ticker;
    private CommandDispatcher sounds;

    private TickEffect tickEffect;

    public CintraClockBase(Color backgroundColor, Color markColor, Color hourColor, Color minuteColor,
                           Color secondColor) {
        this.backgroundColor = backgroundColor;
        this.markColor = markColor;
        this.hourColor = hourColor;
        this.minuteColor = minuteColor;
        this.secondColor = secondColor;
    }

    /**
     * Builds the UI, sounds, ticker, face and hands. Fields read by the has and get accessors stay
     * null until this runs.
     */
    protected final void configure() {

        final FaceForm clockUI = new FaceForm(getScreen());

        final KeyHandler keyHandler;
        keyHandler = new KeyHandler();
        clockUI.addListener(keyHandler);
        getScreen().addListener(clockUI);

        getScreen().setBackgroundName("gray");

        final Sound feedbackClack = new Sound("bling", this);
        final Sound feedbackTong = new Sound("ting", this);
        clockUI.setHandPainters(feedbackClack, feedbackTong);

        EventBus.instance().register(clockUI);

        sounds = new CommandDispatcher(this, "cow", this);
        final Sound tickSound = new Sound("tssstic", this);
        final Sound clickSound = new Sound("clickclack", this);
        // keys '2' and '3' share one sound instance
        sounds.register('1', tickSound);
        sounds.register('2', clickSound);
        sounds.register('3', clickSound);

        ticker = new SunTimer(75);

        ticker.addListener(clockUI);

        final FaceView faceView = new DialFace(backgroundColor, markColor);
        clockUI.setFaceView(faceView);

        // hands[0] and hands[1] differ only in length, 0.300 against 0.450. Both take hourColor
        // and secondColor.
        final MinuteHand[] hands = new MinuteHand[2];

        hands[0] = new MinuteHand(hourColor, secondColor, 0.300, 0.020);
        clockUI.addDrawable(hands[0]);

        hands[1] = new MinuteHand(hourColor, secondColor, 0.450, 0.020);
        clockUI.addDrawable(hands[1]);

        // Takes minuteColor as the outline and secondColor as the fill color.
        final SecondHand handtwo = new SecondHand(minuteColor, secondColor, 0.430, 0.120, 0.004);
        clockUI.addDrawable(handtwo);

        tickEffect = new MinuteTicker(sounds, true);
        TickEffect.setMode(1);
        TickEffect.setMode(2);
        // The tick effect, alarm feature and glow are each added to the ticker so they receive its
        // ticks.
        ticker.addListener(tickEffect);

        alarmFeature = new AlarmFeature(sounds, true);
        ticker.addListener(alarmFeature);

        dataProvider = new DataProvider(sounds);
        counter = new Counter(sounds);

        glow = new GlowEffect(sounds);
        ticker.addListener(glow);
        EventBus.instance().register(glow);

        HandSlots slots = new HandSlots();
        // Slot order is 0 for the shorter hand, 1 for the longer hand, 2 for the second hand.
        slots.setSlot(0, hands[0]);
        slots.setSlot(1, hands[1]);
        slots.setSlot(2, handtwo);

        SmoothingMover smoother = new SmoothingMover(slots, 1.0F);
        MirroredMover mover = new MirroredMover(smoother);

        // The scheduler is registered three ways: on the event bus, as a drawable and as a clock
        // listener. The casts below throw ClassCastException if AlarmController stops implementing
        // Drawable or ClockListener.
        final ClockController scheduler = new ClockController(alarmFeature, dataProvider, counter, mover, true);
        scheduler.setSpeed(4);
        scheduler.setCallback(new Sound("clack", this));
        EventBus.instance().register(scheduler);
        clockUI.attachDrawable((Drawable) scheduler);
        clockUI.addListener((ClockListener) scheduler);

        final ClockFace timeHands = new TimeHands(scheduler);
        timeHands.configureHand(0, true, 90, 720);
        timeHands.showHand(1);
        timeHands.showHand(2);
        timeHands.configureHand(4, false, 0, 31);
        clockUI.addDrawable(timeHands);

        // The event bus is switched on only after every registration above, and the device config
        // is applied last.
        EventBus.instance().setActive(true);
        Config.getInstance().applyToDevice();
    }

    public final String getName() {
        return "cintra";
    }

    public final SunTimer getTicker() {
        return ticker;
    }

    /**
     * All has methods return false before configure has run, because the fields start as null.
     */
    public final boolean hasAlarmFeature() {
        return alarmFeature != null;
    }

    public final boolean hasTickEffect() {
        return tickEffect != null;
    }

    /**
     * Always returns null, whatever tickEffect holds; getTickEffect returns the configured effect.
     */
    public final TickEffect getTickStyle() {
        return null;
    }

    /**
     * Always false.
     */
    public final boolean isTickDisabled() {
        return false;
    }


    public final boolean hasGlow() {
        return glow != null;
    }

    public final GlowEffect getGlow() {
        return glow;
    }

    public final boolean hasDataProvider() {
        return dataProvider != null;
    }

    public final DataProvider getDataProvider() {
        return dataProvider;
    }

    public final boolean hasCounter() {
        return counter != null;
    }

    public final Counter getCounter() {
        return counter;
    }

    public final AlarmFeature getAlarmFeature() {
        return alarmFeature;
    }

    public final TickEffect getTickEffect() {
        return tickEffect;
    }

}
