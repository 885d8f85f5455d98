// Stands in for androidx.compose.ui.text.input's VisualTransformation (N0.P_2), its Companion holder (N0.O_2:
// `b` is None), PasswordVisualTransformation (N0.A_2) and KeyboardType's equals on the unboxed values (N0.t_2.a).
package N0

import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

typealias P_2 = VisualTransformation

typealias A_2 = PasswordVisualTransformation

object O_2 {
    @JvmField val b: VisualTransformation = VisualTransformation.None
}

object t_2 {
    @JvmStatic fun a(type: Int, other: Int): Boolean = type == other
}
