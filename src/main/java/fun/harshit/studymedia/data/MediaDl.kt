/*
 * Downloads an audiobook's chapters to local files on a background IO scope and publishes each
 * book's progress as a Dl entry in a StateFlow keyed by book id. start launches one job per book
 * that walks the chapters in order, skips those already on disk and fetches the rest; pause
 * cancels the job and relabels the last entry as paused. fetchFile streams into a partial file,
 * resuming with a Range header, then renames it to the finished file. The jobs map is only touched
 * under its own lock.
 */
package `fun`.harshit.studymedia.data

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import `fun`.harshit.studymedia.MediaEnv
import java.io.FileOutputStream
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request

object MediaDl {
    val state = MutableStateFlow<Map<String, Dl>>(emptyMap())
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val jobs = HashMap<String, Job>()

    fun start(book: Audiobook) {
        if (!book.hasChapters) return
        // Only a still-active job blocks a new start; a finished, failed or paused book can be
        // started again.
        synchronized(jobs) { if (jobs[book.id]?.isActive == true) return }
        MediaFiles.load()
        // Chapters are fetched one after another; a metered network under Wi-Fi only, or a failure, stops the run.
        val job = scope.launch {
            val total = book.chapters.size
            set(book.id, Dl("download", 0L, 0L, 0f))
            var done = 0
            for (chapter in book.chapters) {
                ensureActive()
                val file = MediaFiles.fileOf(book.id, chapter.n)
                // Files over 1024 bytes count as already downloaded and are not fetched again;
                // smaller ones are fetched anew.
                if (file.exists() && file.length() > 1024) {
                    set(book.id, Dl("download", 0L, total.toLong(), done.toFloat(), "fin: ${done}/$total"))
                    done++
                    continue
                }
                // Checked before each chapter, so moving to a metered network stops the run at the
                // next chapter with the wifi status.
                if (MediaPrefs.wifiOnly && !unmetered()) {
                    set(book.id, Dl("wifi", done.toLong(), total.toLong(), 0f))
                    return@launch
                }
                val r = runCatching { fetchFile(book, chapter, done, total) }
                if (r.isFailure) {
                    // A cancel from pause ends the job without writing a failed entry, so the
                    // paused entry that pause writes stays.
                    if (r.exceptionOrNull() is CancellationException) return@launch
                    set(book.id, Dl("failed", done.toLong(), total.toLong(), 0f, r.exceptionOrNull()?.message))
                    return@launch
                }
                MediaFiles.markDone(book, chapter.n)
                done++
                set(book.id, Dl("download", 0L, total.toLong(), done.toFloat(), "fin: ${done}/$total"))
            }
            // Every chapter is checked on disk again before the book is reported as finished.
            val broken = book.chapters.firstOrNull {
                val f = MediaFiles.fileOf(book.id, it.n); !f.exists() || f.length() < 1024
            }
            if (broken != null) {
                set(book.id, Dl("failed", done.toLong(), total.toLong(), done.toFloat(), broken.title))
                return@launch
            }
            set(book.id, Dl("fin", total.toLong(), total.toLong(), 1f))
        }
        synchronized(jobs) { jobs[book.id] = job }
    }

    fun pause(id: String) {
        synchronized(jobs) { jobs.remove(id)?.cancel() }
        val cur = state.value[id] ?: return
        set(id, cur.copy("paused"))
    }

    private suspend fun fetchFile(book: Audiobook, c: AudioChapter, idx: Int, count: Int) {
        val part = MediaFiles.partOf(book.id, c.n)
        val done = MediaFiles.fileOf(book.id, c.n)
        val already = if (part.exists()) part.length() else 0L
        val url = MediaRepo.url(c.url)
        val b = Request.Builder().url(url).header("User-Agent", "KeelMedia/1 (media)")
        // The token is only sent to the app's own server.
        if (url.startsWith("https://media-host.example")) {
            MediaEnv.token?.let { b.header("Authorization", "Bearer $it") }
        }
        if (already > 0) b.header("Range", "bytes=$already-")
        val call = http.newCall(b.build())
        // Cancelling the coroutine cancels the blocking OkHttp call, so a paused download does not
        // hang in execute or read.
        coroutineContext[Job]?.invokeOnCompletion { if (it != null) call.cancel() }
        call.execute().use { resp ->
            if (resp.code == 416) { part.renameTo(done); return }
            if (!resp.isSuccessful) throw IOException("The file server answered ${resp.code}.")
            // Only a 206 reply honours the range and is appended; a full 200 reply restarts the
            // count at zero and overwrites the part.
            val resumed = resp.code == 206
            var got = if (resumed) already else 0L
            // Expected final size: resuming from 4,000,000 bytes with a 6,000,000-byte body gives
            // 10,000,000; an unknown length gives -1 and skips the short-read check below.
            val whole = (resp.body?.contentLength() ?: -1L).let { if (it > 0) got + it else -1L }
            val input = resp.body?.byteStream() ?: throw IOException("Empty answer.")
            FileOutputStream(part, resumed).use { out ->
                val buf = ByteArray(65536)
                var last = 0L
                while (true) {
                    coroutineContext.ensureActive()
                    val n = input.read(buf)
                    if (n < 0) break
                    out.write(buf, 0, n)
                    got += n
                    val now = System.currentTimeMillis()
                    // Progress is published at most every 400 ms, and a failing update cannot stop
                    // the copy.
                    if (now - last > 400 && coroutineContext.isActive) {
                        last = now
                        runCatching { set(book.id, Dl("download", got, whole, downloadFraction(idx, count, got, whole))) }
                    }
                }
            }
            if (whole > 0 && got < whole) throw IOException("The connection dropped. Tap Resume to continue.")
        }
        // Anything under 1024 bytes is treated as not audio and deleted so the next try starts
        // fresh.
        if (part.length() < 1024) { part.delete(); throw IOException("The link did not return audio.") }
        // The old finished file is removed first so the rename can take its place.
        done.delete()
        if (!part.renameTo(done)) throw IOException("Could not save the file.")
    }

    /**
     * When the network cannot be queried it counts as unmetered, so Wi-Fi only does not block the
     * download.
     */
    private fun unmetered(): Boolean = runCatching {
        val cm = MediaEnv.app.getSystemService(ConnectivityManager::class.java)!!
        val caps = cm.getNetworkCapabilities(cm.activeNetwork)
        caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED) == true
    }.getOrDefault(true)

    private fun set(id: String, d: Dl?) {
        state.update { cur ->
            if (d == null) cur - id
            else (cur + (id to d.copy(fraction = d.fraction.clamp01())))
        }
    }

    private val http by lazy {
        OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS)
            .followRedirects(true).build()
    }
}
