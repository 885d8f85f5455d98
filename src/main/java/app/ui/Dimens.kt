package app.ui

/** The kit's screen paddings in dp, from the active theme pack's spacing. */
object Dimens {
    /** The side margin of a screen's content. */
    @JvmStatic fun horizontalPadding(): Float = ThemeSpacing.getPadding()

    /** The room left under a screen's content. */
    @JvmStatic fun bottomPadding(): Float = ThemeSpacing.getPadding()

    /** The gap between the children of a spaced column. */
    @JvmStatic fun spacing(): Float = ThemeSpacing.getGutter()

    /** The room above a column's content and above its caption: the spaced column's gap. */
    @JvmStatic fun topPadding(): Float = spacing()

    /** A leading icon's size. */
    @JvmField val iconSize: Float = IconSize.value
}
