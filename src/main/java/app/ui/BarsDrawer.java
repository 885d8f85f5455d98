/*
 * Makes one j0.f_2.k call per entry of the holder's samples array, all in the same colour and with
 * a stroke of at least 1. Each sample is the y value, and the peaks entry at the same index is an
 * inset applied at one end. In left-to-right layout the inset moves the start x; in right-to-left
 * layout it shortens the end x instead.
 */
package app.ui;

public final class BarsDrawer implements p3.c_2 {
    public final FloatBufferHolder bars;
    public final long color;

    public BarsDrawer(FloatBufferHolder bars, long color) {
        this.bars = bars;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj) {
        j0.f_2 scope = (j0.f_2) obj;
        FloatBufferHolder holder = bars;
        // The result of version.k() is discarded; only the call itself is made before the loop.
        holder.version.k();
        float strokeWidth = Math.max(1.0f, scope.w((float) 0.5d));
        boolean isRtl = scope.getLayoutDirection() == T0.r_2.Rtl;
        int count = holder.samples.length;
        // peaks is indexed with the length of samples, so it must be at least as long as samples
        // or the loop throws ArrayIndexOutOfBoundsException.
        for (int index = 0; index < count; index++) {
            float y = holder.samples[index];
            float inset = holder.peaks[index];
            float startX = isRtl ? 0.0f : inset;
            float endX = g0.o_2.d(scope.d());
            // Example: with an inset of 12 and g0.o_2.d(scope.d()) equal to W, right-to-left gives
            // a line from 0 to W − 12, and left-to-right gives one from 12 to W.
            if (isRtl) {
                endX -= inset;
            }
            float top = y - strokeWidth / 2.0f;
            long start = g0.g_2.e(startX, top);
            long end = g0.g_2.e(endX, top);
            j0.f_2.k(scope, this.color, start, end, strokeWidth);
        }
        return c3.F_2.a;
    }
}
