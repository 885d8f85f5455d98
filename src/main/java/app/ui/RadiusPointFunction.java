/*
 * Top-left corner transform for RoundedCornerShape that maps (a, b) to (b, radius − a). With
 * radius 10, (3, 0) becomes (0, 7).
 */
package app.ui;

public final class RadiusPointFunction implements p3.e_2 {
    public final float radius;

    public RadiusPointFunction(float f) {
        this.radius = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        float fFloatValue = (Float) obj;
        return new g0.f_2(g0.g_2.e((Float) obj2, this.radius - fFloatValue));
    }
}
