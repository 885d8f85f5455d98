package app.ui

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay

// Refreshes the current time every 30 seconds
suspend fun TimeTicker(timeState: MutableLongState) {
    // Never returns on its own. It ends only when the calling coroutine is cancelled, which takes
    // effect at delay.
    while (true) {
        timeState.longValue = System.currentTimeMillis()
        delay(30_000)
    }
}
