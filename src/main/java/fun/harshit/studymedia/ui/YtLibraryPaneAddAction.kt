/*
 * Shows the add control for one search hit: if the hit is already held it shows a fixed "Added"
 * element, otherwise an "Add" action whose enabled flag follows the shared busy state. Pressing it
 * calls addHit, which turns the hit into a source string. addHit then hands that string to
 * YtLibraryPaneAdd along with the scope, snack handle, onOpen, and the shared input, busy and
 * error states.
 */
package `fun`.harshit.studymedia.ui

import A3.y_2
import app.ui.g2_2
import app.ui.v2_2
import app.ui.z1_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import `fun`.harshit.studymedia.data.YtHit

internal class YtLibraryPaneAddAction(
    private val have: Boolean,
    private val scope: y_2,
    private val inputDelegate: MutableState<String>,
    private val snack: g2_2,
    private val onOpen: (String) -> Unit,
    private val hit: YtHit,
    private val busyDelegate: MutableState<Boolean>,
    private val errDelegate: MutableState<String?>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        if (have) {
            z1_2.b(v2_2.a().o, null, "Added")
        } else {
            // The callback is remembered against scope, input, snack, onOpen and hit, so it is
            // rebuilt only when one of those changes, not on every recomposition.
            val onAdd: () -> Unit = remember(
                scope,
                inputDelegate,
                snack,
                onOpen,
                hit,
            ) {
                {
                    addHit(
                        hit,
                        scope,
                        inputDelegate,
                        busyDelegate,
                        snack,
                        onOpen,
                        errDelegate,
                    )
                }
            }
            // Disabled while a previous add is still running.
            z1_2.M("Add", onAdd, null, !busyDelegate.value, false, 0L)
        }
    }

    companion object {
        private fun addHit(
            hit: YtHit,
            scope: y_2,
            input: MutableState<String>,
            busy: MutableState<Boolean>,
            snack: g2_2,
            onOpen: (String) -> Unit,
            err: MutableState<String?>,
        ) {
            val video = hit.isVideo
            val id = hit.id
            // A video hit becomes a short link ending in its id, so id abc gives a link ending in
            // /abc. Any other hit passes its id unchanged.
            YtLibraryPaneAdd(
                scope,
                busy,
                err,
                snack,
                onOpen,
                input,
                if (video) "https://youtu.be/$id" else id,
            )
        }
    }

}
