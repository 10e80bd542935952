import ch.oli4.mobile.draw.Color;
import ch.oli4.mobile.draw.Point;
import ch.oli4.mobile.waotch.ClockFace;
import ch.oli4.mobile.waotch.DefaultFaceHandler;
import ch.oli4.mobile.waotch.Settings;
import ch.oli4.mobile.waotch.alarm.AlarmHandler;
import ch.oli4.mobile.waotch.alarm.BatteryIndicator;
import ch.oli4.mobile.waotch.alarm.DateIndicator;
import ch.oli4.mobile.waotch.alarm.EventService;
import ch.oli4.mobile.waotch.alarm.FaceSource;
import ch.oli4.mobile.waotch.alarm.Indicator;
import ch.oli4.mobile.waotch.alarm.SensorIndicator;
import ch.oli4.mobile.waotch.control.ControllerRingModel;
import ch.oli4.mobile.waotch.control.ItemController;
import ch.oli4.mobile.waotch.control.ItemRegistry;
import ch.oli4.mobile.waotch.control.RingController;
import ch.oli4.mobile.waotch.control.RingModel;
import ch.oli4.mobile.waotch.core.AlarmSource;
import ch.oli4.mobile.waotch.core.Layer;
import ch.oli4.mobile.waotch.core.WeatherSource;
import ch.oli4.mobile.waotch.ui.ArcHand;
import ch.oli4.mobile.waotch.ui.ClockFaceGrob;
import ch.oli4.mobile.waotch.ui.ClockHands;
import ch.oli4.mobile.waotch.ui.DayDial;
import ch.oli4.mobile.waotch.ui.DayScale;
import ch.oli4.mobile.waotch.ui.FaceTickListener;
import ch.oli4.mobile.waotch.ui.FaceView;
import ch.oli4.mobile.waotch.ui.Hand;
import ch.oli4.mobile.waotch.ui.ScreenListener;

/**
 * Base class containing the construction code shared by the Asilah faces;
 * subclasses only supply the colours.
 */
public class BaseClockFace extends ClockFace {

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
    private Layer mainLayer;
    private FaceSource faceSource;
    private Indicator dateIndicator;
    private Indicator batteryIndicator;
    private AlarmHandler hourGauge;
    private WeatherSource weatherSource;
    private AlarmSource alarmSource;
    private SensorIndicator sensorIndicator;

