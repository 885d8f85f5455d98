// Stands in for the compiled call form of the kit's UiHelpers.statusMessage (named message/style, the composer as n,
// $changed as k, the default mask as l) that list-item content makes: the kit's statusMessage on that composer.
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

fun UiHelpers.statusMessage(message: String, modifier: Modifier, style: MessageKind, n: Composer, k: Int, l: Int) =
    o.S_2.run(O.r_2(n)) { statusMessage(message, modifier, style) }
