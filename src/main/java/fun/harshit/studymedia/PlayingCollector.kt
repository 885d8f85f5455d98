/*
 * Copies each emitted playing flag into the layout's keepScreenOn, so the screen stays awake only
 * during playback.
 */
package `fun`.harshit.studymedia

import kotlinx.coroutines.flow.FlowCollector

class PlayingCollector(
    private val activity: YtPlayerActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.layout.keepScreenOn = value
    }
}
