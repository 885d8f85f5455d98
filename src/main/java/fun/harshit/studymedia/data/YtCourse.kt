/*
 * Describes a course of videos and derives its cover, load state, video lookup by id and loaded
 * item count.
 */
package `fun`.harshit.studymedia.data

data class YtCourse(
    val id: String, val title: String, val channel: String,
    val thumb: String, val totalDurationSec: Int,
    val items: List<YtVideo>,
    val sample: Boolean = false,
    val single: Boolean = false,
    val addedAt: Long = 0,
    val fetchedAt: Long = 0,
    // 0 = unknown
    val serverTotal: Int = 0
) {
    /**
     * Uses the first item's thumbUrl when thumb is blank, and an empty string if there are no
     * items.
     */
    val coverUrl get() = thumb.ifBlank { items.firstOrNull()?.thumbUrl.orEmpty() }
    // No items in the list yet, but the server reports some
    val notLoaded get() = items.isEmpty() && serverTotal > 0
    fun video(id: String?) = id?.let { v -> items.firstOrNull { it.id == v } }
    val total get() = items.size
}
