// Stands in for MaterialThemeKt (L.W_2): a is MaterialTheme, its content a minified lambda run with the real composer.
package L

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.currentComposer

object W_2 {
    @JvmStatic fun a(colorScheme: C_2, shapes: Shapes, typography: Typography, content: p3.e_2, composer: O.n_2, changed: Int) =
        o.S_2.run(composer) { MaterialTheme(colorScheme.real, shapes, typography) { content.invoke(O.r_2(currentComposer), 0) } }
}
