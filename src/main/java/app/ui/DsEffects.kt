package app.ui

import androidx.compose.foundation.border
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.onLongClick
import androidx.compose.ui.unit.dp

// The composed factories and semantics blocks DsUtils.optionsMenuButton hands to the minified
// composed()/semantics(), on real Compose.

/** While the element has focus, a ring in the accent colour around [shape] (FocusModifierLambda's kind 1). */
class ShapeEffect(kind: Int, private val shape: Shape) : p3.f_2 {
    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? = a0.q_2.wrap(
        (modifier as Modifier).composed {
            var focused by remember { mutableStateOf(false) }
            onFocusChanged { focused = it.isFocused }
                .then(if (focused) Modifier.border(Sizes.Medium.dp, ThemeManager.current().accent, shape) else Modifier)
        }
    )
}

/** The element shrinks to [scale] while pressed and enabled ([pressFeedback], PressModifierLambda's job). */
class PressScaleEffect(private val source: u.k_2, private val enabled: Boolean, private val scale: Float) : p3.f_2 {
    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? =
        a0.q_2.wrap((modifier as Modifier).pressFeedback(source.real, enabled, scale))
}

/** The element's long click, labelled [label], for accessibility services. */
class LongClickSemantics(private val label: String, private val onLongClick: () -> Unit, kind: Int) : p3.c_2 {
    override fun invoke(receiver: Any?): Any? {
        (receiver as F0.A_2).real.onLongClick(label) { onLongClick(); true }
        return Unit
    }
}
