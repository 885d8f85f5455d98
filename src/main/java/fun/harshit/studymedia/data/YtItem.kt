package `fun`.harshit.studymedia.data

/** A video or channel search hit. */
data class YtItem(
    val kind: String, // "video" | "channel"
    val id: String,
    val title: String,
    val channel: String = "",
    /** The video's channel id. */
    val channelId: String = "",
    /** The video's channel thumbnail. */
    val channelThumb: String = "",
    val thumb: String = "",
    val durationSec: Int = 0,
    val views: Long? = null,
    val publishedAt: String = "",
    val isShort: Boolean = false,
    /** Videos in a channel hit; not shown for videos. */
    val count: Int? = null,
) {
    /** The Shorts cover image for this id. */
    val shortUrl: String get() = "https://i.ytimg.com/vi/$id/oar2.jpg"

    /** The thumbnail, or one derived from the id for a video. */
    val thumbUrl: String
        get() = thumb.ifBlank { if (isVideo) "https://i.ytimg.com/vi/$id/mqdefault.jpg" else "" }

    /**
     * A kind other than "channel" or "video" is neither: thumbUrl stays blank unless thumb is set,
     * and meta() shows count as plain "N videos" without ytCount.
     */
    val isChannel: Boolean get() = kind == "channel"
    /**
     * A video hit never shows count in meta().
     */
    val isVideo: Boolean get() = kind == "video"

    /** The metadata line. Each part appears only when it is present. */
    fun meta(): String =
        listOfNotNull(
            channel.takeIf { it.isNotBlank() && !isChannel },
            views?.let { "${ytCount(it)} views" },
            ytPublished(publishedAt).takeIf { it.isNotBlank() },
            count?.takeIf { isVideo.not() }?.let { if (isChannel) "${ytCount(it.toLong())} videos" else "$it videos" },
        ).joinToString("  ·  ")
}
