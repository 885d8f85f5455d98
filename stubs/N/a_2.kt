// Stands in for material3's ColorDarkTokens (N.a_2, internal): the dark scheme's default colours, packed,
// read from the public darkColorScheme().
package N

import androidx.compose.material3.darkColorScheme

object a_2 {
    private val dark = darkColorScheme()
    @JvmField val a = dark.inverseOnSurface.value.toLong()
    @JvmField val b = dark.inversePrimary.value.toLong()
    @JvmField val c = dark.inverseSurface.value.toLong()
    @JvmField val d = dark.onTertiary.value.toLong()
    @JvmField val e = dark.onTertiaryContainer.value.toLong()
    @JvmField val f = dark.surfaceBright.value.toLong()
    @JvmField val g = dark.surfaceContainerLowest.value.toLong()
    @JvmField val h = dark.surfaceDim.value.toLong()
    @JvmField val i = dark.tertiary.value.toLong()
    @JvmField val j = dark.tertiaryContainer.value.toLong()
}
