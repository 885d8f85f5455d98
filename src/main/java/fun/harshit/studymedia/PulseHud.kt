/*
 * Waits 850 ms, then runs job; cancelling the coroutine before then skips job.
 */
package `fun`.harshit.studymedia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.pulseHud(job: () -> Unit) = delay(850).let { job() }
