// Stands in for androidx.compose.material3.TextKt (L.S1_2): b is Text, its default mask applied, on the real composer.
package L

import O.n_2
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

object S1_2 {
    private val boxUnit = TextUnit::class.java.getMethod("box-impl", Long::class.javaPrimitiveType)
    private fun unit(packed: Long) = boxUnit.invoke(null, packed) as TextUnit

    /** Text(...) with bit i of [defaults] meaning "use the default for parameter i". */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?,
        composer: n_2, changed: Int, changed1: Int, defaults: Int,
    ) {
        fun given(i: Int) = defaults and (1 shl i) == 0
        o.S_2.run(composer) {
            // Overflow values other than 2 and 3 all give Clip here, where the library passes a
            // TextOverflow value through as given. A null modifier or style falls back to its
            // default even when its bit is clear.
            Text(
                text,
                modifier = if (given(1) && modifier != null) modifier else Modifier,
                color = if (given(2)) h0.A_2.color(color) else Color.Unspecified,
                fontSize = if (given(3)) unit(fontSize) else TextUnit.Unspecified,
                fontStyle = if (given(4)) fontStyle as FontStyle? else null,
                fontWeight = if (given(5)) (fontWeight as? M0.K_2)?.real ?: fontWeight as FontWeight? else null,
                fontFamily = if (given(6)) fontFamily as FontFamily? else null,
                letterSpacing = if (given(7)) unit(letterSpacing) else TextUnit.Unspecified,
                textDecoration = if (given(8)) textDecoration as TextDecoration? else null,
                textAlign = if (given(9)) (textAlign as S0.w_2?)?.real() else null,
                lineHeight = if (given(10)) unit(lineHeight) else TextUnit.Unspecified,
                overflow = if (given(11)) when (overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip } else TextOverflow.Clip,
                softWrap = if (given(12)) softWrap else true,
                maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
                minLines = if (given(14)) minLines else 1,
                onTextLayout = if (given(15)) onTextLayout as ((TextLayoutResult) -> Unit)? else null,
                style = if (given(16) && style != null) (style as? H0.U_2)?.real ?: style as TextStyle else LocalTextStyle.current,
            )
        }
    }
}
