// Stands in for androidx.compose.ui.semantics.SemanticsPropertiesKt (F0.y_2): the setters the code calls.
package F0

import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.selected

object y_2 {
    /** $$delegatedProperties: only indexed (0 stateDescription, 1 progressBarRangeInfo, 25 customActions), never read. */
    @JvmField val a = arrayOfNulls<v3.i_2>(26)
    @JvmStatic fun e(text: String, receiver: A_2) { receiver.real.contentDescription = text }
    @JvmStatic fun d(receiver: A_2) = receiver.real.heading()
    @JvmStatic fun i(receiver: A_2, selected: Boolean) { receiver.real.selected = selected }
}
