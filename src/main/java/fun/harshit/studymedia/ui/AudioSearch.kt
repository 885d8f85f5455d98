package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import `fun`.harshit.studymedia.data.Audiobook

/** Observable state for the audiobook search screen: loaded results, next page, total
 *  count, loading flag and the last error. */
class AudioSearch {
    /**
     * Each field is Compose snapshot state, so assigning a new value recomposes its readers; only
     * reassignment is observed.
     */
    var items by mutableStateOf<List<Audiobook>>(emptyList())
    var next by mutableStateOf<Int?>(null)
    var total by mutableIntStateOf(0)
    var loading by mutableStateOf(false)
    var error by mutableStateOf<String?>(null)
}
