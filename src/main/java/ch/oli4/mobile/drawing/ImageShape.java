/*
 * Draws an image centered on a point. Translate, scale and rotate move only the origin; the size
 * changes only through the canvas scale, and the image itself is never rotated. Each paint
 * resamples the source pixels into a new ARGB buffer at the canvas-scaled size, box-averaging
 * dn×dn neighbours, builds an image from that buffer and draws it centered.
 */
package ch.oli4.mobile.drawing;

import platform.ui.graphics.Graphics;
import platform.ui.graphics.Image;

/**
 * a shape that is an image, drawn centered on its origin
 */
public final class ImageShape extends Shape {
    private Point origin;
    private Image image;
    private double offset=0;
    private Point size;

    public ImageShape(Point origin, Point size, Image image) {
        this.origin=origin;
        this.size=size;
        this.image=image;
    }

    /**
     * The height keeps the image's aspect ratio: width 40 for a 200x100 image gives a size of
     * (40,20).
     */
    public ImageShape(Point origin, double width, Image image) {
        this.origin=origin;
        this.size=new Point(width,width*image.getHeight()/image.getWidth());
        this.image=image;
    }

    Shape interpolate(Shape that, double amount) {
        return null;
    }

    public final void translate(Point v) {
        origin.add(v);
    }

    public final void scale(Point v) {
        origin.multiply(v);
    }

    /**
     * Only the origin turns about (0,0); the picture keeps its orientation.
     */
    public final void rotate(double d) {
        origin.rotate(d);
    }

    protected final void paint(Graphics g) {
        // The position goes through the full canvas transform and the size through scaleToX; the
        // height is then read from ty, which scaleToX has just set.
        int x= canvas.transformToX(origin.x,origin.y);
        int y= canvas.transformedY();
        int width= canvas.scaleToX(size.x,size.y);
        int height= canvas.transformedY();

        int maxw=width;
        int maxh=height;
        int[] orig=image.getPixels();
        int[] small=new int[maxw*maxh];
        int iw=image.getWidth();
        int ih=image.getHeight();

        // Math.min(1,(int)xd) is 0 when shrinking less than 2x and 1 otherwise, so dn is 2 or 3
        // below width 100 and 1 or 2 at width 100 or more; for example, a 300x200 image drawn at
        // 60x40 gives xd=5 and dn=3.
        float xd= Math.max(iw/ (float)maxw, ih/ (float)maxh); // how many pixels must be written together?
        int dn;
        if (maxw<100) { // small images are sampled over 3x3 pixels
        dn=Math.min(1,(int)xd)+2;
        } else {
        dn=Math.min(1,(int)xd)+1;
        }
        for (int i=0;i<small.length;i++) { // for each target pixel
            int tgx=i%maxw;
            int tgy=i/maxw;
            // tgx*iw/maxw is integer division before the float conversion, so it picks the lower
            // source pixel; for example, tgx=7, iw=300 and maxw=60 give 35.
            float srx=tgx*iw/maxw;
            float sry=tgy*ih/maxh;
            int tex=(int)srx;
            int tey=(int)sry;
            int nr=0;
            // Each of the dn×dn samples gets weight 1/dn². Samples outside the image count as 0,
            // which pulls the right and bottom edges toward transparent black.
            float dr=1/ (float)dn/ (float)dn; // divider
            for (int ix=0;ix<dn;ix++) {
                for (int iy=0;iy<dn;iy++) {
                    int px=tex+ix;
                    int py=tey+iy;
                    int c=(px<iw&&py<ih&&px>=0&&py>=0)?orig[px+py*iw]:0; // if possible get pixel
                    int b=c&0xFF; // lowest byte blue
                    int gr=c>>8&0x00FF; // green
                    int r=c>>16&0x00FF; // red
                    int a=c>>>24; // for alpha
                    // int times float truncates, so 255 at dn=3 contributes 28 per sample.
                    b*=dr;
                    r*=dr;
                    gr*=dr;
                    a*=dr;
                    if (b>0x00FF) {
                        b=0xFF;
                    }
                    if (gr>0x00FF) {
                        gr=0xFF;
                    }
                    if (r>0x00FF) {
                        r=0xFF;
                    }
                    if (a>0x00FF) {
                        a=0xFF;
                    }
                    // Each weighted channel is at most 255/dn², so even the full sum (9×28=252 at
                    // dn=3, 4×63=252 at dn=2) never carries into the next channel; an alpha sum at
                    // or above 128 makes the int negative but leaves the bit pattern intact.
                    c=b+ (gr<<8)+ (r<<16)+ (a<<24);
                    nr+=c;
                }
            }
            small[tgx+tgy*maxw]=nr;
        }
        Image direct;
        // Shifting by half the width and height centres the image on (x,y).
        if ((direct=Image.createRGBImage(small,maxw,maxh))!=null) {
            g.drawImage(direct, x-direct.getWidth()/2,y-direct.getHeight()/2);
        }
        // The debug outline shows the target box, centered the same way.
        if (Debug.isEnabled()) {
            g.setColor(Debug.highlightColor);
            g.drawRect(x-(width>>1),y-(height>>1),width,height);
        }
    }

    public final String toString() {
        return "image orig="+origin.toString()+" size="+size.toString();
    }
}
