// Stands in for FontVariation.weight (M0.H): the 'wght' axis setting.
package M0

import androidx.compose.ui.text.font.FontVariation

class H(weight: Int) : F_2(FontVariation.weight(weight))
