// Stands in for androidx.compose.ui.text.font.ResourceFont (M0.S_2). R8 dropped its resource id, the kit's
// variable Inter file, which is not shipped: the font is the system's Inter by name at the given weight, style and
// axes, which Skia replaces with the platform's sans-serif where Inter is not installed.
@file:OptIn(ExperimentalTextApi::class)

package M0

import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.platform.SystemFont

class S_2(weight: K_2, style: Int, settings: I, loadingStrategy: Int) {
    @JvmField val real: Font = SystemFont("Inter", weight.real, FontStyle(style), settings.real)
}
