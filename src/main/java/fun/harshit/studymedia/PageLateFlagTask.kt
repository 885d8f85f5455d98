package `fun`.harshit.studymedia

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PageLateFlagTask(private val active: Boolean, private val lateState: MutableState<Boolean>) {
    // On the active page the flag is cleared and set again after five seconds.
    suspend operator fun invoke(scope: CoroutineScope) {
        // Inactive pages leave the flag as it is.
        if (active) {
            lateState.value = false
            // If the page is left early, cancellation ends the delay and the flag stays false.
            delay(5_000L)
            lateState.value = true
        }
    }
}
