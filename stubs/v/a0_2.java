// Stands in for androidx.compose.foundation.layout.RowKt (v.a0_2): the row measure policy.
package v;

public final class a0_2 {
    private a0_2() {}
    /**
     * Any composer other than an O.r_2 throws ClassCastException here.
     */
    public static androidx.compose.ui.layout.MeasurePolicy a(androidx.compose.foundation.layout.Arrangement.Horizontal arrangement, androidx.compose.ui.Alignment.Vertical alignment, O.n_2 composer, int changed) {
        return androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(arrangement, alignment, ((O.r_2) composer).real, changed);
    }
}
