/*
 * Builds one clock hand as a tree of shapes under a single ViewTransform and paints it twice per
 * frame: draw paints the whole tree in the shadow color with a small offset, and drawOverlay
 * paints it in the hand color at the pivot. Geometry is expressed in units of the dial radius, so
 * scaling the transform by rx and ry maps it to pixels, and the inherited alpha supplies the
 * rotation. The tree holds a fixed bar, an optional middle ornament, an optional tail ornament and
 * a center cap, chosen by type codes.
 */
package ch.oli4.mobile.waotch.ui;

import render.gfx.core.Canvas;
import ch.oli4.mobile.draw.BlendShape;
import ch.oli4.mobile.draw.Color;
import ch.oli4.mobile.draw.CompoundShape;
import ch.oli4.mobile.draw.Ellipse;
import ch.oli4.mobile.draw.GradientEllipse;
import ch.oli4.mobile.draw.PolygonShape;
import ch.oli4.mobile.draw.Shape;
import ch.oli4.mobile.draw.Star;
import ch.oli4.mobile.draw.ViewTransform;
import ch.oli4.mobile.drawing.Point;

public final class Hand extends AbstractLayer {
	private Color handColor;
	private Color highlightColor;
	private Color shadowColor;
	private Point pivot;

	private PolygonShape baseHand;
	private Shape middleHand;
	private Shape tailHand;
	private BlendShape centerCap;

	private ViewTransform handGroup;

	/**
	 * middleHandType and tailHandType values without a case leave that part null, as type 0 does;
	 * middleHandSize and tailHandSize are read only by the types that use them.
	 */
	public Hand(Point pivot, double baseSize,
			double bodyPos, double tailPos, double bodySize, double tailSize,
			int middleHandType, Point middleHandSize, int tailHandType,
			Point tailHandSize, Color handColor,
			Color highlightColor, Color shadowColor) {

		this.handColor = handColor;
		this.highlightColor = highlightColor;
		this.shadowColor = shadowColor;

		this.pivot = pivot;

		// Every shape becomes a child of handGroup, so a single offset, scale and rotation
		// positions the whole hand.
		handGroup = new ViewTransform();

		/* baseHand */
		baseHand = new PolygonShape(null, new Point[] {
				new Point(-tailPos, -0.0039000000000000003),
				new Point(bodyPos, -0.0025),
				new Point(bodyPos, 0.0025),
				new Point(-tailPos, 0.0039000000000000003)
		});
		// The bar runs from -tailPos to bodyPos along x and tapers from a half-width of 0.0039 at
		// the tail end to 0.0025 at the tip.
		handGroup.addChild(baseHand);

		/* middle hand */
		switch (middleHandType) {
		case 0:
			middleHand = null;
			/* left blank on purpose */
			break;

		case 1:
			middleHand = new Ellipse(new Point(bodyPos, 0), middleHandSize);
			handGroup.addChild(middleHand);
			break;

		case 2:
			// The center sits middleHandSize.x beyond bodyPos, and the second size is 1.4 times
			// the first. Example: bodyPos 0.8, size.x 0.05 gives center 0.85 and second width
			// 0.07.
			middleHand = new GradientEllipse(new Point(bodyPos + middleHandSize.x, 0),
					new Point(bodyPos + middleHandSize.x, 0),
					middleHandSize,
					new Point(middleHandSize.x * 1.4,
							middleHandSize.y * 1.4),
					16);
			handGroup.addChild(middleHand);
			break;

		case 3:
			// Unlike type 2, the second point lies 1.6 size widths out and the extra values 95 and
			// 170 are passed; the tail's type 3 passes -85 instead.
			middleHand = new GradientEllipse(new Point(bodyPos + middleHandSize.x, 0),
					new Point(bodyPos + middleHandSize.x * 1.6, 0),
					middleHandSize,
					new Point(middleHandSize.x * 1.1,
							middleHandSize.y * 1.1),
					95, 170,
					16);
			handGroup.addChild(middleHand);
			break;

		case 4:
			middleHand = new Star(new Point(bodyPos, 0),
					middleHandSize.x * 0.3, middleHandSize.x, 5);
			handGroup.addChild(middleHand);
			break;

		case 7: {
			// A burst: a circle of radius middleHandSize.y plus four triangular spikes from one
			// origin, each longer and thinner than the one before (lengths 1.7 to 3.5 times
			// middleHandSize.x, half-heights 0.9 down to 0.3 of the radius). Example: x 0.02 gives
			// spikes from 0.034 to 0.07 long.
			CompoundShape group = new CompoundShape();

			double spikeLength = middleHandSize.x;
			double radius = middleHandSize.y;
			double spikeWidth = radius * 0.25;
			Ellipse center = new Ellipse(
					new Point(bodyPos - middleHandSize.x, 0),
					new Point(radius, radius));
			PolygonShape s0 = new PolygonShape(
					new Point(bodyPos - middleHandSize.x, 0),
					new Point[] {
							new Point(spikeWidth, -radius * 0.9),
							new Point(spikeLength * 1.7, 0),
							new Point(spikeWidth, radius * 0.9)
					});
			PolygonShape s1 = new PolygonShape(
					new Point(bodyPos - middleHandSize.x, 0),
					new Point[] {
							new Point(spikeWidth, -radius * 0.7),
							new Point(spikeLength * 2.2, 0),
							new Point(spikeWidth, radius * 0.7)
					});
			PolygonShape s2 = new PolygonShape(
					new Point(bodyPos - middleHandSize.x, 0),
					new Point[] {
							new Point(spikeWidth, -radius * 0.5),
							new Point(spikeLength * 2.8, 0),
							new Point(spikeWidth, radius * 0.5)
					});
			PolygonShape s3 = new PolygonShape(
					new Point(bodyPos - middleHandSize.x, 0),
					new Point[] {
							new Point(spikeWidth, -radius * 0.3),
							new Point(spikeLength * 3.5, 0),
							new Point(spikeWidth, radius * 0.3)
					});
			group.addShape(center);
			group.addShape(s0);
			group.addShape(s1);
			group.addShape(s2);
			group.addShape(s3);
			middleHand = group;
			handGroup.addChild(middleHand);
		}
			break;

		case 8:
			// A diamond centered at three quarters of bodyPos, middleHandSize.x wide and
			// middleHandSize.y tall. Example: bodyPos 0.8 puts it at 0.6.
			middleHand = new PolygonShape(null, new Point[] {
					new Point(bodyPos * 0.75 - middleHandSize.x / 2, 0),
					new Point(bodyPos * 0.75, middleHandSize.y / 2),
					new Point(bodyPos * 0.75 + middleHandSize.x / 2, 0),
					new Point(bodyPos * 0.75, -middleHandSize.y / 2)
			});
			handGroup.addChild(middleHand);
			break;
		}

		// The tail types mirror middle types 1 to 3 on the negative x side, around -tailPos; types
		// 4, 7 and 8 have no tail form.
		switch (tailHandType) {
		case 0:
			/* left blank on purpose */
			tailHand = null;
			break;

		case 1:
			tailHand = new Ellipse(new Point(-tailPos, 0), tailHandSize);
			handGroup.addChild(tailHand);
			break;

		case 2:
			tailHand = new GradientEllipse(new Point(-tailPos - tailHandSize.x, 0),
					new Point(-tailPos - tailHandSize.x, 0),
					tailHandSize,
					new Point(tailHandSize.x * 1.4, tailHandSize.y * 1.4),
					16);
			handGroup.addChild(tailHand);
			break;

		case 3:
			tailHand = new GradientEllipse(
					new Point(-tailPos - tailHandSize.x, 0),
					new Point(-tailPos - tailHandSize.x * 1.6, 0),
					tailHandSize,
					new Point(tailHandSize.x * 1.1, tailHandSize.y * 1.1),
					-85, 170,
					16);
			handGroup.addChild(tailHand);
			break;
		}

		// The cap is made of an ellipse of size 0.017 at the pivot and a small ellipse at
		// (0.00425, 0.00425); drawOverlay colors it with handColor and highlightColor, while draw
		// uses the shadow color.
		centerCap = new BlendShape(
				new Ellipse(new Point(0, 0), new Point(0.017, 0.017)),
				new Ellipse(new Point(0.00425, 0.00425), new Point(0.0010625,
						0.0010625)), 6);
		handGroup.addChild(centerCap);
	}

