// Stands in for androidx.compose.foundation.layout.BoxKt (v.q_2): the box measure policy and an empty Box.
package v;

public final class q_2 {
    private q_2() {}
    public static androidx.compose.ui.layout.MeasurePolicy e(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) {
        return androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
    public static void a(androidx.compose.ui.Modifier modifier, O.n_2 composer, int changed) {
        androidx.compose.foundation.layout.BoxKt.Box(modifier, ((O.r_2) composer).real, changed);
    }
}
