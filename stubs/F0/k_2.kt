// Stands in for androidx.compose.ui.semantics.Role in its boxed form (F0.k_2): k_2(4) is Role.Tab, k_2(0) Role.Button.
package F0

import androidx.compose.ui.semantics.Role

class k_2(@JvmField val kind: Int) {
    val real: Role get() = roles[kind]

    companion object {
        private val roles = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)
        fun of(role: Role) = k_2(roles.indexOf(role))
    }
}
