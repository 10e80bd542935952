import ch.oli4.mobile.graphics.Color;
import ch.oli4.mobile.waotch.Backdrop;
import ch.oli4.mobile.waotch.Clock;
import ch.oli4.mobile.waotch.Engine;
import ch.oli4.mobile.waotch.core.Battery;
import ch.oli4.mobile.waotch.core.FrameSource;
import ch.oli4.mobile.waotch.core.HandSet;
import ch.oli4.mobile.waotch.drive.Dispatcher;
import ch.oli4.mobile.waotch.drive.Indicator;
import ch.oli4.mobile.waotch.drive.Skin;
import ch.oli4.mobile.waotch.drive.SkinTicker;
import ch.oli4.mobile.waotch.drive.Stepper;
import ch.oli4.mobile.waotch.drive.Ticker;
import ch.oli4.mobile.waotch.movement.HandController;
import ch.oli4.mobile.waotch.movement.HandPresenter;
import ch.oli4.mobile.waotch.movement.HandSlots;
import ch.oli4.mobile.waotch.movement.HandSource;
import ch.oli4.mobile.waotch.movement.Presenter;
import ch.oli4.mobile.waotch.ui.Hand;
import ch.oli4.mobile.waotch.ui.Renderable;
import ch.oli4.mobile.waotch.ui.Scene;
import ch.oli4.mobile.waotch.ui.TickListener;

/**
 * Watch face whose fields stay null until buildScene runs. The has* methods report exactly that.
 */
public class MuensterClock extends Clock{
	private Ticker ticker;
	private Stepper stepper;
	private HandSet handSet;
	private Battery battery;
	private Indicator indicator;
	
	private Skin skin;
	private FrameSource frameSource;
	
	
	/**
	 * Builds the whole face and starts the engine. The steps below run in order: register
	 * everything first, then activate the dispatcher, then start the engine.
	 */
	protected final void buildScene() {
		Scene scene = new Scene(getScreen());
    	
    	scene.add(new Backdrop());
    	getScreen().setScene(scene);
    	
        getScreen().setBackground("gray"); 
    	
    	
        skin = new Skin(this, "metal", this);
        
        frameSource = new FrameSource(75);
        frameSource.setScene(scene);
        
        
        Color white        = new Color(0xFDF8DF);
        Color black        = new Color(0x110522);
        Color shade      = new Color(0x999999);
        
        
        /* Decoration */
        
        ClockFace face = new ClockFace(white);
        scene.add(face);
        
        
        
        /* Indicators */
        
        DateIndicator dateIndicator = new DateIndicator(frameSource, white, black, shade);
        scene.add(dateIndicator);
        
        
        
        
        /* Hands */
        
        Hand ah = new Hand(black, black.scale(4.5f).fade(0.2f), shade, 0.29,0.17,0.039,0.014);
        scene.add(ah);
        
        Hand mh = new Hand(black, black.scale(4.5f).fade(0.2f), shade, 0.42,0.275,0.039,0.014);
        scene.add(mh);
        
        SecondHand sh = new SecondHand(white, black.scale(1.03f),shade);
        scene.add(sh);
        
        
        /* Ticker */
        
        ticker = new SkinTicker(skin, false);
        // enableChannel is static, so channels 1 and 2 are enabled on Ticker as a whole, not only
        // on this ticker.
        Ticker.enableChannel(1);
        Ticker.enableChannel(2);
        frameSource.add(ticker);
        
        /* Steppers and Sliders */
        
        stepper = new Stepper(skin, false);
        frameSource.add(stepper);
        
        handSet = new HandSet(skin);
        battery = new Battery(skin);        
       
        
        /* Indicator */
        this.indicator = new Indicator(skin);
        // The indicator is both driven by the frame source and registered with the shared
        // Dispatcher.
        frameSource.add(indicator);
        Dispatcher.getInstance().register(indicator);
        
        
        /*Slots*/
        HandSlots slots = new HandSlots();
        
        // Slot 0 gets the shorter hand (0.29), slot 1 the longer (0.42), and slot 2 the second
        // hand.
        slots.put(0, ah);
        slots.put(1, mh);
        slots.put(2, sh);
        
        HandSource source = new HandSource(slots);
        
        HandController hc = new HandController(stepper, handSet, battery, source, true);
        hc.enable(4);
        
        /* Connect movement to scene */
        scene.add((Renderable)hc);
        scene.add((TickListener)hc);
        
        Presenter mc = new HandPresenter(hc);
        mc.configure(0,true,90,720);
        
        mc.enable(1);
        mc.enable(2);
        mc.enable(4);
        
        
        scene.add(mc);
        
        // Activated only after the indicator is registered and the scene is complete.
        Dispatcher.getInstance().setActive(true);
        
        
        
        // Started last, once every listener and renderable is in place.
        Engine.getInstance().start();
		
	}
	


	/**
	 * Null until buildScene has run.
	 */
	public final FrameSource getFrameSource() {
		return this.frameSource;
	}
	
	public final boolean hasStepper() {
		return ((stepper !=null) ? true : false);
	}
	
	public final boolean hasTicker() {
		return ((this.ticker !=null) ? true : false);
	}
	
	/**
	 * Always null.
	 */
	public final Ticker getEmptyTicker() {
		return null;
	}
	
	/**
	 * Always false.
	 */
	public final boolean isCompact() {
		return false;
	}
	
	public final boolean hasIndicator() {
		return ((indicator !=null) ? true : false);	
	}
	
	public final Indicator getIndicator() {
		return this.indicator;
	}
	
	public final boolean hasHandSet() {
		return ((handSet !=null) ? true : false);
	}

	public final HandSet getHandSet() {
		return this.handSet;
	}
	
	public final boolean hasBattery() {
		return ((this.battery !=null) ? true : false);
	}
	
	public final Battery getBattery() {
		return this.battery;
	}
	
	public final Stepper getStepper() {
		return this.stepper;
	}
	
	public final Ticker getTicker() {
		return this.ticker;
	}
	
	public final String getFaceId() {
		return "muenster";
	}

}
