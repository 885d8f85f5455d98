// Stands in for material3's TextFieldDefaults (L.J1_2, `a` the object) and TextFieldKt (L.O1_2): `a` is the filled
// TextField (no defaulted argument), its slots minified content and its options, actions, interaction source
// and colours boxed.
package L

import O.n_2
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

object J1_2 {
    @JvmField val a = TextFieldDefaults
}

object O1_2 {
    /**
     * The three changed flags are ignored here, where the compiled material3 TextField reads them
     * to skip arguments that have not changed.
     */
    @JvmStatic fun a(
        value: String, onValueChange: p3.c_2, modifier: Modifier, enabled: Boolean, readOnly: Boolean, textStyle: TextStyle,
        label: p3.e_2?, placeholder: p3.e_2?, leadingIcon: p3.e_2?, trailingIcon: p3.e_2?, prefix: p3.e_2?, suffix: p3.e_2?,
        supportingText: p3.e_2?, isError: Boolean, visualTransformation: VisualTransformation, keyboardOptions: C.v0,
        keyboardActions: C.t0_2, singleLine: Boolean, maxLines: Int, minLines: Int, interactionSource: u.k_2, shape: Shape,
        colors: D1_2, composer: n_2, changed: Int, changed1: Int, changed2: Int,
    ) = o.S_2.run(composer) {
        TextField(
            value, { onValueChange.invoke(it) }, modifier, enabled, readOnly, textStyle,
            label?.let { { app.ui.z1_2.show(it) } }, placeholder?.let { { app.ui.z1_2.show(it) } },
            leadingIcon?.let { { app.ui.z1_2.show(it) } }, trailingIcon?.let { { app.ui.z1_2.show(it) } },
            prefix?.let { { app.ui.z1_2.show(it) } }, suffix?.let { { app.ui.z1_2.show(it) } },
            supportingText?.let { { app.ui.z1_2.show(it) } }, isError, visualTransformation, keyboardOptions.real,
            keyboardActions.real, singleLine, maxLines, minLines, interactionSource.real, shape, colors.real,
        )
    }
}
