/*
 * Holds a search model and four text states, and forwards them to ytSearchTabLoad each time it is
 * invoked.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class InitialSearchLoad(
    private val model: SearchModel,
    private val submitted: MutableState<String>,
    private val type: MutableState<String>,
    private val dur: MutableState<String>,
    private val whenF: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The page token is null here, and the scope argument is ignored.
        ytSearchTabLoad(model, submitted, type, dur, whenF, null)
    }
}
