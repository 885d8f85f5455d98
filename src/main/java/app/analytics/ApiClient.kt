/*
 * Sends authenticated JSON requests to the server and keeps a cache on disk with one response file
 * per path. Requests run as ApiRequest on the IO dispatcher over one shared OkHttp client. A
 * cached GET can fall back to readCached, which reads the file that cacheFile names. cacheFile
 * returns null when no cache directory was given, which turns caching off.
 */
package app.analytics

import java.io.File
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import okhttp3.OkHttpClient
import `fun`.harshit.studymedia.BuildConfig

class ApiClient(private val settings: () -> String?, private val cacheDir: File?) {

    companion object {
        /**
         * Every ApiClient shares this client, so all requests reuse one connection pool;
         * callTimeout caps a whole call at 90 s even when connect, write and read each stay within
         * their own limits.
         */
        val httpClient: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .callTimeout(90, TimeUnit.SECONDS)
            .build()

        @JvmStatic
        fun readCached(client: ApiClient, path: String): JsonElement? {
            // Any failure gives null rather than an exception: no cache directory, no file, a file
            // that can't be read, or text that is not JSON.
            val text = runCatching {
                client.cacheFile(path)?.takeIf { it.exists() }?.readText()
            }.getOrNull() ?: return null
            return runCatching { Json.parseToJsonElement(text) }.getOrNull()
        }

        suspend fun fetch(client: ApiClient, path: String): JsonElement {
            return withContext(Dispatchers.IO) { ApiRequest(client, path, "GET", null, true)(this) }
        }
    }

    /** The server: the `studymedia.baseUrl` system property when set (tests, the start command), else [BuildConfig.BASE_URL]. */
    val baseUrl: String get() = System.getProperty("studymedia.baseUrl") ?: BuildConfig.BASE_URL

    /** A cached GET: on a network failure the last stored response is returned. */
    suspend fun fetch(path: String): JsonElement = fetch(this, path)

    /** A GET that is neither stored nor read from the cache. */
    suspend fun get(path: String): JsonElement = request(path, "GET", null, false)

    suspend fun request(path: String, method: String, body: JsonElement?, useCache: Boolean): JsonElement =
        withContext(Dispatchers.IO) { ApiRequest(this@ApiClient, path, method, body, useCache)(this) }

    fun cacheFile(path: String): File? {
        val rootDir = cacheDir ?: return null
        // Each byte becomes two lowercase hex digits, so the 20-byte SHA-1 gives a 40-character
        // name, api_<40 hex>.json, whatever characters the path holds.
        val hash = MessageDigest.getInstance("SHA-1")
            .digest(path.toByteArray())
            .joinToString("") { "%02x".format(it) }
        return File(rootDir, "api_$hash.json")
    }
}
