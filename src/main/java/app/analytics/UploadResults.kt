package app.analytics

/** The status of one ingest request; [body] is null when there was none. */
class HttpResponse(val code: Int, val body: String?)

/** One batch's outcome: [RETRY] leaves its rows, or some of them, queued for a later run. */
enum class UploadResult { DONE, RETRY }

/** A flush run's outcome; [retry] asks the scheduler to run again later. */
class SyncResult(val retry: Boolean)

/** What the status line shows: rows still queued, rows sent and failed, and the last upload time. */
class Counters(val pending: Int, val sent: Long, val failed: Long, val lastUploadAt: Long)
