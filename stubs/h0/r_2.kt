// Stands in for androidx.compose.ui.graphics.Brush.Companion (h0.r_2): the defaulted gradients over boxed colours.
package h0

import androidx.compose.ui.graphics.Brush

class r_2 {
    companion object {
        /** horizontalGradient(colors, startX, endX). */
        @JvmStatic fun a(companion: r_2, colors: List<A_2>, startX: Float, endX: Float): Brush =
            Brush.horizontalGradient(colors.map { A_2.color(it.a) }, startX, endX)

        /** verticalGradient(colors). */
        @JvmStatic fun d(companion: r_2, colors: List<A_2>): Brush = Brush.verticalGradient(colors.map { A_2.color(it.a) })
    }
}
