// Stands in for androidx.compose.foundation.text.KeyboardOptions (C.v0): holds the real options.
package C

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType

class v0(@JvmField val real: KeyboardOptions) {
    /** KeyboardOptions(keyboardType = ...) as compiled: the type by its value (3 Number, 9 Decimal); the rest defaulted. */
    constructor(unused: Any?, keyboardType: Int, unusedInt: Int, mask: Int) : this(KeyboardOptions(keyboardType = type(keyboardType)))

    /** The keyboard type by its value; the Unspecified type that now stands in the defaults reads as Text (1), the plain type it took over from. */
    @JvmField val c: Int = types.indexOf(real.keyboardType).coerceAtLeast(1)

    companion object {
        private val types = listOf(
            KeyboardType.Unspecified, KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number, KeyboardType.Phone,
            KeyboardType.Uri, KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword, KeyboardType.Decimal,
        )

        /** KeyboardOptions.Default. */
        @JvmField val g = v0(KeyboardOptions.Default)

        fun type(value: Int): KeyboardType = types.getOrElse(value) { KeyboardType.Unspecified }

        /** options.copy(keyboardType = ...), the type by its value. */
        @JvmStatic fun a(options: v0, keyboardType: Int): v0 = v0(options.real.copy(keyboardType = type(keyboardType)))
    }
}
