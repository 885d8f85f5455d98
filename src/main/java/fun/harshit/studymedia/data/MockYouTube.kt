/*
 * Generates two sample course playlists from title lists, giving each video a synthetic id and
 * duration, and offers search and lookup over them. Each course is built once on first access. all
 * returns a new two-element list over those cached courses on each read, and both search and
 * playlist go through it.
 */
package `fun`.harshit.studymedia.data

import java.util.Locale

/** Sample course playlists and a search over them. */
internal object MockYouTube {
    private val sysTitles = listOf(
        "Course overview and how to study", "Latency, throughput and availability",
        "Back-of-envelope estimation", "Load balancing", "Caching strategies",
        "Cache eviction and invalidation", "CDNs and edge caching", "SQL versus NoSQL",
        "Indexes and B-trees", "Replication", "Sharding and partitioning", "Consistent hashing",
        "CAP theorem and PACELC", "Consistency models", "Message queues", "Kafka internals",
        "Pub/sub versus queues", "Idempotency and retries", "Rate limiting", "API design: REST versus gRPC",
        "WebSockets and long polling", "Microservices versus monolith", "Service discovery",
        "API gateways", "Circuit breakers and bulkheads", "Distributed transactions and sagas",
        "Consensus: Raft", "Leader election", "Distributed locks", "Unique ID generation",
        "Design a URL shortener", "Design a news feed", "Design a chat system",
        "Design a video platform", "Design a rate limiter service", "Design search autocomplete",
        "Design ride hailing", "Observability: logs, metrics, traces", "Security basics for system design",
        "Mock interview and wrap-up",
    )

    private val algoTitles = listOf(
        "Big-O and how to measure it", "Arrays and hashing", "Two pointers", "Sliding window",
        "Stacks and queues", "Binary search", "Linked lists", "Trees and BSTs",
        "Heaps and priority queues", "Graphs: BFS and DFS", "Dynamic programming",
        "Greedy and backtracking",
    )

    val systemDesign: YtCourse by lazy {
        build("SAMPLE_SYSDESIGN", "System Design: the full course (sample)", "Sample Academy", "SAMPLEsd", sysTitles, 9)
    }

    val algorithms: YtCourse by lazy {
        build("SAMPLE_ALGOS", "Algorithms for interviews (sample)", "Sample Academy", "SAMPLEal", algoTitles, 14)
    }

    val all: List<YtCourse> get() = listOf(systemDesign, algorithms)

    /**
     * Video duration is baseMin minutes plus ((i × 37) mod 19) extra minutes plus (i × 13) mod 60
     * seconds; in the system design course, i = 1 gives 540 + 1080 + 13 = 1633 seconds. Ids are
     * the prefix plus the 1-based index padded to three digits, such as SAMPLEsd001, and the
     * course total is the sum of its video durations.
     */
    private fun build(id: String, title: String, channel: String, prefix: String, titles: List<String>, baseMin: Int): YtCourse {
        val vids = titles.mapIndexed { i, t ->
            YtVideo(
                id = "%s%03d".format(Locale.ROOT, prefix, i + 1), title = t, durationSec = baseMin * 60 + (i * 37) % 19 * 60 + (i * 13) % 60,
                thumb = "", position = i, publishedAt = "2024-0${i % 9 + 1}-1${i % 9}",
            )
        }
        return YtCourse(id, title, channel, "", vids.sumOf { it.durationSec }, vids, true)
    }

    fun search(q: String, type: String): YtHitPage {
        // Only course-level hits exist, so a video-type search always yields an empty page.
        if (type == "video") return YtHitPage(emptyList(), null)
        val term = q.trim().lowercase()
        val hits = all.filter { c ->
            term.isEmpty() || run {
                // Splits on single spaces and drops one-character terms, so a query made only of
                // such terms matches no course.
                val terms = term.split(" ").filter { it.length > 1 }
                // A term found in the fixed keyword phrase matches every course, so design returns
                // both. A term found only in video titles, such as kafka, matches none.
                terms.any { t -> c.title.lowercase().contains(t) || "system design algorithms interview course".contains(t) }
            }
        }.map { c ->
            YtHit(c.id, c.title, c.channel, c.thumb, c.total, null, isVideo = false)
        }
        return YtHitPage(hits, null)
    }

    /** Returns null when no course id equals the key. */
    fun playlist(key: String): YtCourse? = all.find { it.id == key }
}
