package app.ui

/**
 * One smoothed corner of [RoundedCornerShape], in the corner's local coordinates: the straight run
 * before the curve, the curve's handle, the point where the circular arc starts, the corner's whole
 * extent along each side, the arc's chord, radius and angle in degrees.
 */
class CornerGeometry(
    @JvmField val firstOffset: Float,
    @JvmField val handleLength: Float,
    @JvmField val arcStartX: Float,
    @JvmField val arcStartY: Float,
    @JvmField val extent: Float,
    @JvmField val arcChord: Float,
    @JvmField val radius: Float,
    @JvmField val arcAngle: Float,
)
