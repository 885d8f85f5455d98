/*
 * Loads thumbnail bitmaps by URL. It checks an in-memory LRU first. On a miss, it fetches https
 * URLs through a lazily built OkHttp client with a disk cache, with at most three fetches at a
 * time. It then decodes each image downsampled and stores it in the LRU. Failed fetches return
 * null and are not cached.
 */
package `fun`.harshit.studymedia.ui

import android.graphics.BitmapFactory
import android.util.LruCache
import `fun`.harshit.studymedia.MediaEnv
import graphics.BitmapThumb
import graphics.CachedThumb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.util.concurrent.TimeUnit

/** Fetch-decode YouTube thumbnails with an LRU + bounded concurrency. */
object YtThumbs {
    /**
     * Capacity is 6 MiB counted by sizeOf at four bytes per pixel, so a 360x202 thumbnail costs
     * 290,880.
     */
    val lru = object : LruCache<String, CachedThumb>(6 * 1024 * 1024) {
        override fun sizeOf(key: String, value: CachedThumb): Int =
            (value as BitmapThumb).bitmap.run { width * height * 4 }
    }

    private val gate = Semaphore(3)

    /**
     * Lazy, so MediaEnv.app's cache directory is first read on the first fetch.
     */
    private val http: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .cache(Cache(File(MediaEnv.app.cacheDir, "ytthumbs"), 24L * 1024 * 1024))
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build()
    }

    suspend fun load(url: String): CachedThumb? {
        lru.get(url)?.let { return it }
        if (!url.startsWith("https://")) return null
        // A fourth concurrent caller suspends here until a permit frees.
        val thumb = gate.withPermit {
            withContext(Dispatchers.IO) {
                runCatching {
                    val req = Request.Builder().url(url)
                        .header("User-Agent", "KeelMedia/1 (thumbnails)").build()
                    http.newCall(req).execute().use { resp ->
                        val body = resp.body ?: return@use null
                        // Rejects error responses and bodies declared larger than 4 MB.
                        if (!resp.isSuccessful || body.contentLength() > 4_000_000) return@use null
                        val bytes = body.bytes()
                        // Downsample as we decode.
                        val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, opts)
                        var sample = 1
                        // Doubles the sample while half the width stays at least 360. For example,
                        // width 1280 gives sample 2, because 1280/4 = 320 stops the loop, so the
                        // bitmap decodes 640 wide.
                        while (opts.outWidth / (sample * 2) >= 360) sample *= 2
                        val real = BitmapFactory.Options().apply { inSampleSize = sample }
                        val bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, real)
                            ?: return@use null
                        BitmapThumb(bmp)
                    }
                }.getOrNull()
            }
        }
        if (thumb != null) lru.put(url, thumb)
        return thumb
    }
}
