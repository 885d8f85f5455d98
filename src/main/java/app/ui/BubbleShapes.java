/*
 * Precomputes a set of rounded shapes from the given radii in the constructor, so later readers
 * only touch final fields. Each single-radius shape comes from B.e_2.a, and defaultShape depends
 * on whether a cornerStyle is supplied.
 */
package app.ui;

public final class BubbleShapes {
    public final B.d_2 bottomEndShape;
    public final float bottomEndRadius;
    public final B.d_2 bottomStartShape;
    public final float bottomStartRadius;
    public final B.d_2 defaultShape;
    public final B.d_2 fullShape;
    public final float fullRadius;
    public final B.d_2 topEndShape;
    public final float topEndRadius;
    public final B.d_2 topStartShape;
    public final float topStartRadius;
    public final B.d_2 topRoundedShape;

    public BubbleShapes(float topStartRadius, float topEndRadius, float bottomEndRadius, float bottomStartRadius, float fullRadius, T0.g_2 cornerStyle) {
        this.topStartRadius = topStartRadius;
        this.topEndRadius = topEndRadius;
        this.bottomEndRadius = bottomEndRadius;
        this.bottomStartRadius = bottomStartRadius;
        this.fullRadius = fullRadius;
        this.topStartShape = B.e_2.a(topStartRadius);
        this.topEndShape = B.e_2.a(topEndRadius);
        this.bottomEndShape = B.e_2.a(bottomEndRadius);
        this.bottomStartShape = B.e_2.a(bottomStartRadius);
        this.fullShape = B.e_2.a(fullRadius);
        // Only the first two corner arguments get fullRadius and the last two get 0; with
        // fullRadius 16 the corners are 16, 16, 0 and 0.
        this.topRoundedShape = new B.d_2(new B.b_2(fullRadius), new B.b_2(fullRadius), new B.b_2(0.0F), new B.b_2(0.0F));
        // Without a corner style every corner is 50% rounded.
        if (cornerStyle != null) {
            // With a cornerStyle, its h value is the one radius used for every corner.
            this.defaultShape = B.e_2.a(cornerStyle.h);
        } else {
            B.c_2 halfCorner = new B.c_2(50);
            this.defaultShape = new B.d_2(halfCorner, halfCorner, halfCorner, halfCorner);
        }
    }
}
