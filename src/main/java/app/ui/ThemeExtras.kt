/*
 * Holds one theme pack's visual settings as an immutable value: glow and glass values, size and
 * motion scales, style names, optional colour overrides and icon sizes. Equality, hashing and
 * printing are written out by hand over these fields.
 */
package app.ui

class ThemeExtras(
    val glow: Float,
    val glassBlur: Float,
    val glassOpacity: Float?,
    val radiusScale: Float,
    val motionIntensity: Float,
    val density: Float,
    @JvmField val haptics: Boolean,
    val typeStyle: String,
    val corner: String,
    val expressive: Boolean,
    val material: String,
    val motionStyle: String,
    val icons: String,
    val grouped: Boolean,
    val onAccentColor: Int?,
    val scrimColor: Int?,
    val tertiaryColor: Int?,
    val accentColor: Int?,
    @JvmField val iconSizeSmall: Float,
    @JvmField val iconSizeMedium: Float,
    @JvmField val iconSizeLarge: Float
) {
    /**
     * Compares all 21 constructor fields. glassOpacity and the four nullable colours match when
     * both sides are null.
     */
    override fun equals(other: Any?): Boolean =
        other is ThemeExtras &&
            glow == other.glow &&
            glassBlur == other.glassBlur &&
            glassOpacity == other.glassOpacity &&
            radiusScale == other.radiusScale &&
            motionIntensity == other.motionIntensity &&
            density == other.density &&
            haptics == other.haptics &&
            typeStyle == other.typeStyle &&
            corner == other.corner &&
            expressive == other.expressive &&
            material == other.material &&
            motionStyle == other.motionStyle &&
            icons == other.icons &&
            grouped == other.grouped &&
            onAccentColor == other.onAccentColor &&
            scrimColor == other.scrimColor &&
            tertiaryColor == other.tertiaryColor &&
            accentColor == other.accentColor &&
            iconSizeSmall == other.iconSizeSmall &&
            iconSizeMedium == other.iconSizeMedium &&
            iconSizeLarge == other.iconSizeLarge

    /**
     * Builds a list of the same 21 fields that equals compares, in the same order, and returns
     * that list's hash.
     */
    override fun hashCode(): Int =
        listOf(
            glow,
            glassBlur,
            glassOpacity,
            radiusScale,
            motionIntensity,
            density,
            haptics,
            typeStyle,
            corner,
            expressive,
            material,
            motionStyle,
            icons,
            grouped,
            onAccentColor,
            scrimColor,
            tertiaryColor,
            accentColor,
            iconSizeSmall,
            iconSizeMedium,
            iconSizeLarge
        ).hashCode()

    /**
     * Prints only the first fourteen fields. The four colours and three icon sizes are left out,
     * so two unequal instances can print identically.
     */
    override fun toString(): String =
        "ThemeExtras(glow=" + glow + ", glassBlur=" + glassBlur + ", glassOpacity=" + glassOpacity +
            ", radiusScale=" + radiusScale + ", motionIntensity=" + motionIntensity + ", density=" + density +
            ", haptics=" + haptics + ", typeStyle=" + typeStyle + ", corner=" + corner +
            ", expressive=" + expressive + ", material=" + material + ", motionStyle=" + motionStyle +
            ", icons=" + icons + ", grouped=" + grouped + ")"

    /** The pack's onAccent and scrim colours, under the names the theme starter reads. */
    val onPrimaryOverride: Int? get() = onAccentColor
    val scrimOverride: Int? get() = scrimColor

    companion object {
        /**
         * Baseline values: unit scales for glow, radius, motion and density, zero glass blur,
         * haptics on, and null glassOpacity and colour overrides. All three icon sizes are 16.
         */
        val DEFAULT = ThemeExtras(
            glow = 1f,
            glassBlur = 0f,
            glassOpacity = null,
            radiusScale = 1f,
            motionIntensity = 1f,
            density = 1f,
            haptics = true,
            typeStyle = "classic",
            corner = "round",
            expressive = true,
            material = "solid",
            motionStyle = "classic",
            icons = "material",
            grouped = false,
            onAccentColor = null,
            scrimColor = null,
            tertiaryColor = null,
            accentColor = null,
            iconSizeSmall = 16f,
            iconSizeMedium = 16f,
            iconSizeLarge = 16f
        )
    }
}
