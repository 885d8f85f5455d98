package `fun`.harshit.studymedia.sync

import app.analytics.EventUploader
import app.analytics.EventsDbHelper
import app.analytics.IngestEvent
import com.sun.net.httpserver.HttpServer
import eventqueue.EventQueue
import eventstore.EventStore
import eventsync.HttpTransport
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The upload path's rules (413 split, backoff, per-event answers) against a small ingest server. */
@RunWith(RobolectricTestRunner::class)
class EventUploadTest {
    /** Answers each batch with [answer] (status, body) given its event keys; stores accepted keys once. */
    private var answer: (List<String>) -> Pair<Int, String> = { 200 to "{}" }
    private val stored = LinkedHashSet<String>()
    private var posts = 0
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/actions/events/ingest") { ex ->
            val body = Json.parseToJsonElement(ex.requestBody.readBytes().decodeToString()).jsonObject
            val keys = body["events"]!!.jsonArray.map { it.jsonObject["dedupeKey"]!!.jsonPrimitive.content }
            posts++
            val (code, text) = answer(keys)
            if (code == 200) stored += keys
            val bytes = text.toByteArray()
            ex.sendResponseHeaders(code, bytes.size.toLong()); ex.responseBody.use { it.write(bytes) }
        }
        start()
    }
    private val store = EventStore().apply {
        helper = EventsDbHelper(RuntimeEnvironment.getApplication(), "events.db", null, 1)
    }
    private val queue = EventQueue().also { it.store = store; it.maxBytes = 1L shl 20 }
    private val uploader = EventUploader(queue, store, "studymedia", { "dev1" },
        HttpTransport({ "tok" }, "http://127.0.0.1:${server.address.port}", null))

    private fun offer(n: Int) = repeat(n) { queue.offer(IngestEvent("k$it", 1000L + it, app = "studymedia", kind = "media.test", payload = JsonObject(emptyMap()))) }

    @After fun stop() = server.stop(0)

    @Test
    fun aBatchRefusedAsTooLargeIsSplitUntilEachPartGoesThrough() {
        offer(5)
        answer = { keys -> if (keys.size > 2) 413 to "" else 200 to "{}" }
        assertFalse(runBlocking { uploader.flush(false, 50) }.retry)
        assertEquals((0 until 5).map { "k$it" }, stored.toList())
        assertEquals(0, store.pendingCount())
        assertEquals(5L, store.getLong("sent"))
        // One event still too large on its own is given up, so it cannot block the queue.
        offer(1); stored.clear()
        answer = { 413 to "" }
        assertFalse(runBlocking { uploader.flush(false, 50) }.retry)
        assertEquals(0, store.pendingCount())
        assertEquals(1L, store.getLong("skip_too_large"))
    }

    @Test
    fun aFailedUploadBacksOffAndRefusedEventsAreDroppedOrRetried() {
        offer(3)
        answer = { 503 to "" }
        assertTrue(runBlocking { uploader.flush(false, 50) }.retry)
        val wait = store.getLong("nextAttemptAt") - System.currentTimeMillis()
        assertTrue(wait in 1..5_000)
        // Within the backoff an unforced run sends nothing; a forced one does, and waits twice as long after.
        runBlocking { uploader.flush(false, 50) }
        assertEquals(1, posts)
        assertTrue(runBlocking { uploader.flush(true, 50) }.retry)
        assertTrue(store.getLong("nextAttemptAt") - System.currentTimeMillis() in 5_001..10_000)
        // A bad kind is dropped for good, any other refusal stays queued for the next run.
        answer = { 200 to """{"results":[{"i":0,"reason":"bad_kind"},{"i":2,"reason":"busy"}]}""" }
        assertTrue(runBlocking { uploader.flush(true, 50) }.retry)
        assertEquals(1, store.pendingCount())
        assertEquals(1L, store.getLong("sent"))
        assertEquals(1L, store.getLong("skip_bad_kind"))
    }
}
