package `fun`.harshit.studymedia.ui

/** Content type for home tiles: every tile has none. */
internal object YtHomeNullContentType : (YtTileData) -> Nothing? {
    /**
     * Null gives every home tile the same content type, so any tile can reuse another's
     * composition.
     */
    override fun invoke(d: YtTileData): Nothing? = null
}
