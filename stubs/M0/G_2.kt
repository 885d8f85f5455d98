// Stands in for FontVariation.SettingFloat (M0.G_2): FontVariation.Setting(axis, value).
package M0

import androidx.compose.ui.text.font.FontVariation

class G_2(axis: String, value: Float) : F_2(FontVariation.Setting(axis, value))
