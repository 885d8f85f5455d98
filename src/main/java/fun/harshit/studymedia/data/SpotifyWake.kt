package `fun`.harshit.studymedia.data

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.analytics.HttpStatusException
import `fun`.harshit.studymedia.MediaEnv
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.CancellationException

/**
 * Wakes Spotify on this phone so it shows up as a controllable device, then moves
 * playback to it. Progress and failures are exposed as state for the screen.
 */
object SpotifyWake {

    const val PKG = "com.spotify.music"
    private const val WAIT_MS = 10_000L
    private const val POLL_MS = 700L

    /**
     * Serialises ensure(): a second caller waits for the first attempt to finish instead of
     * launching Spotify again or transferring twice.
     */
    private val gate = Mutex()

    /** What is happening right now, for the screen to narrate. Null when idle. */
    var step by mutableStateOf<String?>(null)
        private set

    /** Why the last attempt failed, or null. */
    var error by mutableStateOf<String?>(null)
        private set

    var running by mutableStateOf(false)
        private set

    fun clear() {
        // Does nothing mid-attempt, so the screen cannot wipe step or error while run() is still
        // writing them.
        if (!running) {
            step = null
            error = null
        }
    }

    /**
     * Make sure this phone is on Spotify's device list and transfer playback to it,
     * passing [play] on to the transfer.
     *
     * Returns the phone's device id, or `null` - in which case [error] says why.
     */
    suspend fun ensure(play: Boolean): String? = gate.withLock {
        running = true
        error = null
        try {
            run(play)
        } finally {
            // Reset here so running becomes false again even after an exception or cancellation.
            running = false
        }
    }

    private suspend fun run(play: Boolean): String? {
        step = "Looking for this phone…"

        // Only HttpStatusException becomes a message. Any other exception propagates out of
        // ensure().
        var devices = try {
            SpotifyRepo.devicesChecked()
        } catch (e: HttpStatusException) {
            fail(describe(e))
            return null
        }

        var target = pick(devices)
        if (target == null) {
            // This phone is not on the list, so Spotify has to be started first.
            if (!installed()) {
                fail("The Spotify app is not installed on this phone (com.spotify.music).")
                return null
            }

            step = "Waking Spotify…"
            if (!openSpotify()) {
                fail("Could not open the Spotify app.")
                return null
            }

            // Poll until the phone shows up or WAIT_MS has passed; a failed poll keeps
            // the previous list.
            val started = System.currentTimeMillis()
            // The elapsed time is checked before each delay. With instant requests, polls start at
            // 0, 700, …, 9800 ms, so there are up to 15 of them. Slow requests make the total run
            // past WAIT_MS.
            while (target == null && System.currentTimeMillis() - started < WAIT_MS) {
                delay(POLL_MS)
                devices = try {
                    SpotifyRepo.devicesChecked()
                } catch (e: CancellationException) {
                    throw e
                } catch (_: Exception) {
                    devices
                }
                target = pick(devices)
            }

            // Runs whether or not the phone appeared, so the user is back in this app before the
            // error or transfer step.
            bringBack()

            if (target == null) {
                fail(timeoutReason(devices))
                return null
            }

            // Short pause before the transfer.
            delay(400)
        }

        step = "Found ${target.name}…"
        try {
            SpotifyRepo.transfer(target.id, play)
        } catch (e: HttpStatusException) {
            fail(describeTransfer(e))
            return null
        }
        step = "Moving playback to ${target.name}…"
        return target.id
    }

    /**
     * A package with no launcher activity also counts as not installed here.
     */
    fun installed(): Boolean =
        app.packageManager.getLaunchIntentForPackage(PKG) != null

    /** Start Spotify's launcher activity. */
    fun openSpotify(): Boolean {
        // NEW_TASK is needed because this starts an activity from a non-Activity Context.
        val intent = app.packageManager.getLaunchIntentForPackage(PKG)?.apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        } ?: return false
        // A failed start is reported as false rather than thrown.
        return runCatching {
            app.startActivity(intent)
            true
        }.getOrDefault(false)
    }

    /** Bring this app back to the foreground. */
    private fun bringBack() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?.apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) }
        if (intent != null) runCatching { app.startActivity(intent) }

        // Also move our existing task forward directly.
        runCatching {
            val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            am.appTasks.firstOrNull()?.moveToFront()
        }
    }

    /**
     * Prefer a smartphone with this phone's model name, then an active smartphone,
     * then any smartphone, then any device with this phone's model name.
     */
    fun pick(devices: List<SpDevice>): SpDevice? {
        val mine = Build.MODEL ?: ""
        val phones = devices.filter { it.type == "Smartphone" }
        // The isNotBlank guard matters because contains("") is true for every name, so a blank
        // model would match the first device.
        return phones.firstOrNull { mine.isNotBlank() && it.name.contains(mine, ignoreCase = true) }
            ?: phones.firstOrNull { it.active }
            ?: phones.firstOrNull()
            ?: devices.firstOrNull { mine.isNotBlank() && it.name.contains(mine, ignoreCase = true) }
    }

    fun playing() {
        error = null
        step = "Playing"
    }

    fun fail(text: String) {
        error = text
        step = null
        SpotifyRepo.recordError(text)
    }

    /** A plain status code is useless on screen; say what it actually means. */
    private fun describe(e: HttpStatusException): String = when {
        e.status == 404 ->
            "The server has no /actions/spotify/devices route yet, so it cannot find this phone."
        e.status == 401 || e.status == 403 ->
            "The server refused the Spotify request (${e.message}). Its Spotify " +
                "connection may be signed out: sign in to Spotify on the server."
        e.status == 0 -> "No connection to the server."
        else -> e.message ?: "The server could not list Spotify devices."
    }

    private fun describeTransfer(e: HttpStatusException): String {
        val body = e.message.orEmpty()
        return when {
            // 403 is checked first, so a 403 is always reported as Premium, even if the body
            // mentions a device.
            body.contains("premium", ignoreCase = true) || e.status == 403 ->
                "Spotify Premium is required to control playback " +
                    "(${body.ifBlank { e.status.toString() }}). Free accounts cannot be " +
                    "controlled remotely."
            body.contains("device", ignoreCase = true) &&
                (e.status == 404 || body.contains("not found", ignoreCase = true)) ->
                "Spotify no longer lists this phone (it went back to sleep). Open " +
                    "Spotify and try again."
            e.status == 0 -> "No connection to the server."
            else -> "Transfer failed: ${body.ifBlank { "error ${e.status}" }}"
        }
    }

    private fun timeoutReason(devices: List<SpDevice>): String {
        // A device with a blank type is listed as "device".
        val seen = devices.joinToString(", ") { "${it.name} (${it.type.ifBlank { "device" }})" }
        return if (devices.isEmpty()) {
            "Timed out after ${WAIT_MS / 1000} s: Spotify opened but this phone never " +
                "appeared, and the server sees no Spotify devices at all. Make sure " +
                "the Spotify app is logged in to the SAME account as the server's " +
                "Spotify connection, and is not in Offline mode."
        } else {
            "Timed out after ${WAIT_MS / 1000} s: this phone never appeared in " +
                "Spotify. The server only sees: $seen. Log in to the Spotify app with " +
                "the same account the server is connected to, then try again."
        }
    }

    /**
     * Read on every use, not captured once.
     */
    private val app: Context get() = MediaEnv.app
}
