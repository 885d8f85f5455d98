// Stand-in for androidx.media3.session.MediaSession and its small value types: SessionCommand(s),
// SessionResult, CommandButton (media3 is not served by a registry). There is no system media session or
// notification here: the session hands its player and its callback to the controllers that connect to it
// (see MediaController), and keeps what the callback grants them.
package androidx.media3.session

import android.content.Context
import android.os.Bundle
import androidx.media3.common.Player
import com.google.common.util.concurrent.ListenableFuture

class MediaSession private constructor(val player: Player, internal val callback: Callback) {

    class Builder(context: Context, private val player: Player) {
        private lateinit var callback: Callback

        fun setCallback(callback: Callback) = apply { this.callback = callback }
        fun build() = MediaSession(player, callback)
    }

    interface Callback {
        fun onConnect(session: MediaSession, controller: ControllerInfo): ConnectionResult

        fun onCustomCommand(
            session: MediaSession,
            controller: ControllerInfo,
            customCommand: SessionCommand,
            args: Bundle,
        ): ListenableFuture<SessionResult>
    }

    /** The app (package) a controller connects from. */
    class ControllerInfo internal constructor(val packageName: String)

    class ConnectionResult private constructor(
        val availableSessionCommands: SessionCommands,
        val customLayout: List<CommandButton>,
    ) {
        class AcceptedResultBuilder(session: MediaSession) {
            private var commands = DEFAULT_SESSION_COMMANDS
            private var layout: List<CommandButton> = emptyList()

            fun setAvailableSessionCommands(commands: SessionCommands) = apply { this.commands = commands }
            fun setCustomLayout(layout: List<CommandButton>) = apply { this.layout = layout }
            fun build() = ConnectionResult(commands, layout)
        }

        companion object {
            @JvmField val DEFAULT_SESSION_COMMANDS = SessionCommands(emptySet())
        }
    }

    /** Nothing is held outside this process (no system session, no media button receiver), so nothing to let go. */
    fun release() {}
}

class SessionCommand(val customAction: String, val customExtras: Bundle)

class SessionCommands internal constructor(val commands: Set<SessionCommand>) {
    fun buildUpon() = Builder(commands)

    class Builder internal constructor(commands: Set<SessionCommand>) {
        private val commands = LinkedHashSet(commands)

        fun add(command: SessionCommand) = apply { commands.add(command) }
        fun build() = SessionCommands(commands.toSet())
    }
}

class SessionResult(val resultCode: Int) {
    companion object {
        const val RESULT_SUCCESS = 0
    }
}

class CommandButton private constructor(val sessionCommand: SessionCommand?, val iconResId: Int, val displayName: CharSequence) {
    class Builder {
        private var command: SessionCommand? = null
        private var iconResId = 0
        private var displayName: CharSequence = ""

        fun setSessionCommand(sessionCommand: SessionCommand) = apply { command = sessionCommand }
        fun setIconResId(iconResId: Int) = apply { this.iconResId = iconResId }
        fun setDisplayName(displayName: CharSequence) = apply { this.displayName = displayName }
        fun build() = CommandButton(command, iconResId, displayName)
    }
}
