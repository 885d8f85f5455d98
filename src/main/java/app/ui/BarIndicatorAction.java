/*
 * Computes a progress value, then makes two calls on the given scope. When isActive is set,
 * progress is 1 and the indicator state is not read. Otherwise progress comes from the state's k()
 * value divided by fraction. The first call, j0.f_2.a0, receives 0.88 × progress combined with
 * startTime through h0.A_2.b. The second, j0.f_2.k, receives progress combined with endTime, a
 * stroke width and two points near the bottom.
 */
package app.ui;

public final class BarIndicatorAction implements p3.c_2 {
    public final O.h0_2 target;
    public final boolean isActive;
    public final float fraction;
    public final long startTime;
    public final long endTime;

    public BarIndicatorAction(boolean isActive, O.h0_2 indicator, float fraction, long startTime, long endTime) {
        this.target = indicator;
        this.isActive = isActive;
        this.fraction = fraction;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final Object invoke(Object obj) {
        j0.f_2 scope = (j0.f_2) obj;
        float progress;
        if (this.isActive) {
            progress = 1.0f;
        } else {
            float current = ((O.p0_2) target).k();
            float limit = this.fraction;
            // A fraction of zero or less counts as full progress, so the division below never runs
            // with a zero or negative divisor.
            if (limit <= 0.0f) {
                progress = 1.0f;
            } else {
                // Example: a current value of 30 with fraction 60 gives the ratio 0.5, which goes
                // to g0.j_2.p with the bounds 0 and 1.
                progress = g0.j_2.p(current / limit, 0.0f, 1.0f);
            }
        }
        j0.f_2.a0(0.0f, 126, h0.A_2.b(0.88f * progress, this.startTime), 0L, scope);
        // Math.max keeps the stroke at 1 or more, whatever scope.w(0.5) returns.
        float strokeWidth = Math.max(1.0f, scope.w((float) 0.5d));
        long lineColor = h0.A_2.b(progress, this.endTime);
        float height = g0.o_2.b(scope.d());
        // Both end points have half the stroke subtracted from their y, which raises the line by
        // half its own width.
        float halfStroke = strokeWidth / 2.0f;
        // 底部分隔线
        j0.f_2.k(scope, lineColor, g0.g_2.e(0.0f, height - halfStroke),
                g0.g_2.e(g0.o_2.d(scope.d()), g0.o_2.b(scope.d()) - halfStroke), strokeWidth);
        return c3.F_2.a;
    }
}
