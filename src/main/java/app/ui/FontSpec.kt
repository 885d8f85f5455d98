package app.ui

/** One step of the type scale: size and line height in sp, letter spacing in sp, and weight (100..900). */
class FontSpec(
    @JvmField val fontSize: Float,
    @JvmField val lineHeight: Float,
    @JvmField val letterSpacing: Float,
    @JvmField val fontWeight: Int,
)
