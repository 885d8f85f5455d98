package app.analytics

import A3.K_2
import app.ui.NetworkCallTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call

internal class CallFetchBlock(
    private val call: Call,
    private val body: NetworkCallTask,
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        // Cancels the HTTP call once this watcher is cancelled.
        val watcher =
            scope.launch(K_2.a) {
                CallCancelBlock(call).invoke(this)
            }

        return try {
            withContext(H3.e_2.j) {
                ProviderActionLambda(body).invoke()
            }
        } finally {
            // Stops the watcher after the body finishes or fails, so a later scope cancellation
            // cannot cancel a completed call.
            watcher.cancel()
        }
    }
}
