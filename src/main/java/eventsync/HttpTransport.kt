package eventsync

import app.analytics.EventsRuntime
import app.analytics.HttpResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Posts one event batch to `{baseUrl}/actions/events/ingest` with a bearer token and an idempotency key.
 * Without a token it answers with a synthetic 401 and sends nothing; a null [client] means the shared one.
 * The `studymedia.baseUrl` system property, the API's setting, points it at another server (tests, the
 * start command); it is read on each request.
 */
class HttpTransport(
    private val token: () -> String?,
    private val baseUrl: String,
    private val client: OkHttpClient?,
) : suspend (String, String) -> HttpResponse {
    override suspend fun invoke(body: String, idempotencyKey: String): HttpResponse {
        val t = token() ?: return HttpResponse(401, null)
        val request = Request.Builder()
            .url((System.getProperty("studymedia.baseUrl") ?: baseUrl).trimEnd('/') + "/actions/events/ingest")
            .header("Authorization", "Bearer $t")
            .header("Idempotency-Key", idempotencyKey)
            .post(body.toRequestBody("application/json".toMediaType()))
            .build()
        // A failure while reading the body keeps the status code.
        return (client ?: EventsRuntime.httpClient).newCall(request).execute()
            .use { HttpResponse(it.code, runCatching { it.body.string() }.getOrNull()) }
    }
}
