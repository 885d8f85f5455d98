// Stands in for foundation-layout's window-insets padding statics (v.e_2): f is imePadding, h navigationBarsPadding.
package v

import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

object e_2 {
    @JvmStatic fun f(modifier: Modifier): Modifier = modifier.imePadding()
    @JvmStatic fun h(modifier: Modifier): Modifier = modifier.navigationBarsPadding()
}
