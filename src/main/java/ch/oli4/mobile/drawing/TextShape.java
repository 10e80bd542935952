/*
 * Builds one ImageShape child per character of the text. Each glyph image is loaded from the
 * resource named zone + "-" + character + "." + format, and the glyphs are laid out at fixed
 * spacing centred on origin.x; the list is then closed. Its own origin is kept in step with the
 * children so that rotate can move the whole row as a block without turning the glyphs.
 */
package ch.oli4.mobile.drawing;

import platform.ui.graphics.Image;

/**
 * static text made of one image per character
 */
public final class TextShape extends Compound {
    private Point origin;

    private TextShape(Object o, Point origin, double size, double spacing, String translationZone, String format, String text) {
        this.origin=origin;
        int maxls=text.length();
        for (int i=0;i<maxls;i++) {
            // Worked example: 3 characters, spacing 10 and origin.x 50 give x values of 40, 50 and
            // 60.
            double x=origin.x-(spacing* (text.length()-1) /2d)+i*spacing; // the middle character on origin.x
            String ls="";
            ls+="-"+text.substring(i,i+1);
            ls=translationZone+ls;
            Image image=Debug.loadImage(o,ls+"."+format);
            // Each glyph is size tall, with its width set by the aspect ratio; a null image from
            // loadImage fails here.
            add(new ImageShape(new Point(x,origin.y),new Point(size*image.getWidth()/image.getHeight(),size),image));
        }
        close();
    }

    /**
     * The size and spacing given here are passed on; the type "png" is fixed.
     */
    public TextShape(Object o, Point origin, double size, double spacing, String t, String text) {
        this(o,origin,size,spacing,t,"png",text);
    }

    Shape interpolate(Shape that, double amount) {
        return null;
    }

    /**
     * The origin moves together with the children so that a later rotate uses the current
     * position.
     */
    public final void translate(Point v) {
        origin.add(v);
        for (int i=0;i<objects.size();i++) {
            Shape gob=(Shape)objects.get(i);
            gob.translate(v);
        }
    }

    public final void scale(Point v) {
        origin.multiply(v);
        for (int i=0;i<objects.size();i++) {
            Shape gob=(Shape)objects.get(i);
            gob.scale(v);
        }
    }

    /**
     * The origin is turned about (0,0) and every glyph is shifted by that same delta, so the row
     * keeps its layout and the glyphs stay upright; for example, origin (10,0) rotated 90 moves to
     * about (0,-10), shifting each child by (-10,-10).
     */
    public final void rotate(double d) {
        Point orbit=new Point(origin); // the origin rotates around us
        orbit.rotate(d);
        orbit.subtract(origin);
        for (int i=0;i<objects.size();i++) {
            Shape gob=(Shape)objects.get(i);
            gob.translate(orbit);
        }
        origin.add(orbit);
    }

}
