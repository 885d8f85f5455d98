/*
 * Builds the add-to-playlist picker for one track: a lambda passed to z1_2.G clears addFor, and
 * the column shows either a no-playlists message or a subtitle with the track's name and artists
 * above PlaylistRowsContent, which shares addFor, scope and snack.
 */
package `fun`.harshit.studymedia.ui

import app.ui.f2_2
import app.ui.g2_2
import app.ui.z1_2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import `fun`.harshit.studymedia.data.SpPlaylist
import `fun`.harshit.studymedia.data.SpTrack

import kotlinx.coroutines.CoroutineScope

class AddToPlaylistDialogContent(private val addFor: MutableState<SpTrack?>, private val track: SpTrack, private val playlists: MutableState<List<SpPlaylist>?>, private val scope: CoroutineScope, private val snack: g2_2) {
    @Composable
    fun content() {
        z1_2.G("Add to a playlist", null, null, { addFor.value = null }, null, null, false)
        Column(g0.p_2.x(Modifier, g0.p_2.t()).padding(bottom = a3.p_2.a())) {
            // orEmpty makes a null playlists value show the same empty message as an empty list.
            playlists.value.orEmpty().let { lists ->
                if (lists.isEmpty()) z1_2.k(text = "No playlists found", style = f2_2.N.c())
                else z1_2.t(subtitle = "${track.name}  ·  ${track.artists}", children = { PlaylistRowsContent(lists, scope, snack, track, addFor).content() })
            }
        }
    }
}
