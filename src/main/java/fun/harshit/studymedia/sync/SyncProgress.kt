package `fun`.harshit.studymedia.sync

/**
 * Persisted progress cursors, keyed by source.
 */
interface SyncProgress {
    /**
     * Null means no cursor exists for that source.
     */
    fun cursor(source: String): String?
    fun setCursor(source: String, key: String?)
}
