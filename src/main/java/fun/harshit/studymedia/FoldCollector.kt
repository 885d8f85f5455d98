/*
 * Turns each window layout report into a fold position on the activity's layout, then has the
 * activity pick its layout mode again. Only a horizontal, half-opened fold passes its top and
 * bottom edges.
 */
package `fun`.harshit.studymedia

import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowLayoutInfo
import kotlinx.coroutines.flow.FlowCollector

class FoldCollector(private val activity: YtPlayerActivity) : FlowCollector<WindowLayoutInfo> {
    override suspend fun emit(value: WindowLayoutInfo) {
        // Tabletop posture: a horizontal fold that is half opened
        val fold = value.displayFeatures.filterIsInstance<FoldingFeature>().firstOrNull {
            it.orientation == FoldingFeature.Orientation.HORIZONTAL && it.state == FoldingFeature.State.HALF_OPENED
        }
        if (fold != null) {
            activity.layout.setFold(fold.bounds.top, fold.bounds.bottom)
        } else {
            // -1, -1 is the no-fold value. updateMode treats foldTop >= 0 as tabletop.
            activity.layout.setFold(-1, -1)
        }
        activity.updateMode()
    }
}
