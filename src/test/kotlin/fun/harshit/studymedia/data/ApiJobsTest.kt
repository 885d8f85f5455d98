/*
 * Tests the API client and YtWatchRepo against a MediaServer, which signIn makes reachable by
 * setting the studymedia.baseUrl property. Each test starts its own server and stops it.
 */
package `fun`.harshit.studymedia.data

import app.analytics.HttpStatusException
import `fun`.harshit.studymedia.MediaEnv
import kotlinx.coroutines.runBlocking
import `fun`.harshit.studymedia.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.MediaServer

/** The API client against the stand-in server, reached through the one base-URL setting. */
@RunWith(RobolectricTestRunner::class)
class ApiJobsTest {
    @Test fun watchDetailsWithChaptersFromTheDescription() = runBlocking {
        val server = MediaServer().start()
        try {
            server.signIn()
            val d = YtWatchRepo.details("vidAlgo0001")!!
            assertEquals("Sorting and searching" to "Open Lectures", d.title to d.channel)
            assertEquals(120400L, d.views)
            // The chapters come from the description's timestamps: 130 s is 2:10 and 570 s is
            // 9:30.
            assertEquals(listOf(0 to "Intro", 130 to "Insertion sort", 570 to "Binary search"), d.chapters.map { it.startSec to it.title })
        } finally {
            server.stop()
        }
    }

    @Test fun aCachedGetAnswersFromTheLastStoredCopyWhenTheServerIsDown() = runBlocking {
        val server = MediaServer().start()
        server.signIn()
        val path = "/actions/media/youtube/video?id=vidDsgn0001"
        // fetch stores the answer, and that stored copy is what lets the second fetch succeed once
        // the server is down.
        val live = MediaEnv.api.fetch(path)
        server.stop()
        assertEquals(live, MediaEnv.api.fetch(path))
        try {
            // get has no stored copy to fall back on, so with nothing listening it throws. The
            // status is 0 because no HTTP answer arrived.
            MediaEnv.api.get(path)
            fail("an uncached GET must fail")
        } catch (e: HttpStatusException) {
            assertEquals(0, e.status)
        }
    }
}
