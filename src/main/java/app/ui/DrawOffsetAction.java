/*
 * Reads two float states and a threshold. It passes the negated g0.j_2.m(start, end + threshold)
 * to layer.r. It then passes to layer.a a value that falls as the start state's ratio to the
 * threshold grows.
 */
package app.ui;

public final class DrawOffsetAction implements p3.c_2 {
    public final O.h0_2 startState;
    public final float threshold;
    public final O.h0_2 endState;

    public DrawOffsetAction(O.h0_2 startState, float threshold, O.h0_2 endState) {
        this.startState = startState;
        this.threshold = threshold;
        this.endState = endState;
    }

    @Override
    public final Object invoke(Object obj) {
        float progress;
        h0.l0_2 layer = (h0.l0_2) obj;
        O.p0_2 start = (O.p0_2) this.startState;
        float startValue = start.k();
        float endValue = ((O.p0_2) this.endState).k();
        float limit = this.threshold;
        layer.r(-g0.j_2.m(startValue, endValue + limit));
        float current = start.k();
        // A threshold of zero or less counts as full progress and skips the division.
        if (limit <= 0.0f) {
            progress = 1.0f;
        } else {
            progress = g0.j_2.p(current / limit, 0.0f, 1.0f);
        }
        // Progress is scaled by 1.4 before it is subtracted from 1, so 1 − 1.4 × progress reaches
        // 0 at progress 1/1.4 ≈ 0.714. Progress 0.5 gives 1 − 0.7 = 0.3.
        float alpha = g0.j_2.p(1.0f - (progress * 1.4f), 0.0f, 1.0f);
        layer.a(alpha);
        return c3.F_2.a;
    }
}
