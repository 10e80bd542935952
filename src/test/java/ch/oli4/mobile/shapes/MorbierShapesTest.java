package ch.oli4.mobile.shapes;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import ch.oli4.mobile.waotch.dial.RadialTicks;

public class MorbierShapesTest {

	/** A compound holding an empty shape moves and scales its other shapes. */
	@Test
	public void compoundWithEmptyShapeMovesAndScales() {
		CompoundShape compound = new CompoundShape();
		Oval oval = new Oval(new Point(1, 1), new Point(1, 1));
		compound.addChild(new EmptyShape());
		compound.addChild(oval);
		compound.translate(new Point(1, 0));
		compound.scale(new Point(2, 2));
		assertEquals("oval orig=(4.0, 2.0) radius=(2.0, 2.0)", oval.toString());
	}

	/** Five ovals from radius 4 to radius 0 step evenly: 4, 3, 2, 1, 0. */
	@Test
	public void gradientStepsEvenly() {
		Gradient gradient = new Gradient(new Oval(new Point(), new Point(4, 4)), new Oval(new Point(), new Point(0, 0)), 5);
		for (int i = 0; i < 5; i++)
			assertEquals("oval orig=(0.0, 0.0) radius=(" + (4.0 - i) + ", " + (4.0 - i) + ")", gradient.children.get(i).toString());
	}

	/** Four ticks give five segments (the last on the first) and the arc. */
	@Test
	public void radialTicksDrawTheTicksAsked() {
		RadialTicks ticks = new RadialTicks(new Point(), 0.3, 0.2, 4, 8, 1.0);
		assertEquals(6, ticks.children.size());
	}
}
