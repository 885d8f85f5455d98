package `fun`.harshit.studymedia.ui

import `fun`.harshit.studymedia.data.YtItem

/** Content type for shelf items: every item has none. */
internal object ItemShelfNullContentType : (YtItem) -> Nothing? {
    /**
     * Null gives every shelf item the same content type, so any item can reuse another's
     * composition.
     */
    override fun invoke(i: YtItem): Nothing? = null
}
