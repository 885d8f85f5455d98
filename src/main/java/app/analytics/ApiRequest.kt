/*
 * Runs one HTTP call against ApiClient's server with a bearer token and retries a GET once on a
 * plain I/O error. If the call still fails, a cached GET returns the response from
 * ApiClient.readCached when there is one. Otherwise the error is rethrown as an
 * HttpStatusException with code 0.
 */
package app.analytics

import app.ui.NetworkCallTask
import `fun`.harshit.studymedia.MediaEnv
import java.io.IOException
import java.io.InterruptedIOException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.serialization.json.JsonElement
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class ApiRequest(
    private val client: ApiClient,
    private val path: String,
    private val method: String,
    private val body: JsonElement?,
    private val useCache: Boolean
) {

    suspend operator fun invoke(scope: CoroutineScope): JsonElement {
        val token = MediaEnv.currentToken()
            ?: throw HttpStatusException("No API token. Open LeetCode Companion once or set the token.", 401)
        val builder = Request.Builder().url(client.baseUrl + path).header("Authorization", "Bearer $token")
        when (method) {
            "GET" -> builder.get()
            "DELETE" -> builder.delete()
            else -> {
                // Any method other than GET and DELETE sends a JSON body, "{}" when none is given,
                // and any method other than PUT goes out as POST.
                val json = (body?.toString() ?: "{}").toRequestBody("application/json".toMediaType())
                if (method == "PUT") builder.put(json) else builder.post(json)
            }
        }
        val call = ApiClient.httpClient.newCall(builder.build())
        var attempt = 0
        while (true) {
            try {
                // An OkHttp Call can run only once, so each attempt runs a fresh clone of the call
                // built above.
                val attemptCall = call.clone()
                val handler = NetworkCallTask(attemptCall, useCache, method, client, path, scope)
                return coroutineScope { CallExecution(attemptCall, handler)(this) }
            } catch (error: CancellationException) {
                throw error
            } catch (error: HttpStatusException) {
                throw error
            } catch (error: Exception) {
                // a GET that failed with a plain I/O error is retried once after 500 ms
                if (method == "GET" && error is IOException && error !is InterruptedIOException && attempt == 0) {
                    attempt++
                    delay(500L)
                    continue
                }
                // This is reached on the second failure or on an error that is not retried;
                // timeouts are InterruptedIOException, so they skip the retry.
                if (useCache && method == "GET") ApiClient.readCached(client, path)?.let { return it }
                throw HttpStatusException(error.message ?: "Network error", 0)
            }
        }
    }
}