	public final void draw(Canvas g, int cx, int cy, int rx, int ry) {

		// Colors are state held on the shared shapes, so each pass sets every color it needs
		// before painting instead of relying on what the other pass left.
		baseHand.setColor(shadowColor);
		if (tailHand != null)
			tailHand.setColor(shadowColor);
		if (middleHand != null)
			middleHand.setColor(shadowColor);

		centerCap.setColor(shadowColor);

		// The shadow is shifted by 2% of cx and cy, so its offset grows with screen size. Example:
		// cx 120, cy 160 moves it 2.4 and 3.2 pixels.
		handGroup.setOffset(cx + rx * pivot.x + cx * 0.02, cy
				+ ry * pivot.y + cy * 0.02);
		// Scaling by rx and ry turns radius-relative coordinates into pixels, so an oval dial
		// stretches the hand to match.
		handGroup.setScale(rx, ry);
		handGroup.setRotation(alpha);

		handGroup.paint(g);
	}

	public final void drawOverlay(Canvas g, int cx, int cy, int rx, int ry) {
		baseHand.setColor(handColor);

		if (tailHand != null)
			tailHand.setColor(handColor);
		if (middleHand != null)
			middleHand.setColor(handColor);

		centerCap.setColors(handColor, highlightColor);

		handGroup.setOffset(cx + rx * pivot.x, cy + ry * pivot.y);
		handGroup.setScale(rx, ry);
		handGroup.setRotation(alpha);

		handGroup.paint(g);
	}

	// Not used:
	public final void setLevel(int tickType) {
	}
}
