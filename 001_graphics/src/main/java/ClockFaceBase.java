import ch.oli4.mobile.graphics.ColorValue;
import ch.oli4.mobile.graphics.Vec2;
import ch.oli4.mobile.waotch.DefaultStyle;
import ch.oli4.mobile.waotch.WatchFaceBase;
import ch.oli4.mobile.waotch.WatchRuntime;
import ch.oli4.mobile.waotch.hands.AnimationSet;
import ch.oli4.mobile.waotch.hands.HandAnimator;
import ch.oli4.mobile.waotch.hands.HandController;
import ch.oli4.mobile.waotch.hands.SlotProvider;
import ch.oli4.mobile.waotch.hands.SlotTable;
import ch.oli4.mobile.waotch.layer.HotelLayer;
import ch.oli4.mobile.waotch.layer.Layer;
import ch.oli4.mobile.waotch.layer.MinuteHandLayer;
import ch.oli4.mobile.waotch.layer.SecondHandLayer;
import ch.oli4.mobile.waotch.layer.WeekdayLayer;
import ch.oli4.mobile.waotch.scene.ComplicationLayer;
import ch.oli4.mobile.waotch.scene.DateWindow;
import ch.oli4.mobile.waotch.scene.FaceScene;
import ch.oli4.mobile.waotch.ui.Hand;
import ch.oli4.mobile.waotch.ui.MinuteListener;
import ch.oli4.mobile.waotch.ui.SceneLayout;
import ch.oli4.mobile.waotch.ui.Subdial;
import ch.oli4.mobile.waotch.ui.TimeListener;

/**
 * Shared Aiseray face: subclasses pass only colours, and buildFace wires one fixed layout of dial,
 * three hands and two subdial windows.
 */
public class ClockFaceBase extends WatchFaceBase {
	
	private ColorValue bezelColor;
	private ColorValue rimColor;
	
	private ColorValue dialColor;
	private ColorValue hourHandColor;
	private ColorValue minuteHandColor;
	private ColorValue secondHandColor;
	private ColorValue hourMarkColor;
	private ColorValue tickColor;
	private ColorValue numeralColor;
	private ColorValue accentColor;
	
	
	private FaceScene scene;

