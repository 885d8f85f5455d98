package widgets

import androidx.compose.runtime.staticCompositionLocalOf

/** Where a screen sends a short message, with an optional action label and what it does. */
fun interface EventSink {
    fun show(message: String, actionLabel: String?, onAction: (() -> Unit)?)
}

/** The sink of the screen around; a host that shows messages provides its own. */
val LocalEventSink = staticCompositionLocalOf { EventSink { _, _, _ -> } }
