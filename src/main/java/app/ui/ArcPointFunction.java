/*
 * Maps a corner-local point (a, b) to (centerX − b, centerY − radius + a) for RoundedCornerShape's
 * bottom-right corner. With center (100, 50) and radius 10, (3, 0) becomes (100, 43).
 */
package app.ui;

public final class ArcPointFunction implements p3.e_2 {
    public final float centerX;
    public final float centerY;
    public final float radius;

    public ArcPointFunction(float f, float f2, float f3) {
        this.centerX = f;
        this.centerY = f2;
        this.radius = f3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        float fFloatValue = (Float) obj;
        float fFloatValue2 = (Float) obj2;
        return new g0.f_2(g0.g_2.e(this.centerX - fFloatValue2, this.centerY - this.radius + fFloatValue));
    }
}
