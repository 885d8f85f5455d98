/*
 * Builds every result from a fixed in-memory list of six videos, so search, home shelves, shorts
 * and suggestions run with no I/O. search picks its branch by type: "channel" ignores the query,
 * "playlist" puts the query into one title, and any other type filters videos by title words.
 * Every page is built with a null second argument.
 */
package `fun`.harshit.studymedia.data

import java.util.Locale
import java.util.Random

// offline demo feed
object MockYtFeed {
    /**
     * Ids are zero-padded to two digits and cut to 11 chars, channel ids to 24. The day digit is
     * (i % 8) + 1, so it stays 1 to 8.
     */
    private fun v(i: Int, title: String, ch: String, dur: Int, views: Long, short: Boolean = false) = YtItem(
        "video", "MOCKvideo%02d".format(Locale.ROOT, i).take(11), title, ch, ("UCmock" + ch).take(24), "", "", dur, views,
        "2026-10-0${(i % 8) + 1}", short
    )

    /**
     * Channels repeat across items, so the channel branch of search yields four distinct entries
     * in first-seen order.
     */
    private val items = listOf(
        v(1, "Consistent hashing explained", "ByteLab", 612, 182000),
        v(2, "Dynamic programming patterns in 20 minutes", "CodeCraft", 1260, 954000),
        v(3, "Design a rate limiter", "SysDesign Daily", 880, 66000),
        v(4, "How databases index data", "ByteLab", 1520, 310000),
        v(5, "Binary search on the answer", "CodeCraft", 540, 120000),
        v(6, "Kafka in 100 seconds", "Fireship", 120, 2400000),
    )

    fun search(q: String, type: String): YtPage = when (type) {
        "channel" -> YtPage(items.map { it.channel }.toSet().map { c ->
            YtItem("channel", ("UCmock" + c).take(24), c, count = 120)
        }, null)
        "playlist" -> YtPage(listOf(YtItem("playlist", "PLmock0000000001", "$q: the full playlist", "ByteLab", count = 24)), null)
        else -> {
            // Splitting on single spaces and dropping empty pieces makes doubled or edge spaces
            // harmless.
            val words = q.trim().lowercase().split(" ").filter { it.isNotEmpty() }
            // One-letter words are skipped: "a rate" keeps only "rate" and matches video 3.
            val hit = items.filter { w -> words.any { x -> x.length > 1 && w.title.lowercase().contains(x) } }
            // When nothing matches, including an empty query, the whole list comes back.
            YtPage(if (hit.isEmpty()) items else hit, null)
        }
    }

    /**
     * Random(3) is seeded, so the shuffled shelf has the same order on each call.
     */
    fun shelves(): List<YtShelf> = listOf(
        YtShelf("recommended", "Recommended for you", "From your subscriptions and likes", items),
        YtShelf("trending", "Trending in learning", "Popular this week", items.reversed()),
        YtShelf("edu", "Educational picks", "Because you study system design", items.shuffled(Random(3))),
    )

    /**
     * Ids run 21 to 28, and views grow linearly, e.g. short 3 has 270000.
     */
    fun shorts(): YtPage =
        YtPage((1..8).map { v(20 + it, "Short $it: one idea in a minute", "ByteLab", 45, it * 90000L, true) }, null)

    fun suggest(q: String): List<String> = listOf("$q full course", "$q tutorial", "$q for beginners", "$q interview questions")
}
