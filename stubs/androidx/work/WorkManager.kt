// Stand-in for androidx.work (WorkManager), which no registry serves as a plain jar: the members the app
// calls. Enqueued work really runs: the worker class is built reflectively with (Context, WorkerParameters)
// on the app's context and its doWork() is run on the main looper, once after its initial delay (again
// after the backoff delay when it asks for a retry) or every period; unique work is kept by name.
// This device is always online, so a network constraint is always met.
package androidx.work

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking

enum class NetworkType { CONNECTED }
enum class BackoffPolicy { EXPONENTIAL }
enum class ExistingWorkPolicy { KEEP }
enum class ExistingPeriodicWorkPolicy { KEEP }

class Constraints private constructor(val requiredNetworkType: NetworkType?) {
    class Builder {
        private var network: NetworkType? = null
        fun setRequiredNetworkType(t: NetworkType) = apply { network = t }
        fun build() = Constraints(network)
    }
}

class WorkerParameters internal constructor(val runAttemptCount: Int)

abstract class ListenableWorker(context: Context, params: WorkerParameters) {
    abstract class Result {
        internal class Success : Result()
        internal class Retry : Result()
        companion object {
            @JvmStatic fun success(): Result = Success()
            @JvmStatic fun retry(): Result = Retry()
        }
    }
}

abstract class CoroutineWorker(context: Context, params: WorkerParameters) : ListenableWorker(context, params) {
    abstract suspend fun doWork(): Result
}

abstract class WorkRequest internal constructor(
    internal val worker: Class<out CoroutineWorker>, internal val constraints: Constraints?,
    internal val delayMs: Long, internal val backoffMs: Long, internal val periodMs: Long,
)

class OneTimeWorkRequest internal constructor(w: Class<out CoroutineWorker>, c: Constraints?, delayMs: Long, backoffMs: Long) :
    WorkRequest(w, c, delayMs, backoffMs, 0)

class PeriodicWorkRequest internal constructor(w: Class<out CoroutineWorker>, c: Constraints?, periodMs: Long) :
    WorkRequest(w, c, 0, 30_000, periodMs)

class OneTimeWorkRequestBuilder(private val worker: Class<out CoroutineWorker>) {
    private var constraints: Constraints? = null
    private var delayMs = 0L
    private var backoffMs = 30_000L
    fun setConstraints(c: Constraints) = apply { constraints = c }
    fun setInitialDelay(d: Long, unit: TimeUnit) = apply { delayMs = unit.toMillis(d) }
    fun setBackoffCriteria(p: BackoffPolicy, d: Long, unit: TimeUnit) = apply { backoffMs = unit.toMillis(d) }
    fun build() = OneTimeWorkRequest(worker, constraints, delayMs, backoffMs)
}

class PeriodicWorkRequestBuilder(private val worker: Class<out CoroutineWorker>, private val periodMs: Long) {
    private var constraints: Constraints? = null
    fun setConstraints(c: Constraints) = apply { constraints = c }
    fun build() = PeriodicWorkRequest(worker, constraints, periodMs)
}

inline fun <reified W : CoroutineWorker> OneTimeWorkRequestBuilder() = OneTimeWorkRequestBuilder(W::class.java)

inline fun <reified W : CoroutineWorker> PeriodicWorkRequestBuilder(interval: Long, unit: TimeUnit) =
    PeriodicWorkRequestBuilder(W::class.java, unit.toMillis(interval))

class WorkManager private constructor(private val context: Context) {
    private val handler = Handler(Looper.getMainLooper())
    /** Unique work by name: the run waiting for its time, and the names running now. */
    private val unique = HashMap<String, Runnable>()
    private val running = HashSet<String>()

    fun enqueueUniqueWork(name: String, policy: ExistingWorkPolicy, request: OneTimeWorkRequest) = enqueue(name, request)

    fun enqueueUniquePeriodicWork(name: String, policy: ExistingPeriodicWorkPolicy, request: PeriodicWorkRequest) =
        enqueue(name, request)

    // Both policies the app uses are KEEP: while work of that name is waiting or running, a new request is dropped.
    @Synchronized private fun enqueue(name: String, request: WorkRequest) {
        if (name in running || unique[name]?.let(handler::hasCallbacks) == true) return
        schedule(name, request, request.delayMs, 0)
    }

    @Synchronized private fun schedule(name: String, request: WorkRequest, delayMs: Long, attempt: Int) {
        val run = Runnable { run(name, request, attempt) }
        unique[name] = run
        handler.postDelayed(run, delayMs)
    }

    private fun run(name: String, request: WorkRequest, attempt: Int) {
        synchronized(this) { running += name }
        val worker = request.worker.getConstructor(Context::class.java, WorkerParameters::class.java)
            .newInstance(context, WorkerParameters(attempt))
        val result = runBlocking { worker.doWork() }
        synchronized(this) {
            running -= name
            when {
                request.periodMs > 0 -> schedule(name, request, request.periodMs, 0)
                result is ListenableWorker.Result.Retry ->
                    schedule(name, request, minOf(request.backoffMs shl attempt.coerceAtMost(20), 5 * 3_600_000L), attempt + 1)
                else -> unique.remove(name)
            }
        }
    }

    companion object {
        private var instance: WorkManager? = null

        @JvmStatic @Synchronized
        fun getInstance(context: Context): WorkManager =
            instance?.takeIf { it.context === context.applicationContext }
                ?: WorkManager(context.applicationContext).also { instance = it }
    }
}