    /**
     * This constructor only stores the colours and checks none for null. Nothing is built until
     * buildFace, so before then every has* method returns false and every getter returns null.
     */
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
     * The screen content and face view are set up first. The services are enabled only after the
     * ring model is attached.
     */
    protected final void buildFace() {
        ClockFaceGrob clockFaceGrob = new ClockFaceGrob(getScreen());
        clockFaceGrob.setHandler(new DefaultFaceHandler());
        getScreen().setContent(clockFaceGrob);
        getScreen().setStyle("gray");

        // Every indicator and source below is built from this faceSource.
        faceSource = new FaceSource(this, "hotel", this);

        //main layer
        mainLayer = new Layer(75);
        mainLayer.add(clockFaceGrob);

        // ClockHandsView takes (background, dial, foreground, ambient), so accentColor becomes its
        // foreground and handColor its ambient colour.
        FaceView face = new ClockHandsView(backgroundColor, dialColor, accentColor, handColor);
        clockFaceGrob.setFace(face);

        //construct and add all dynamic face elements
        ClockHands hand1 = new ClockHands(new Point(0, 0.26), 0.1, ambientColor, shadowColor, ambientColor);
        clockFaceGrob.add(hand1);

        // hand2 and hand2m sit at (0,-0.22), the minute dial centre drawn by ClockHandsView.
        Hand hand2 = new Hand(new Point(0, -0.22), 0.017, 0.170, 0.050, 0.01, 1.000, 0, new Point(0.030, 0.030), 1, new Point(0.015, 0.015), glowColor, highlightColor, textColor);
        clockFaceGrob.add(hand2);

        Hand hand2m = new Hand(new Point(0, -0.22), 0.017, 0.095, 0.000, 0.01, 1.000, 3, new Point(0.020, 0.020), 0, new Point(0.010, 0.010), glowColor, highlightColor, textColor);
        clockFaceGrob.add(hand2m);

        // The day scale and day dial mirror each other at x=±0.25 on y=0.06, the height of
        // ClockHandsView's day display.
        DayScale dayScale = new DayScale(new Point(0.25, 0.06), new Point(0.06, 0.06), accentColor, new Color(0xFFFFFF), new Color(0));
        clockFaceGrob.add(dayScale);

        DayDial dayDial = new DayDial(new Point(-0.25, 0.06), new Point(0.06, 0.06), accentColor, new Color(0xFFFFFF), new Color(0));
        clockFaceGrob.add(dayDial);

        Hand clock24a = new Hand(new Point(), 0.017, 0.435, 0.000, 0.01, 1.000, 4, new Point(0.029, 0.029), 0, new Point(), glowColor, highlightColor, textColor.scale(1.5f));
        clockFaceGrob.add(clock24a);

        // This hand has the same arguments as clock24a, and only registry key 9 versus 8 tells
        // them apart.
        Hand clock24b = new Hand(new Point(), 0.017, 0.435, 0.000, 0.01, 1.000, 4, new Point(0.029, 0.029), 0, new Point(), glowColor, highlightColor, textColor.scale(1.5f));
        clockFaceGrob.add(clock24b);

        Hand clock24c = new Hand(new Point(), 0.017, 0.370, 0.000, 0.01, 1.000, 3, new Point(0.025, 0.025), 0, new Point(), glowColor, highlightColor, textColor.scale(1.5f));
        clockFaceGrob.add(clock24c);

        ArcHand seconds = new ArcHand(secondHandColor, tickColor, textColor, 0.31, 0.15, 0.049, 0.011);
        clockFaceGrob.add(seconds);


        ArcHand arcHands24 = new ArcHand(secondHandColor, tickColor, textColor, 0.43, 0.295, 0.030, 0.009);
        clockFaceGrob.add(arcHands24);

        //indicators
        dateIndicator = new DateIndicator(faceSource, false);
        Indicator.enable(1);
        Indicator.enable(2);

        mainLayer.add(dateIndicator);

        batteryIndicator = new BatteryIndicator(faceSource, false);
        mainLayer.add(batteryIndicator);

        hourGauge = new AlarmHandler(faceSource, false, 24);
        mainLayer.add(hourGauge);

        // weatherSource and alarmSource are not added to mainLayer and are reached only through
        // the ring controller.
        weatherSource = new WeatherSource(faceSource);

        alarmSource = new AlarmSource(faceSource);

        sensorIndicator = new SensorIndicator(faceSource);
        mainLayer.add(sensorIndicator);

        // controller
        ItemRegistry items = new ItemRegistry();
        // Keys are 0 seconds, 1 arcHands24, 2 hand2, 3 dayDial, 4 dayScale, 5 hand2m, 6 hand1, 7
        // clock24c, 8 clock24a and 9 clock24b. The ring model below uses the same numbers, so
        // renumbering one side means renumbering the other.
        items.put(0, seconds);
        items.put(1, arcHands24);
        items.put(2, hand2);
        items.put(5, hand2m);
        items.put(4, dayScale);
        items.put(3, dayDial);
        items.put(6, hand1);
        items.put(8, clock24a);
        items.put(9, clock24b);
        items.put(7, clock24c);

        ItemController itemController = new ItemController(items);

        RingController ringController = new RingController(
                hourGauge, weatherSource, alarmSource, itemController, 24, -90, true);
        // Key 6 (hand1) is fixed here and again on the ring model.
        ringController.setFixed(6);

        // Both casts are checked at run time, and a controller lacking either interface throws
        // ClassCastException here.
        clockFaceGrob.addTickListener((FaceTickListener) ringController);
        clockFaceGrob.addScreenListener((ScreenListener) ringController);

        //model
        RingModel ringModel = new ControllerRingModel(ringController);
        // Keys 1, 2 and 6 are fixed. Rotating items take 360 with the controller's -90, except key
        // 5 at 60. The day scale (4) takes 0 and 31, and the day dial (3) takes 0 and 7.
        ringModel.configure(0, true, -90, 360);
        ringModel.setFixed(1);
        ringModel.setFixed(2);
        ringModel.configure(5, true, 60, 360);
        ringModel.configure(4, false, 0, 31);
        ringModel.configure(3, false, 0, 7);
        ringModel.setFixed(6);
        ringModel.configure(8, true, -90, 360);
        ringModel.configure(9, true, -90, 360);
        ringModel.configure(7, true, -90, 360);

        clockFaceGrob.setModel(ringModel);

        //start services
        EventService.getInstance().setEnabled(true);
        Settings.getInstance().start();
    }

    public final Layer getMainLayer() {
        return mainLayer;
    }

    public final boolean hasHourGauge() {
        return hourGauge != null;
    }

    public final boolean hasDateIndicator() {
        return dateIndicator != null;
    }

    public final Indicator getBatteryIndicator() {
        return batteryIndicator;
    }

    public final boolean hasBatteryIndicator() {
        return batteryIndicator != null;
    }

    public final boolean hasSensorIndicator() {
        return sensorIndicator != null;
    }

    public final SensorIndicator getSensorIndicator() {
        return sensorIndicator;
    }

    public final boolean hasWeatherSource() {
        return weatherSource != null;
    }

    public final WeatherSource getWeatherSource() {
        return weatherSource;
    }

    public final boolean hasAlarmSource() {
        return alarmSource != null;
    }

    public final AlarmSource getAlarmSource() {
        return alarmSource;
    }

    public final AlarmHandler getHourGauge() {
        return hourGauge;
    }

    public final Indicator getDateIndicator() {
        return dateIndicator;
    }

    /**
     * This method is final, so the blue, lava and sky faces all report the same name.
     */
    public final String getFaceName() {
        return "asilah";
    }
}
