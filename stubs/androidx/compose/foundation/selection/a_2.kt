// Stands in for foundation's SelectableKt under its minified name (androidx.compose.foundation.selection.a_2):
// a is Modifier.selectable with no indication, enabled.
package androidx.compose.foundation.selection

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic fun a(m: Modifier, selected: Boolean, source: u.k_2, role: F0.k_2?, onClick: () -> Unit): a0.q_2 =
        a0.q_2.wrap(m.selectable(selected, source.real, null, true, role?.real, onClick))
}
