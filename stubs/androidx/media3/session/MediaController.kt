// Stand-in for androidx.media3.session.MediaController, SessionToken and MediaSessionService (media3 is not
// served by a registry). The controller binds the session service named by the token, as a controller in the
// same app does; the service's binder hands it the session from onGetSession once the session's callback has
// accepted it, and from then on the controller's commands and listeners reach the session's player. Under
// Robolectric the test plays the system's part: it creates the service and registers its binder for binding.
package androidx.media3.session

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.IBinder
import androidx.media3.common.Player
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture

class SessionToken(context: Context, val componentName: ComponentName)

abstract class MediaSessionService : Service() {
    private val sessions = LinkedHashSet<MediaSession>()

    abstract fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession?

    override fun onBind(intent: Intent?): IBinder? = SessionBinder()

    /** Pauses the player of every session a controller reached, then stops the service. */
    fun pauseAllPlayersAndStopSelf() {
        sessions.forEach { it.player.pause() }
        stopSelf()
    }

    internal inner class SessionBinder : Binder() {
        fun connect(controller: MediaSession.ControllerInfo): MediaSession? =
            onGetSession(controller)?.also {
                it.callback.onConnect(it, controller)
                sessions.add(it)
            }
    }
}

class MediaController private constructor(
    private val player: Player,
    private val disconnect: () -> Unit,
) : Player by player {
    private val added = ArrayList<Player.Listener>()

    override fun addListener(listener: Player.Listener) {
        added.add(listener)
        player.addListener(listener)
    }

    override fun removeListener(listener: Player.Listener) {
        added.remove(listener)
        player.removeListener(listener)
    }

    /** As media3's session does with a controller's play: an idle player (stopped, or after an error) is prepared first. */
    override fun play() {
        if (player.playbackState == Player.STATE_IDLE) player.prepare()
        player.play()
    }

    /** Disconnects from the session; the session's player keeps going. */
    override fun release() {
        added.toList().forEach(::removeListener)
        disconnect()
    }

    class Builder(private val context: Context, private val token: SessionToken) {
        fun buildAsync(): ListenableFuture<MediaController> {
            val future = SettableFuture.create<MediaController>()
            val connection = object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                    val info = MediaSession.ControllerInfo(context.packageName)
                    val session = (service as? MediaSessionService.SessionBinder)?.connect(info)
                    if (session == null) {
                        context.unbindService(this)
                        future.setException(IllegalStateException("No session from ${token.componentName}"))
                    } else {
                        future.set(MediaController(session.player) { context.unbindService(this) })
                    }
                }

                override fun onServiceDisconnected(name: ComponentName?) {}
            }
            val intent = Intent().setComponent(token.componentName)
            if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                future.setException(IllegalStateException("Cannot bind ${token.componentName}"))
            }
            return future
        }
    }
}
