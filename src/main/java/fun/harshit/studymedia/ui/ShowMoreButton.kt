/*
 * Draws a full-width tonal button at the end of a lazy search list that loads the next page of
 * results. The label and the enabled flag follow model.loading, so the button reads Loading... and
 * cannot be clicked while a load runs. A click goes through launchLoad, which starts
 * ytSearchTabLoad in the given scope with model.next as the page token. The click handler is
 * remembered across recompositions.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui.ButtonStyle
import app.ui.UiHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShowMoreButton(
    private val model: SearchModel,
    private val scope: CoroutineScope,
    private val submitted: MutableState<String>,
    private val type: MutableState<String>,
    private val dur: MutableState<String>,
    private val whenF: MutableState<String>,
    private val margin: Dp,
) : (LazyItemScope, Composer, Int) -> Unit {
    override operator fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // Skips recomposition when nothing changed and the composer allows it
        if ((changed and 0x11) != 16 || !composer.skipping) {
            val moreLabel = if (model.loading) "Loading..." else "Show more"
            composer.startReplaceGroup(-864045852)
            // The remembered handler is rebuilt only when the scope instance or one of the four
            // states changes.
            val more = composer.changedInstance(scope) or composer.changed(submitted) or composer.changed(type) or
                composer.changed(dur) or composer.changed(whenF)
            val remembered: Any? = composer.rememberedValue()
            // Composer.Empty means nothing is stored yet, as on the first composition, so a fresh
            // action is built and stored.
            val onClick = if (more || remembered == Composer.Empty) {
                val action: () -> Unit = { launchLoad(scope, model, submitted, type, dur, whenF) }
                composer.updateRememberedValue(action)
                action
            } else {
                remembered
            }
            onClick as () -> Unit
            composer.endReplaceGroup()
            // The button is a real composable, run here with this lambda's composer.
            val button: @Composable () -> Unit = {
                UiHelpers.button(
                    label = moreLabel,
                    onClick = onClick,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = margin),
                    style = ButtonStyle.Tonal,
                    enabled = !model.loading,
                )
            }
            @Suppress("UNCHECKED_CAST")
            (button as (Composer, Int) -> Unit)(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }

    companion object {
        /**
         * Starts the load without waiting for it. model.next is read inside the coroutine when it
         * runs, not at the moment of the click.
         */
        fun launchLoad(
            scope: CoroutineScope,
            model: SearchModel,
            submitted: MutableState<String>,
            type: MutableState<String>,
            dur: MutableState<String>,
            whenF: MutableState<String>,
        ) {
            scope.launch {
                ytSearchTabLoad(
                    model = model,
                    submitted = submitted,
                    type = type,
                    dur = dur,
                    whenF = whenF,
                    pageToken = model.next,
                )
            }
        }
    }
}
