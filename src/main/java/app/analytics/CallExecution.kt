/*
 * Runs a network task inside withContext while a watcher coroutine, launched in the caller's
 * scope, waits in CallCancelBlock and cancels the HTTP call when that scope is cancelled.
 */
package app.analytics

import A3.K_2
import app.ui.NetworkCallTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonElement
import okhttp3.Call

internal class CallExecution(
    private val call: Call,
    private val body: NetworkCallTask,
) {
    suspend operator fun invoke(scope: CoroutineScope): JsonElement {
        // Cancels the HTTP call once this watcher is cancelled.
        val watcher =
            scope.launch(K_2.a) {
                CallCancelBlock(call).invoke(this)
            }

        return try {
            withContext(H3.e_2.j) {
                body.invoke() as JsonElement
            }
        } finally {
            // Cancelling the watcher makes CallCancelBlock cancel the call after the body has
            // returned or thrown. Without this, the watcher would suspend forever and keep the
            // scope from completing.
            watcher.cancel()
        }
    }
}
