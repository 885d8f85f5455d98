/*
 * Shows the playlist link field bound to input and filling the full width. The text is read from
 * input on each pass, and err decides one flag of the field.
 */
package `fun`.harshit.studymedia.ui

import app.ui.z1_2

internal class YtLibraryInput(
    private val input: O.l0_2<String>,
    private val err: O.l0_2<String?>,
) : (O.n_2, Int) -> Unit {
    override fun invoke(composer: O.n_2, changed: Int) {
        if ((changed and 3) == 2 && (composer as O.r_2).C()) {
            composer.S()
            return
        }
        val text = input.value
        val impl = composer as O.r_2
        impl.Y(408566868)
        val inputChanged = impl.f(input)
        var onValueChange = impl.N()
        // Rebuilt only when input changes or nothing is stored yet.
        if (inputChanged || onValueChange === O.m_2.b) {
            // Typing clears the previous error
            onValueChange = { value: String ->
                input.value = value
                err.value = null
            }
            impl.i0(onValueChange)
        }
        impl.q(false)
        // The only argument taken from err is whether it holds a value. Typing sets err to null,
        // so that argument turns false on the next pass.
        z1_2.m(
            text, onValueChange as (String) -> Unit, androidx.compose.foundation.layout.c_2.c(a0.q_2.Companion, 1.0f),
            "Playlist link or id", "youtube.com/playlist?list=...", null, null, null, true, 0, 0, null, null, null,
            false, false, err.value != null, null, false, false, false, null, impl,
            100691328, 0, 0, 4128480,
        )
    }
}
