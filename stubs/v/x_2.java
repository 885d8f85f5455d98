// Stands in for androidx.compose.foundation.layout.ColumnKt (v.x_2): the column measure policy.
package v;

public final class x_2 {
    private x_2() {}
    /**
     * Any composer other than an O.r_2 throws ClassCastException here.
     */
    public static androidx.compose.ui.layout.MeasurePolicy a(androidx.compose.foundation.layout.Arrangement.Vertical arrangement, androidx.compose.ui.Alignment.Horizontal alignment, O.n_2 composer, int changed) {
        return androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement, alignment, ((O.r_2) composer).real, changed);
    }
}
