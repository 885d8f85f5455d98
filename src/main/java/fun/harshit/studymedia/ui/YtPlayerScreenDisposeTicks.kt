/*
 * On disposal, swaps the controller's tick and state callbacks for no-op handlers.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.DisposableEffectResult

class YtPlayerScreenDisposeTicks(private val ctl: YtPlayerCtl) : DisposableEffectResult {

    override fun dispose() {
        ctl.onTick = YtPlayerScreenTickNoOp
        ctl.onState = YtPlayerScreenStateNoOp
    }

}
