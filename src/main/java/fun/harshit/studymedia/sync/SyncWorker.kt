package `fun`.harshit.studymedia.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

/**
 * Runs one sync pass; retries later if the pass reports failure or throws.
 */
class SyncWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result =
        try {
            // A false pass and any thrown error both map to retry, so this work never ends as
            // failed.
            if (SyncEngine.runOnce()) Result.success() else Result.retry()
        } catch (_: Throwable) {
            Result.retry()
        }
}
