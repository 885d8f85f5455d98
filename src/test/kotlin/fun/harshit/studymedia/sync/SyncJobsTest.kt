package `fun`.harshit.studymedia.sync

import android.os.Looper
import app.analytics.EventsRuntime
import `fun`.harshit.studymedia.signInSuite
import `fun`.harshit.studymedia.StudyMediaApp
import `fun`.harshit.studymedia.data.YtCourse
import `fun`.harshit.studymedia.data.YtLibrary
import `fun`.harshit.studymedia.data.YtNotes
import `fun`.harshit.studymedia.data.YtVideo
import java.time.Duration
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.MediaServer

/**
 * The event sync as the app runs it: StudyMediaApp from the manifest starts MediaIngest and SyncEngine,
 * records go out through SyncWorker to the stand-in server. Its own sandbox (the instrumented package
 * sets it apart), so the app's process-wide objects start fresh, as in a new process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["fun.harshit.studymedia.sync.test"])
class SyncJobsTest {
    companion object {
        private lateinit var server: MediaServer

        @BeforeClass @JvmStatic fun startServer() {
            server = MediaServer().start()
            System.setProperty("studymedia.baseUrl", server.url)
        }

        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Before fun signIn() { signInSuite() }

    private val JsonObject.kind get() = this["kind"]!!.jsonPrimitive.content
    private fun JsonObject.field(k: String) = this["payload"]!!.jsonObject[k]?.jsonPrimitive?.content

    /** Lets the app's scheduled work run, a minute of its time per step, until [done] holds. */
    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 120_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        }
    }

    @Test
    fun theAppStartsTheSyncAndANoteReachesTheServer() {
        assertTrue(RuntimeEnvironment.getApplication() is StudyMediaApp)
        YtNotes.add("PLsync", "vid1", "Loop invariant first", 42)
        // The note goes out, and so does what the app held at start (its settings row), sent by the first run.
        runUntil {
            server.events.any { it.kind == "media.youtube.note.saved" && it.field("text") == "Loop invariant first" } &&
                server.events.any { it.kind == "media.settings.changed" }
        }
    }

    @Test
    fun withSyncOffNothingIsSent() {
        SyncEngine.setEnabled(false)
        try {
            YtNotes.add("PLoff", "vid1", "A private thought", 5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30))
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30))
            assertTrue(server.events.none { it.field("text") == "A private thought" })
            assertEquals("Off. Nothing is sent.", SyncEngine.statusLine())
        } finally {
            SyncEngine.setEnabled(true)
        }
    }

    @Test
    fun resendAllRunsTheBackfillAndResumesFromItsCursorAfterAFailure() {
        // 2,200 notes recorded while sync is off: more than the backfill may queue before it must upload.
        SyncEngine.setEnabled(false)
        val course = YtCourse("PLbig", "Big course", "Open Lectures", "", 0, (1..110).map { YtVideo("v$it", "Video $it", 60, "", it) })
        YtLibrary.save(course)
        for (v in course.items) repeat(20) { YtNotes.add(course.id, v.id, "note $it", it) }
        SyncEngine.setEnabled(true)
        val records = MediaIngest.sources().sumOf { it.load().size }
        val sentBefore = EventsRuntime.stats()!!.sent
        // The server is out of reach: the backfill queues what it may, keeps its place and stops.
        System.setProperty("studymedia.baseUrl", MediaServer().start().apply { stop() }.url)
        try {
            SyncEngine.resendAll()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(SyncEngine.backfillPending)
            assertTrue(EventsRuntime.stats()!!.pending in 2001 until records)
            assertTrue(server.events.none { it.field("playlistId") == "PLbig" })
        } finally {
            System.setProperty("studymedia.baseUrl", server.url)
        }
        // Back in reach: the retry goes on from the cursor, so each record is sent once.
        runUntil { !SyncEngine.backfillPending }
        assertEquals(2200, server.events.count { it.kind == "media.youtube.note.saved" && it.field("playlistId") == "PLbig" })
        assertEquals(records.toLong(), EventsRuntime.stats()!!.sent - sentBefore)
        assertFalse(SyncEngine.statusLine().contains("sending existing data"))
    }
}
