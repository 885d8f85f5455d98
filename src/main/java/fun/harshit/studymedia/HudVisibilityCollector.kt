/*
 * Shows the activity's HUD view for each true value. For each false it sets GONE, which takes the
 * view out of layout rather than only hiding it.
 */
package `fun`.harshit.studymedia

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class HudVisibilityCollector(
    private val activity: YtPlayerActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.hudView.visibility = if (value) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
