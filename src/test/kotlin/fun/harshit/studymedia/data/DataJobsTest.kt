/*
 * Calls the repositories against one MediaServer that the whole class shares. @BeforeClass starts
 * it and @AfterClass stops it. Each test signs in again first, because some tests point the base
 * URL at a stopped server or clear the token, and that state would otherwise carry over. Between
 * them the tests cover audiobook shelves with their MockMedia fallback, YouTube courses, stats,
 * feeds and paging, Spotify controls, downloads held back on a metered network, notes exported as
 * Markdown, and the daily goal.
 */
package `fun`.harshit.studymedia.data

import android.net.ConnectivityManager
import `fun`.harshit.studymedia.MediaEnv
import kotlinx.coroutines.runBlocking
import `fun`.harshit.studymedia.signIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.MediaServer

/** The data jobs through the repositories, as the app calls them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class DataJobsTest {
    companion object {
        private lateinit var server: MediaServer

        @BeforeClass @JvmStatic fun startServer() { server = MediaServer().start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Before fun setUp() {
        // Sets studymedia.baseUrl back to the shared server and stores the token again.
        server.signIn()
    }

    @Test fun audiobookShelvesAndSearchComeFromTheServer() = runBlocking {
        val shelves = MediaRepo.shelves(force = true)
        assertFalse(MediaRepo.usingMock)
        assertEquals(listOf("Popular", "Under an hour", "Philosophy", "Novels"), shelves.map { it.title })
        assertEquals(listOf("The Art of War", "Meditations", "Dracula"), shelves[0].items.map { it.title })
        val page = MediaRepo.search("kafka", "", 1)
        assertEquals(listOf("Die Verwandlung"), page.items.map { it.title })
        assertEquals(3500, page.items[0].durationSec)
    }

    @Test fun sampleShelvesWhenTheServerIsDown() = runBlocking {
        // A server started and stopped at once leaves a URL that nothing listens on.
        val down = MediaServer().start().also { it.stop() }
        System.setProperty("studymedia.baseUrl", down.url)
        // Deleting the stored copy of the shelves makes the repository fall back to MockMedia, not
        // to a cached answer.
        MediaEnv.api.cacheFile("/actions/media/audiobooks/shelves")?.delete()
        val shelves = MediaRepo.shelves(force = true)
        assertTrue(MediaRepo.usingMock)
        assertEquals(MockMedia.shelves().map { it.id }, shelves.map { it.id })
    }

    @Test fun aPlaylistLinkBecomesACourseWithItsStats() = runBlocking {
        // A watch link with a list parameter becomes the whole PLalgo01 playlist. All three of its
        // videos are added, not only the video the link names.
        val course = YtRepo.add("https://www.youtube.com/watch?v=vidAlgo0002&list=PLalgo01")
        assertEquals("Algorithms, the course", YtLibrary.get("PLalgo01")?.title)
        assertEquals(listOf("vidAlgo0001", "vidAlgo0002", "vidAlgo0003"), course.items.map { it.id })
        val stats = ytStats(course)
        // The total is the sum of the three lengths: 4560 seconds.
        assertEquals(1260 + 1500 + 1800, stats.totalSec)
        assertEquals("vidAlgo0001", stats.next?.id)
    }

    @Test fun aVideoMarkedWatchedAndAnotherSkipped() = runBlocking {
        val course = YtRepo.add("PLdesign02")
        YtProgress.markDone(course.id, "vidDsgn0001", true)
        YtProgress.skip(course.id, "vidDsgn0002", true)
        val stats = ytStats(course)
        assertEquals(1, stats.done)
        assertEquals(1, stats.skipped)
        // 900 s is only the watched video. The skipped video adds nothing to watched time, and it
        // is counted apart.
        assertEquals(900, stats.watchedSec)
    }

    @Test fun youtubeHomeAndSearch() = runBlocking {
        val home = YtFeed.home()
        assertFalse(home.sample)
        assertEquals(listOf("Most watched", "Open Lectures", "Build Notes"), home.data!!.map { it.title })
        val found = YtFeed.search("graphs", "video", "", "", null).data!!
        assertEquals(listOf("Graphs and paths"), found.items.map { it.title })
        val first = YtRepo.search("", "video", null)
        assertEquals(3, first.items.size)
        // The first page holds three videos. Passing its next cursor returns the remaining two.
        assertEquals(2, YtRepo.search("", "video", first.next).items.size)
    }

    @Test fun signedOutALikeSaysItStayedOnThePhoneAndTheSampleFeedStillSuggests() = runBlocking {
        // With no token the like stays on the phone, and the returned message says so.
        MediaEnv.identity.store.writeString("token", null)
        val video = MockYtFeed.shelves().first().items.first()
        assertEquals("Liked on this phone; server: Not signed in to your server yet", YtFeed.like(video, true))
        MediaEnv.kvPut("youtube_mock", "1")
        assertEquals(MockYtFeed.suggest("dyn"), YtFeed.suggest("dyn"))
        // Set back to "0" so that later tests read the server's feed and not the sample.
        MediaEnv.kvPut("youtube_mock", "0")
    }

    @Test fun spotifyNowPlayingControlsAndAPlaylistsTracks() = runBlocking {
        val focus = SpotifyRepo.playlists()!!.first { it.name == "Deep Focus" }
        val tracks = SpotifyRepo.playlistTracks(focus.id)!!
        assertEquals(listOf("Morning Study", "Quiet Library", "Rain on Glass"), tracks.map { it.name })
        assertFalse(SpotifyRepo.resume())
        // Resume with no active device fails and sets noDevice. Playing on dev-phone then
        // succeeds.
        assertTrue(SpotifyRepo.noDevice)
        assertTrue(SpotifyRepo.playTracks(tracks, focus.id, "dev-phone"))
        var now = SpotifyRepo.nowPlaying()!!
        assertEquals("Morning Study" to "Phone", now.track?.name to now.device)
        assertTrue(now.playing)
        assertTrue(SpotifyRepo.next())
        assertTrue(SpotifyRepo.pause())
        now = SpotifyRepo.nowPlaying()!!
        assertEquals("Quiet Library", now.track?.name)
        assertFalse(now.playing)
    }

    @Test fun aSpotifyCallThatFailsAfterA404IsAFailureNotMissingControls() = runBlocking {
        SpotifyRepo.playlistTracks("no-such-playlist")
        assertTrue(SpotifyRepo.missing)
        // After a 404 has set missing, a call to a server that is down is a plain failure. It
        // clears missing and leaves a note.
        System.setProperty("studymedia.baseUrl", MediaServer().start().also { it.stop() }.url)
        assertFalse(SpotifyRepo.next())
        assertFalse(SpotifyRepo.missing)
        assertNotNull(SpotifyRepo.note)
    }

    @Test fun aChapterDownloadedFromTheServerIsFoundAgain() = runBlocking {
        // The phone is on a metered network (mobile data, no NOT_METERED capability).
        val cm = MediaEnv.app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val book = MediaRepo.item("pd:103")
        // Starts the download until it reaches the phase (a start while a run is still ending is ignored).
        fun reaches(phase: String) {
            val until = System.currentTimeMillis() + 10_000
            // Retries start until the phase is reached, because a start made while a run is still
            // ending has no effect.
            while (MediaDl.state.value[book.id]?.phase != phase && System.currentTimeMillis() < until) {
                MediaDl.start(book)
                Thread.sleep(50)
            }
            assertEquals(phase, MediaDl.state.value[book.id]?.phase)
        }
        // "Download on Wi-Fi only" holds it back; switched off, it downloads there.
        MediaPrefs.putWifiOnly(true)
        reaches("wifi")
        MediaPrefs.putWifiOnly(false)
        reaches("fin")
        // Wi-Fi-only is turned back on before the lookup, to show that a finished file is found
        // whatever that setting is.
        MediaPrefs.putWifiOnly(true)
        val file = MediaFiles.fileIfDone(book.id, 2)
        assertNotNull(file)
        assertEquals(4096L, file!!.length())
    }

    @Test fun notesExportAsMarkdown() = runBlocking {
        val course = YtRepo.add("PLalgo01")
        YtNotes.add(course.id, "vidAlgo0001", "Binary search keeps an invariant", 570)
        val md = YtNotes.markdown(course)
        assertTrue(md, md.startsWith("# Algorithms, the course\nOpen Lectures · 3 videos"))
        // 570 seconds is written as 9:30, and its link carries t=570.
        assertTrue(md, md.contains("## 1. Sorting and searching\nhttps://youtu.be/vidAlgo0001\n\n" +
            "- [9:30](https://youtu.be/vidAlgo0001?t=570) Binary search keeps an invariant\n"))
    }

    @Test fun todaysMinutesAgainstTheDailyGoal() {
        YtPrefs.putDailyGoal(10)
        val before = YtDays.todaySec() to YtDays.todaySec("PLdesign02")
        YtProgress.record("PLdesign02", "vidDsgn0002", 600, 1020, 600)
        assertEquals(before.first + 600 to before.second + 600, YtDays.todaySec() to YtDays.todaySec("PLdesign02"))
        // 600 seconds is 10 minutes, which reaches the goal of 10 set above.
        assertTrue(YtDays.todaySec() / 60 >= YtPrefs.dailyGoal)
    }
}
