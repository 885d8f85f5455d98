/*
 * Corner transform for RoundedCornerShape with two mappings. Mode 0 maps (a, b) to (offsetX −
 * offsetY + a, b) for the top-right corner, and any other mode maps it to (offsetX − a, offsetY −
 * b) for the bottom-left.
 */
package app.ui;

public final class EdgePointFunction implements p3.e_2 {
    public final int switching_field;
    public final float offsetX;
    public final float offsetY;

    /**
     * The mode comes last in the argument list. With width 100 and extent 10, mode 0 maps (3, 0)
     * to (93, 0).
     */
    public EdgePointFunction(float f, float f2, int i) {
        this.switching_field = i;
        this.offsetX = f;
        this.offsetY = f2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.switching_field;
        float fFloatValue = (Float) obj;
        float fFloatValue2 = (Float) obj2;
        switch (i) {
            case 0:
                return new g0.f_2(g0.g_2.e(this.offsetX - this.offsetY + fFloatValue, fFloatValue2));
            default:
                return new g0.f_2(g0.g_2.e(this.offsetX - fFloatValue, this.offsetY - fFloatValue2));
        }
    }
}
