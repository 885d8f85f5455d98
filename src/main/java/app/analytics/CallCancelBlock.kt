/*
 * Suspends until its coroutine is cancelled, then cancels the wrapped HTTP call and rethrows the
 * cancellation.
 */
package app.analytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import okhttp3.Call

internal class CallCancelBlock(
    private val call: Call,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            awaitCancellation()
        } catch (t: Throwable) {
            call.cancel()
            throw t
        }
    }
}
