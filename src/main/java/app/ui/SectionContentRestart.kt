/*
 * Holds one SectionContent call's arguments so its scope can run it again. On each run it ORs 1
 * into the stored changed flags and ignores invoke's own changed argument.
 */
package app.ui

import androidx.compose.ui.Modifier

/** Re-runs [ComposeSection.SectionContent] with the same arguments when its scope recomposes. */
class SectionContentRestart(
    private val text: String,
    private val modifier: Modifier,
    private val color: Long,
    private val changed: Int,
    private val defaults: Int,
) : p3.e_2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        ComposeSection.SectionContent(O.d_2.b0(this.changed or 1), defaults, color, composer as O.n_2, modifier, text)
        return c3.F_2.a
    }
}
