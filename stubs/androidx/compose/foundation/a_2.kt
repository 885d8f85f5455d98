// Stands in for foundation's BackgroundKt and ClickableKt, merged under the minified name
// androidx.compose.foundation.a_2: b is Modifier.background(color, shape), c and d clickable (d with enabled and the label defaulted), f
// combinedClickable (the caller gives the long click's haptic itself).
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object a_2 {
    @JvmStatic fun b(m: Modifier, color: Long, shape: Shape): a0.q_2 = a0.q_2.wrap(m.background(h0.A_2.color(color), shape))
    @JvmStatic fun c(m: Modifier, source: u.k_2, indication: Indication?, enabled: Boolean, onClickLabel: String?, role: F0.k_2?, onClick: () -> Unit): a0.q_2 =
        a0.q_2.wrap(m.clickable(source.real, indication, enabled, onClickLabel, role?.real, onClick))

    @JvmStatic fun d(m: Modifier, source: u.k_2, indication: Indication?, enabled: Boolean, role: F0.k_2?, onClick: () -> Unit, mask: Int): a0.q_2 =
        c(m, source, indication, true, null, role, onClick)

    @JvmStatic fun f(
        m: Modifier, source: u.k_2, indication: Indication?, enabled: Boolean, onClickLabel: String?, role: F0.k_2?,
        onLongClickLabel: String?, onLongClick: () -> Unit, onClick: () -> Unit, mask: Int,
    ): a0.q_2 = a0.q_2.wrap(
        m.combinedClickable(source.real, indication, enabled, onClickLabel, role?.real, onLongClickLabel, onLongClick, hapticFeedbackEnabled = false, onClick = onClick)
    )
}
