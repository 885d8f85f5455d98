package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import `fun`.harshit.studymedia.data.YtHit

/** Observable state of a search: results, next-page token, loading flag and error. */
class YtSearchModel {
    /**
     * Readers recompose on reassignment, so replace the list rather than changing it in place.
     */
    var items: List<YtHit> by mutableStateOf(emptyList())
    var next: String? by mutableStateOf(null)
    var loading by mutableStateOf(false)
    var error: String? by mutableStateOf(null)
}
