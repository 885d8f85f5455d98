/*
 * Calls searchHostLoad twice with the query "o" and the same three state holders, once signed out
 * and once signed in, then checks each group it fills. The first pass shows that a failing source
 * sets only its own group's error while the book and Spotify groups still get values. The second
 * pass shows that each group then holds a known item from the server. The base-URL property is set
 * by hand here because the server is not signed in before the first load.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.mutableStateOf
import `fun`.harshit.studymedia.data.Audiobook
import `fun`.harshit.studymedia.data.SpTrack
import `fun`.harshit.studymedia.data.YtHit
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import `fun`.harshit.studymedia.MediaEnv
import `fun`.harshit.studymedia.signIn
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.MediaServer

/** The search tab's loaders: one query fills the book, YouTube and Spotify groups from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SearchLoadTest {
    @Test fun oneQueryFindsBooksPlaylistsAndTracks() = runBlocking {
        val server = MediaServer().start()
        try {
            val audio = mutableStateOf<Group<Audiobook>?>(null)
            val yt = mutableStateOf<Group<YtHit>?>(null)
            val sp = mutableStateOf<Group<SpTrack>?>(null)
            // Before sign-in the server refuses the playlist search: it lands in the YouTube group, the others still load.
            System.setProperty("studymedia.baseUrl", server.url)
            // MediaEnv is initialised before the token is cleared, so the first load runs signed
            // out even if an earlier test in this process left a token behind.
            MediaEnv.init(RuntimeEnvironment.getApplication())
            MediaEnv.identity.store.writeString("token", null)
            // coroutineScope returns only after every coroutine started inside it has finished, so
            // the assertions below read final values, not ones still loading.
            coroutineScope { searchHostLoad("o", audio, yt, sp) }
            assertNotNull(yt.value!!.error)
            assertNotNull(audio.value)
            assertNotNull(sp.value)
            server.signIn()
            // The same holders are reused, so this second load overwrites the first pass's values,
            // including the YouTube error.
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
