/*
 * Caches audiobook metadata in memory and loads single books, search pages and shelves from the
 * API. Each load goes through remote, which switches to MockMedia results when the "media_mock"
 * preference or FORCE_MOCK asks for it, or when a request fails with status 0. It records which
 * source answered in usingMock. Parsed books are merged into the known map through remember, which
 * find, item and knownAll then read. Shelves are also kept for ten minutes in two volatile fields.
 */
package `fun`.harshit.studymedia.data

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import app.analytics.HttpStatusException

import `fun`.harshit.studymedia.MediaEnv

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull

import java.net.URLEncoder
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

object MediaRepo {

    const val FORCE_MOCK = false

    /**
     * Compose state, so UI that reads it recomposes; remote sets it on each path that returns, and
     * pushProgress reads it to skip syncing mock data.
     */
    var usingMock by mutableStateOf(false)
        private set

    /**
     * Every access locks on this map itself, since HashMap is not thread-safe and loads can run
     * concurrently.
     */
    private val known = HashMap<String, Audiobook>()
    val screens = AtomicInteger(0)

    /**
     * Form encoding, so a space becomes "+".
     */
    fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    /** 1 = always mock, 0 = never, unset = auto. */
    private fun pref(): String? = MediaEnv.kvGet("media_mock")?.trim()

    /** Resolve a live value, falling back to the mock one when the request fails with status 0 and mock isn't turned off. */
    private suspend fun <T> remote(block: suspend () -> T, mock: suspend () -> T): T {
        val pref = pref()
        // Forced mock skips the network entirely.
        if (FORCE_MOCK || pref == "1") {
            usingMock = true
            return mock()
        }
        return try {
            block().also { usingMock = false }
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpStatusException) {
            // A 404 or 502 is rethrown, as is any failure when the preference is "0"; only status
            // 0 reaches the mock.
            if (pref == "0" || e.status != 0) throw e
            usingMock = true
            mock()
        }
    }

    /** Best known metadata for an id. */
    fun find(id: String?): Audiobook? {
        if (id == null) return null
        return synchronized(known) { known[id] }
            ?: MediaFiles.local(id)?.book
            ?: MediaProgress.summary(id)
    }

    /** One book, preferring a copy with chapter metadata. */
    suspend fun item(id: String): Audiobook {
        // Lookup order: local file with chapters, then known copy with chapters, then network.
        MediaFiles.local(id)?.book?.takeIf { it.hasChapters }?.let { return it }
        synchronized(known) { known[id]?.takeIf { it.hasChapters } }?.let { return it }
        // Captured before the fetch, so a failed fetch can still return it.
        val cached = find(id)
        return try {
            remote(
                block = {
                    val obj = MediaEnv.api.fetch("/actions/media/audiobooks/item/${enc(id)}") as? JsonObject
                        ?: throw HttpStatusException("Not found", 404)
                    parseAudiobook(obj) ?: throw HttpStatusException("Not found", 404)
                },
                mock = { MockMedia.item(id) ?: throw HttpStatusException("Not found", 404) },
            ).also { remember(listOf(it)) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A cached copy without chapters is not enough; the original error propagates.
            if (cached?.hasChapters == true) cached else throw e
        }
    }

    fun knownAll(): List<Audiobook> = synchronized(known) { known.values.toList() }

    /**
     * Queue the position in [id] for sync. No-op in mock mode or while logged out.
     */
    fun pushProgress(id: String, seconds: Int, chapter: Int, total: Int) {
        // The preference is checked too, because usingMock stays false until the first remote
        // call.
        if (usingMock || pref() == "1" || MediaEnv.token == null) return
        SyncHub.queueAudiobook(id, seconds, chapter, total)
    }

    /** Store rows, keeping a known copy with chapters over a new one without. */
    fun remember(items: List<Audiobook>) = synchronized(known) {
        for (b in items) {
            // If the stored copy has chapters and the incoming one does not, the stored copy is
            // kept whole, and the incoming row's other fields are dropped.
            val merged = if (!b.hasChapters && known[b.id] != null && known[b.id]!!.hasChapters) known[b.id]!! else b
            known[b.id] = merged
        }
    }

    suspend fun search(q: String, lang: String, page: Int): MediaPage = remote(
        block = {
            val obj = MediaEnv.api.fetch(
                "/actions/media/audiobooks/search?q=${enc(q)}&lang=${enc(lang)}&page=$page",
            ) as? JsonObject ?: throw HttpStatusException("Unexpected answer", 502)
            val items = withContext(Dispatchers.IO) {
                (obj["items"] as? JsonArray)?.mapNotNull { (it as? JsonObject)?.let(::parseAudiobook) }
                    ?: emptyList()
            }
            remember(items)
            val next = (obj["next"] as? JsonPrimitive)?.let { it.intOrNull ?: it.contentOrNull?.toIntOrNull() }
            val total = (obj["total"] as? JsonPrimitive)?.intOrNull ?: items.size
            MediaPage(items, next, total)
        },
        mock = { MockMedia.search(q, lang, page).also { remember(it.items) } },
    )

    @Volatile private var shelvesCache: List<MediaShelf> = emptyList()
    @Volatile private var shelvesAt = 0L

    suspend fun shelves(force: Boolean = false): List<MediaShelf> {
        // 10 * 60_000 = 600000 ms; an empty cache always refetches, even within that window.
        if (!force && shelvesCache.isNotEmpty() &&
            System.currentTimeMillis() - shelvesAt < 10 * 60_000) return shelvesCache
        return remote(
            block = {
                val root = MediaEnv.api.fetch("/actions/media/audiobooks/shelves")
                val raw = (root as? JsonArray) ?: (root as? JsonObject)?.get("shelves") as? JsonArray
                    ?: throw HttpStatusException("Unexpected answer", 502)
                withContext(Dispatchers.IO) { raw.mapNotNull { el ->
                    val shelf = el as? JsonObject ?: return@mapNotNull null
                    val items = (shelf["items"] as? JsonArray)?.mapNotNull { item ->
                        (item as? JsonObject)?.let(::parseAudiobook)
                    } ?: emptyList()
                    // Shelves whose items all fail to parse are dropped.
                    if (items.isEmpty()) null else MediaShelf(
                        id = shelf.s("id") ?: shelf.s("title") ?: "",
                        title = shelf.s("title") ?: "Audiobooks",
                        subtitle = shelf.s("subtitle") ?: "",
                        items = items,
                    )
                } }
            },
            mock = { MockMedia.shelves() },
        ).also { shelves -> shelves.forEach { remember(it.items) }; shelvesCache = shelves; shelvesAt = System.currentTimeMillis() }
    }

    /**
     * Absolute URLs pass through; anything else is treated as a path on the media host.
     */
    fun url(path: String) = if (path.startsWith("http")) path else "https://studymedia.example$path"

    /**
     * seq differs on every request, so reopening the same id and chapter still changes the
     * StateFlow value, which ignores equal values.
     */
    data class AudioOpen(val id: String, val chapter: Int? = null, val seq: Long = System.nanoTime())
    val openRequest = MutableStateFlow<AudioOpen?>(null)

    val segmentRequest = MutableStateFlow<String?>(null)
}
