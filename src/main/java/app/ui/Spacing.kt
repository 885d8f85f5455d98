package app.ui

/** The kit's gaps in dp as the Java lambdas read them. */
object Spacing {
    /** The gap after a leading icon or text. */
    @JvmStatic fun iconGap(): Float = SpaceSmall.value
}
