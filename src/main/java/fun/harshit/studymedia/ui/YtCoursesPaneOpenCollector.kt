package `fun`.harshit.studymedia.ui

import app.ui.OnItemSelectedListener
import `fun`.harshit.studymedia.data.YtLibrary
import `fun`.harshit.studymedia.data.YtOpen
import `fun`.harshit.studymedia.data.YtRepo
import java.util.concurrent.CancellationException

/** Handles an open request: adds the playlist when it is not in the library yet, selects it and starts the given video. */
internal class YtCoursesPaneOpenCollector(
    private val snack: OnItemSelectedListener,
    private val start: (String, String, Int) -> Unit,
    private val selId: O.l0_2<String?>,
) : D3.h_2<YtOpen?> {
    override suspend fun emit(value: YtOpen?) {
        val open = value ?: return
        YtRepo.openRequest.value = null
        if (YtLibrary.get(open.playlist) == null) {
            try {
                YtRepo.add(open.playlist)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                snack.onItemSelected(e.message ?: "Could not add that playlist", null, null)
                // On a failed add, the playlist is neither selected nor played.
                return
            }
        }
        selId.value = open.playlist
        // With no video in the request, only the selection changes.
        open.video?.let { video -> start(open.playlist, video, -1) }
    }
}
