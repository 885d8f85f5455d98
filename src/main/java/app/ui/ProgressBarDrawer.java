/*
 * Draws a rounded bar in color across the full draw width. While progress is above zero, it then
 * draws a faint shadow and a rounded fill in trackColor on top. Both animated values are read
 * through d(): the fill starts at the track value plus an inset, and its width comes from the
 * progress value.
 */
package app.ui;

public final class ProgressBarDrawer implements p3.c_2 {
    public final long color;
    public final p.c_2 progress;
    public final p.c_2 track;
    public final long trackColor;

    public ProgressBarDrawer(long color, p.c_2 progress, p.c_2 track, long trackColor) {
        this.color = color;
        this.progress = progress;
        this.track = track;
        this.trackColor = trackColor;
    }

    @Override
    public final Object invoke(Object scope) {
        j0.f_2 drawScope = (j0.f_2) scope;
        float height = g0.o_2.b(drawScope.d());
        // The bar height comes from g0.j_2.m, applied to the larger of w(32) and height minus
        // twice w(4), and to the height floored at zero.
        float barHeight = g0.j_2.m(Math.max(drawScope.w(32), height - (drawScope.w(4) * 2.0f)), Math.max(height, 0.0f));
        // top is half the leftover height, passed through g0.j_2.k with 0, and the bar is drawn at
        // that vertical offset.
        float top = g0.j_2.k((g0.o_2.b(drawScope.d()) - barHeight) / 2.0f, 0.0f);
        long barOffset = g0.g_2.e(0.0f, top);
        long barSize = g0.p_2.d(g0.o_2.d(drawScope.d()), barHeight);
        long color = this.color;
        float radius = barHeight / 2.0f;
        j0.f_2.s0(drawScope, color, barOffset, barSize, d3.r_2.b(radius, radius), null, 240);
        p.c_2 progress = this.progress;
        if (((Number) progress.d()).floatValue() > 0.0f) {
            float inset = drawScope.w(2);
            float trackValue = ((Number) this.track.d()).floatValue();
            float progressValue = ((Number) progress.d()).floatValue();
            float fillStart = trackValue + inset;
            float doubleInset = 2.0f * inset;
            // Example: with inset 2, track 10 and progress 50, the fill starts at 12, and its
            // width is 50 - 4 = 46 before g0.j_2.k with 0 is applied.
            float fillWidth = g0.j_2.k(progressValue - doubleInset, 0.0f);
            float fillHeight = g0.j_2.k(barHeight - doubleInset, 0.0f);
            long shadowColor = h0.A_2.b(0.1f, h0.A_2.b);
            // shadow drawn slightly below the filled part
            long shadowOffset = g0.g_2.e(fillStart, drawScope.w(1) + (top + inset));
            long shadowSize = g0.p_2.d(fillWidth, fillHeight);
            float fillRadius = fillHeight / 2.0f;
            j0.f_2.s0(drawScope, shadowColor, shadowOffset, shadowSize, d3.r_2.b(fillRadius, fillRadius), null, 240);
            long fillOffset = g0.g_2.e(fillStart, top + inset);
            long fillSize = g0.p_2.d(fillWidth, fillHeight);
            long fillCornerRadius = d3.r_2.b(fillRadius, fillRadius);
            j0.f_2.s0(drawScope, this.trackColor, fillOffset, fillSize, fillCornerRadius, null, 240);
        }
        return c3.F_2.a;
    }
}
