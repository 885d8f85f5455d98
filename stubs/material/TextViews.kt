// Stands in for androidx.compose.material3.TextKt under the invented name material.TextViews: text is
// Text with its default mask (L.S1_2.b), on the composer behind runtime.UiComposer.
package material

import androidx.compose.ui.Modifier

object TextViews {
    @JvmStatic fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?,
        composer: runtime.UiComposer, changed: Int, changed1: Int, defaults: Int,
    ) = L.S1_2.b(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, onTextLayout, style, composer as O.n_2, changed, changed1, defaults,
    )
}
