package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.mutableStateOf
import `fun`.harshit.studymedia.data.Audiobook
import `fun`.harshit.studymedia.data.SpTrack
import `fun`.harshit.studymedia.data.YtHit
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import `fun`.harshit.studymedia.signIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.MediaServer

/** The search tab's loaders: one query fills the book, YouTube and Spotify groups from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SearchLoadTest {
    @Test fun oneQueryFindsBooksPlaylistsAndTracks() = runBlocking {
        val server = MediaServer().start()
        try {
            server.signIn()
            val audio = mutableStateOf<Group<Audiobook>?>(null)
            val yt = mutableStateOf<Group<YtHit>?>(null)
            val sp = mutableStateOf<Group<SpTrack>?>(null)
            coroutineScope { searchHostLoad("o", audio, yt, sp) }
            assertTrue(audio.value!!.items!!.any { it.title == "The Art of War" })
            assertTrue(yt.value!!.items!!.any { it.title == "Algorithms, the course" && !it.isVideo })
            assertTrue(sp.value!!.items!!.any { it.name == "Morning Study" })
        } finally {
            server.stop()
            System.clearProperty("studymedia.baseUrl")
        }
    }
}
