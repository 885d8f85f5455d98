/*
 * Refreshes the activity's picture-in-picture params on every emission and ignores the emitted
 * triple itself.
 */
package `fun`.harshit.studymedia

import kotlinx.coroutines.flow.FlowCollector

class PipParamsCollector(private val activity: YtPlayerActivity) : FlowCollector<Triple<Boolean, *, Int>> {
    override suspend fun emit(value: Triple<Boolean, *, Int>) = activity.updatePipParams()
}