	private HotelLayer hotelLayer;
	private Layer backgroundLayer = null;
	private Layer minuteHandLayer;
	private SecondHandLayer secondHandLayer;
	private DateWindow dateWindowLayer;
	private ComplicationLayer complicationLayer;
	private WeekdayLayer weekdayLayer;
	
	
	/**
	 * Ten positional arguments of one type, so swapping two still compiles. They are used by
	 * position, not by name: secondHandColor colours the two subdial hands, and hourHandColor and
	 * minuteHandColor colour the subdial windows.
	 */
	public ClockFaceBase(
			ColorValue bezelColor,
			ColorValue rimColor,
			
			ColorValue dialColor,
			ColorValue hourHandColor,
			ColorValue minuteHandColor,
			ColorValue secondHandColor,
			ColorValue hourMarkColor,
			ColorValue tickColor,
			ColorValue numeralColor,
			ColorValue accentColor) {
		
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
	 * Final, so every colour variant gets the same layout.
	 */
	protected final void buildFace() {
		SceneLayout layout = new SceneLayout(getView());
		layout.setStyle(new DefaultStyle());
		getView().setLayout(layout);
		
		getView().setColorScheme("gray");
		
		// Built first because the minute, second, date, complication and weekday layers all take
		// it in their constructors.
		hotelLayer = new HotelLayer(this, "hotel", this);
		
		scene = new FaceScene(75);
		scene.setLayout(layout);
		
		
		/*
		 * dial
		 */
		layout.addView(new DialView(bezelColor, rimColor, dialColor));

		
		
		/*
		 * main hands
		 */
		Hand hourHand = new Hand(new Vec2(0.22, 0.0), 0.017, 0.14, 0.05, 0.01, 1, 0, new Vec2(0.027, 0.027), 1, new Vec2(0.018, 0.018),
				secondHandColor, hourMarkColor, accentColor);
		layout.addView(hourHand);

		// Sits at -0.22, the centre of DialView's weekday subdial; the hour hand at 0.22 matches
		// the other subdial. Keep these in step with DialView.
		Hand minuteHand = new Hand(new Vec2(-0.22, 0.0), 0.017, 0.08, 0.05, 0.01, 1, 3, new Vec2(0.027, 0.027), 1, new Vec2(0.018, 0.018),
				secondHandColor, hourMarkColor, accentColor);
		layout.addView(minuteHand);

		// The only hand centred on the main dial.
		Hand secondHand = new Hand(new Vec2(0.0, 0.0), 0.017, 0.40, 0.00, 0.01, 1, 3, new Vec2(0.025, 0.025), 0, new Vec2(0.0, 0.0),
				tickColor, numeralColor, accentColor.brightness(1.5f));
		layout.addView(secondHand);
		
		Subdial firstWindow = new Subdial(hourHandColor, minuteHandColor, accentColor, 0.29, 0.17, 0.048, 0.018);
		layout.addView(firstWindow);
		
		Subdial biWindow = new Subdial(hourHandColor, minuteHandColor, accentColor, 0.42, 0.275, 0.048, 0.018);
		layout.addView(biWindow);

		
		minuteHandLayer = new MinuteHandLayer(hotelLayer, true);
		Layer.maskOf(1);
		Layer.maskOf(2);
		scene.addLayer(minuteHandLayer);


		secondHandLayer = new SecondHandLayer(hotelLayer, true);
		scene.addLayer(secondHandLayer);

		// The date window and complication layer go only to HandController; unlike the other
		// layers they are not added to the scene.
		dateWindowLayer = new DateWindow(hotelLayer);
		
		complicationLayer = new ComplicationLayer(hotelLayer);
		
		weekdayLayer = new WeekdayLayer(hotelLayer);
		scene.addLayer(weekdayLayer);
		
		
		// slots 0 and 1 hold the two windows, slots 2 to 4 the hands
		SlotTable organTable = new SlotTable();
		organTable.put(0, firstWindow);
		organTable.put(1, biWindow);
		organTable.put(2, hourHand);
		organTable.put(3, minuteHand);
		organTable.put(4, secondHand);
		SlotProvider slotProvider = new SlotProvider(organTable);
		
		HandController handController = new HandController(secondHandLayer, dateWindowLayer, complicationLayer, slotProvider, true);
		// Starts on slot 4, the centre hand.
		handController.selectSlot(4);
		// One controller receives both time and minute updates, so it must implement both listener
		// types or these casts throw.
		layout.addTimeListener((TimeListener)handController);
		layout.addMinuteListener((MinuteListener)handController);
		
		
		AnimationSet handAnimator = new HandAnimator(handController);
		// Only slots 0 and 4 animate; the second window and the two subdial hands are skipped.
		handAnimator.enableSlot(0, true, 90, 720);
		
		handAnimator.skipSlot(1);
		handAnimator.skipSlot(2);
		handAnimator.skipSlot(3);
		
		handAnimator.enableSlot(4, true, 90, 186);
		
		layout.addAnimation(handAnimator);
		
		
		// Refresh last, once every view, layer and listener is in place.
		WatchRuntime.getInstance().refresh();
	}
	
	
	public final FaceScene getScene() {
		return scene;
	}
	
	
	/**
	 * The has methods test fields that buildFace sets, so they return false until buildFace has
	 * run.
	 */
	public final boolean hasSecondHand() {
		return (secondHandLayer != null);
	}
		
	
	public final boolean hasMinuteHand() {
		return (minuteHandLayer != null);
	}
	
	
	public final Layer getBackgroundLayer() {
		return backgroundLayer;
	}


	public final boolean isDynamic() {
		return false;
	}


	public final boolean hasWeekdayLayer() {
		return (weekdayLayer != null);
	}


	public final WeekdayLayer getWeekdayLayer() {
		return weekdayLayer;
	}


	public final boolean hasDateWindow() {
		return (dateWindowLayer != null);
	}


	public final DateWindow getDateWindow() {
		return dateWindowLayer;
	}


	public final boolean hasComplicationLayer() {
		return (complicationLayer != null);
	}


	public final ComplicationLayer getComplicationLayer() {
		return complicationLayer;
	}


	public final SecondHandLayer getSecondHand() {
		return secondHandLayer;
	}


	public final Layer getMinuteHand() {
		return minuteHandLayer;
	}


	/**
	 * Final, so all three colour variants report the same face name.
	 */
	public final String getFaceName() {
		return "aiseray";
	}

	
}
