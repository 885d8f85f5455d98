package `fun`.harshit.studymedia.sync

import app.analytics.EventUploader
import app.analytics.EventsDbHelper
import app.analytics.IngestEvent
import eventqueue.EventQueue
import eventstore.EventStore
import eventsync.HttpTransport
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.MediaServer

/** The upload path's rules (413 split, backoff, refused events) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class EventUploadTest {
    private val server = MediaServer().start()
    private val store = EventStore().apply { helper = EventsDbHelper(RuntimeEnvironment.getApplication(), "events.db", null, 1) }
    private val queue = EventQueue().also { it.store = store; it.maxBytes = 1L shl 24 }
    private val uploader = EventUploader(queue, store, "studymedia", { "dev1" }, HttpTransport({ "tok" }, server.url, null))

    private fun offer(key: String, textBytes: Int, kind: String = "media.test") = queue.offer(IngestEvent(
        key, 1000L, app = "studymedia", kind = kind, payload = JsonObject(mapOf("text" to JsonPrimitive("x".repeat(textBytes))))))

    private fun flush(force: Boolean = false) = runBlocking { uploader.flush(force, 50) }

    @After fun stop() { store.release(); server.stop() }

    @Test
    fun aBatchRefusedAsTooLargeIsSplitUntilEachPartGoesThrough() {
        System.setProperty("studymedia.baseUrl", server.url)
        for (i in 1..5) offer("k$i", 80_000)
        assertFalse(flush().retry)
        assertEquals((1..5).map { "k$it" }, server.events.map { it["dedupeKey"]!!.jsonPrimitive.content })
        assertEquals(0, store.pendingCount())
        assertEquals(5L, store.getLong("sent"))
        // An event still too large on its own is given up, so it cannot block the queue.
        offer("huge", 300_000)
        assertFalse(flush().retry)
        assertEquals(0, store.pendingCount())
        assertEquals(1L, store.getLong("skip_too_large"))
        assertEquals(5, server.events.size)
    }

    @Test
    fun aFailedUploadBacksOffAndARefusedEventIsDropped() {
        System.setProperty("studymedia.baseUrl", MediaServer().start().apply { stop() }.url)
        offer("a", 10); offer("b", 10, kind = ""); offer("c", 10)
        assertTrue(flush().retry)
        assertTrue(store.getLong("nextAttemptAt") - System.currentTimeMillis() in 1..5_000)
        // Within the backoff an unforced run does not try; a forced one does, and then waits twice as long.
        flush()
        assertEquals(1L, store.getLong("retries"))
        assertTrue(flush(force = true).retry)
        assertTrue(store.getLong("nextAttemptAt") - System.currentTimeMillis() in 5_001..10_000)
        // Back in reach: the event the server refuses for its kind is dropped, the rest are sent.
        System.setProperty("studymedia.baseUrl", server.url)
        assertFalse(flush(force = true).retry)
        assertEquals(listOf("a", "c"), server.events.map { it["dedupeKey"]!!.jsonPrimitive.content })
        assertEquals(0, store.pendingCount())
        assertEquals(1L, store.getLong("skip_bad_kind"))
        assertEquals(0L, store.getLong("attempt"))
    }
}
