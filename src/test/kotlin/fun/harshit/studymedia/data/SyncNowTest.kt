package `fun`.harshit.studymedia.data

import `fun`.harshit.studymedia.MediaEnv
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import `fun`.harshit.studymedia.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.MediaServer

/** Settings' "Sync now" row runs SyncHub.syncSoon(true): courses merge both ways with the server. */
@RunWith(RobolectricTestRunner::class)
class SyncNowTest {
    @Test fun syncNowSendsANewCourseAndBringsOneTheServerHolds() = runBlocking {
        val server = MediaServer().start()
        try {
            server.signIn()
            // Another device added a course; this phone added one of its own.
            MediaEnv.api.request("/actions/media/youtube/courses", "POST", buildJsonObject {
                put("playlistId", "PLtablet"); put("title", "From the tablet"); put("total", 4)
            }, false)
            YtLibrary.save(YtCourse("PLphone", "From the phone", "", "", 0, emptyList()))

            val before = SyncHub.lastOkAt
            SyncHub.syncSoon(true)
            // A failure left by an earlier run stays set until a sync succeeds, so wait for the success itself.
            withTimeout(10_000) { while (SyncHub.lastOkAt == before) delay(50) }

            assertNull(SyncHub.failure)
            assertEquals("From the tablet", YtLibrary.get("PLtablet")?.title)
            val onServer = MediaEnv.api.request("/actions/media/youtube/courses", "GET", null, false)
                .jsonObject["courses"]!!.jsonArray.map { it.jsonObject["playlistId"]!!.jsonPrimitive.content }
            assertTrue("PLphone" in onServer)
        } finally {
            server.stop()
            System.clearProperty("studymedia.baseUrl")
        }
    }
}
