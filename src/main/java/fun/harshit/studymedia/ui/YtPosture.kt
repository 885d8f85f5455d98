package `fun`.harshit.studymedia.ui

/** Foldable posture: whether it is tabletop and where the fold starts, in pixels. */
class YtPosture(val tabletop: Boolean, val foldTopPx: Float)
