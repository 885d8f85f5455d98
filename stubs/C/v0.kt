// Stands in for androidx.compose.foundation.text.KeyboardOptions (C.v0): holds the real options.
package C

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType

class v0(@JvmField val real: KeyboardOptions) {
    /** KeyboardOptions(keyboardType = ...) as compiled: the type by its value (3 Number, 9 Decimal); the rest defaulted. */
    constructor(unused: Any?, keyboardType: Int, unusedInt: Int, mask: Int) : this(KeyboardOptions(keyboardType = type(keyboardType)))

    companion object {
        private val types = listOf(
            KeyboardType.Unspecified, KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number, KeyboardType.Phone,
            KeyboardType.Uri, KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword, KeyboardType.Decimal,
        )

        fun type(value: Int): KeyboardType = types.getOrElse(value) { KeyboardType.Unspecified }
    }
}
