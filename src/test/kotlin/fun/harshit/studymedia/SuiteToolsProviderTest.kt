/*
 * Tests the suite tools provider through the ContentResolver, as an outside caller would reach it.
 * The provider has three methods: list returns the tool names, describe returns JSON with each
 * tool's parameters, and run executes the named tool with a JSON args string and returns its reply
 * as text. One MediaServer serves the whole class and is signed in before every test, and the
 * studymedia.baseUrl property is cleared when the class ends. Replies are compared exactly against
 * what the server's data produces, and the playback test binds a real MediaPlaybackService first.
 */
package `fun`.harshit.studymedia

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import `fun`.harshit.studymedia.data.YtLibrary
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.MediaServer

/** The assistant tools as another app reaches them: a ContentResolver call on the provider the manifest declares. */
@RunWith(RobolectricTestRunner::class)
class SuiteToolsProviderTest {
    companion object {
        /**
         * This authority must match the provider that the manifest declares, or the call resolves
         * to nothing.
         */
        private const val AUTHORITY = "example.studio.studymedia.suite"
        private lateinit var server: MediaServer

        @BeforeClass @JvmStatic fun startServer() { server = MediaServer().start() }
        /**
         * Clearing the property keeps the server's address from leaking into later test classes
         * that run in the same JVM.
         */
        @AfterClass @JvmStatic fun stopServer() { server.stop(); System.clearProperty("studymedia.baseUrl") }
    }

    /**
     * A getter, because Robolectric creates a fresh application for each test, so a stored value
     * would go stale.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun setUp() {
        server.signIn()
    }

    /**
     * For run, arg is the tool name; args travels in the extras Bundle under the key "args", and
     * the extras are null when args is absent. The !! fails the test if the provider returns no
     * Bundle.
     */
    private fun call(method: String, arg: String? = null, args: String? = null): Bundle =
        app.contentResolver.call(Uri.parse("content://$AUTHORITY"), method, arg,
            args?.let { Bundle().apply { putString("args", it) } })!!

    /**
     * Errors also come back in "text" rather than as exceptions, as the last test relies on.
     */
    private fun run(tool: String, args: String? = null) = call("run", tool, args).getString("text")!!

    @Test fun listNamesTheTools() {
        val names = call("list").getStringArray("tools")!!.toList()
        assertTrue(names.containsAll(listOf("media_open", "youtube_add_playlist", "youtube_note", "spotify_playlists")))
        // The set check fails if any name is listed twice.
        assertEquals(names.size, names.toSet().size)
    }

    @Test fun describeGivesEachToolItsParameters() {
        val all = Json.parseToJsonElement(call("describe").getString("json")!!).jsonArray.map { it.jsonObject }
        val note = all.first { it["name"]!!.jsonPrimitive.content == "youtube_note" }
        val params = note["params"]!!.jsonObject
        // Order matters here: the parameters come back in their declared order.
        assertEquals(listOf("video", "text", "seconds", "playlist"), params.keys.toList())
        assertEquals("integer", params["seconds"]!!.jsonObject["type"]!!.jsonPrimitive.content)
        // These flags line up with the keys above, so video and text are required and seconds and
        // playlist are optional.
        assertEquals(listOf(true, true, false, false), params.values.map { it.jsonObject["required"]!!.jsonPrimitive.boolean })
        assertEquals("write", note["sensitivity"]!!.jsonPrimitive.content)
    }

    @Test fun aPastedPlaylistLinkAddsACourse() {
        // The extra si query parameter does not change the result; only the list id decides which
        // course is added.
        val text = run("youtube_add_playlist", """{"url": "https://www.youtube.com/playlist?list=PLalgo01&si=x"}""")
        assertEquals("Added Algorithms, the course: 3 videos, 1h 16m.", text)
        assertEquals(3, YtLibrary.get("PLalgo01")!!.total)
        assertTrue(run("youtube_courses").contains("• PLalgo01 | Algorithms, the course | "))
    }

    @Test fun markingAVideoDoneMovesTheCourseOn() {
        run("youtube_add_playlist", """{"url": "https://www.youtube.com/playlist?list=PLdesign02"}""")
        val (first, second) = YtLibrary.get("PLdesign02")!!.items
        assertEquals("Marked ${first.title} watched.", run("youtube_mark_done", """{"video": "${first.id}"}"""))
        // The string "no" for done unmarks the video instead of marking it.
        assertEquals("Marked ${second.title} not watched.",
            run("youtube_mark_done", """{"video": "${second.id}", "playlist": "PLdesign02", "done": "no"}"""))
        // The playlist is named by its title text rather than its id, and the reply's second and
        // third lines carry the count and the next video.
        val progress = run("youtube_progress", """{"playlist": "System design"}""").lines()
        assertTrue(progress[1], progress[1].startsWith("1/2 videos done"))
        assertTrue(progress[2], progress[2].startsWith("next: 2. "))
    }

    @Test fun openingAnswersWithTheAppsDeepLink() {
        assertEquals("Opened Meditations.", run("media_open", """{"id": "pd:102"}"""))
        val intent = shadowOf(app).nextStartedActivity
        // The colon in the id is percent-encoded as %3A in the deep link.
        assertEquals(Uri.parse("studymedia://audiobook/pd%3A102"), intent.data)
        // The intent is limited to this app's package, so no other app can take it.
        assertEquals(app.packageName, intent.`package`)
    }

    @Test fun playingFromAChapterCountsChaptersFromOne() {
        val service = Robolectric.buildService(MediaPlaybackService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MediaPlaybackService::class.java), service.get().onBind(Intent()))
        assertEquals("Playing The Art of War, chapter 2.", run("media_play", """{"id": "pd:101", "chapter": 2}"""))
        shadowOf(Looper.getMainLooper()).idle()
        // The tool counts chapters from one, while MediaHub's state counts them from zero, so
        // chapter 2 becomes index 1.
        assertEquals(1, MediaHub.state.value.chapterIndex)
        assertEquals("Stopped.", run("media_stop"))
        shadowOf(Looper.getMainLooper()).idle()
        service.destroy()
    }

    @Test fun aSpotifyToolReachesTheServer() {
        assertEquals(
            "• pl-focus | Deep Focus | 3 tracks | spotify:playlist:pl-focus",
            run("spotify_playlists").lines()[0])
    }

    @Test fun aMissingArgumentAndAnUnknownToolComeBackAsErrors() {
        assertEquals("Missing required argument id: Audiobook id", run("media_open", "{}"))
        // Only the prefix is checked, because the list of available tools continues after it.
        assertTrue(run("media_fly").startsWith("Unknown tool media_fly. Available: media_summary, "))
        assertEquals("args must be a JSON object.", run("media_open", "[1]"))
        // An unknown provider method is answered through call's text, not through a tool run.
        assertEquals("Unknown method stop. Use run, list or describe.", call("stop").getString("text"))
    }
}
