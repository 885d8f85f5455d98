/*
 * Tests audiobook playback end to end under Robolectric. Each test hands a three-part book to
 * MediaHub, then advances the main looper with run so that simulated seconds of playback pass, and
 * reads MediaHub's state and position afterwards. Before each test the service is created and its
 * binder registered, so MediaHub's bind lands on it. After each test MediaHub stops, pending work
 * drains and the service is destroyed, so nothing carries into the next test.
 */
package `fun`.harshit.studymedia

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import `fun`.harshit.studymedia.data.AudioChapter
import `fun`.harshit.studymedia.data.Audiobook
import `fun`.harshit.studymedia.data.MediaProgress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import java.time.Duration

/** The audiobook player as the UI drives it: MediaHub, its controller, and MediaPlaybackService's session. */
@RunWith(RobolectricTestRunner::class)
class MediaPlaybackTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set anew in startService before every test and destroyed in stopService.
     */
    private lateinit var service: ServiceController<MediaPlaybackService>

    // Three parts of ten minutes each.
    private fun book(id: String) = Audiobook(
        id, "Book $id", listOf("Ann Writer"), "en", "", 0, 3, "", "", null, null,
        (1..3).map { AudioChapter(it, "Part $it", 600, "/audio/$id/$it.mp3", "") },
    )

    /**
     * Idles the main looper for sec simulated seconds, running posted work that falls due in that
     * span; with 0 it only runs what is already due. Playback advances with it, so run(5) at
     * normal speed leaves the position at 5_000 ms.
     */
    private fun run(sec: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(sec))

    /**
     * The zero-based chapter index paired with the position in milliseconds within that chapter.
     */
    private fun at() = MediaHub.state.value.chapterIndex to MediaHub.positionMs()

    @Before
    fun startService() {
        // The system's part: it creates the service and hands its binder to the controller that binds it.
        service = Robolectric.buildService(MediaPlaybackService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MediaPlaybackService::class.java), service.get().onBind(Intent()),
        )
    }

    @After
    fun stopService() {
        // Stop comes first and is drained by run while the service still exists; only then is the
        // service destroyed.
        MediaHub.stop()
        run()
        service.destroy()
    }

    @Test
    fun playingABookStartsItsFirstChapterAndReportsIt() {
        MediaHub.play(book("a"))
        run(5)
        val st = MediaHub.state.value
        assertEquals(listOf("Book a", "Part 1", 0, 3), listOf(st.title, st.chapterTitle, st.chapterIndex, st.chapterCount))
        assertTrue(st.playing)
        assertEquals(5_000L, MediaHub.positionMs())
    }

    @Test
    fun skipsAndChapterStepsMoveThePosition() {
        MediaHub.play(book("b"))
        run(20)
        MediaHub.skip(30); run()
        assertEquals(0 to 50_000L, at())
        MediaHub.skip(-60); run()
        // From 50 s, a skip of -60 s stops at 0 in the first part, because there is no part before
        // it to carry into.
        assertEquals(0 to 0L, at())
        MediaHub.next(); run()
        assertEquals(1 to 0L, at())
        // A skip past the start of a part carries into the one before, and past its end into the next.
        MediaHub.skip(-15); run()
        // 15 s back from the start of part two lands at 600_000 - 15_000 = 585_000 ms in part one.
        assertEquals(0 to 585_000L, at())
        MediaHub.skip(30); run()
        // 585 s + 30 s = 615 s, which is 15 s past part one's 600 s, so 15_000 ms into part two.
        assertEquals(1 to 15_000L, at())
        // Past 4 s, "previous" restarts the part; within 4 s it goes back a part.
        MediaHub.previous(); run()
        assertEquals(1 to 0L, at())
        MediaHub.previous(); run()
        assertEquals(0 to 0L, at())
    }

    @Test
    fun speedSetForABookIsNotUsedForAnother() {
        MediaHub.play(book("c")); run()
        MediaHub.setSpeed(1.5f); run(10)
        assertEquals(1.5f, MediaHub.state.value.speed)
        // Ten seconds of clock at 1.5x speed cover 15 s of the book.
        assertEquals(15_000L, MediaHub.positionMs())
        MediaHub.play(book("d")); run()
        assertEquals(1f, MediaHub.state.value.speed)
    }

    @Test
    fun sleepTimerPausesAfterTheMinutesGivenOrAtTheChapterEnd() {
        MediaHub.play(book("e")); run()
        // One minute: still playing at 55 s, paused at 60 s, after which sleepEndsAt is reset to
        // 0.
        MediaHub.sleepIn(1); run(55)
        assertTrue(MediaHub.state.value.playing)
        run(5)
        assertFalse(MediaHub.state.value.playing)
        assertEquals(0L, MediaPlaybackService.sleepEndsAt.value)

        MediaHub.resume(); MediaHub.sleepEndOfChapter(); run()
        // -1 marks end-of-chapter mode rather than a time.
        assertEquals(-1L, MediaPlaybackService.sleepEndsAt.value)
        run(600)
        assertFalse(MediaHub.state.value.playing)
        // It pauses at exactly the end of part one, 600 s, without moving on to part two.
        assertEquals(0 to 600_000L, at())
        assertEquals(0L, MediaPlaybackService.sleepEndsAt.value)
        // The next part plays normally.
        MediaHub.resume(); run(30)
        assertEquals(1 to 30_000L, at())
    }

    @Test
    fun progressIsSavedWhilePlaying() {
        MediaHub.play(book("f")); run(1)
        // Read after the first second, so only saves made during the following ten seconds raise
        // it.
        val tick = MediaProgress.tick
        run(10)
        assertTrue(MediaProgress.tick > tick)
    }

    @Test
    fun serviceStopsItselfAfterTenMinutesPaused() {
        MediaHub.play(book("g")); run(3)
        // The pause lasts 599 s, one second short of the ten-minute limit.
        MediaHub.pause(); run(599)
        assertFalse(shadowOf(service.get()).isStoppedBySelf)
        assertTrue(MediaHub.state.value.active)
        run(1)
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        assertFalse(MediaHub.state.value.active)
    }
}
