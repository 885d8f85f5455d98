/*
 * Holds the search screen's fields in Compose mutable state, so a composable that reads a property
 * recomposes when it is assigned. Each public property is only a getter and setter over its
 * private holder, and nothing here keeps the fields consistent with each other, so callers must
 * update them together.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.mutableStateOf
import `fun`.harshit.studymedia.data.YtItem

class SearchModel {
    /**
     * This property has no backing field, so declaring it above itemsState is harmless; its getter
     * reads the state only after construction.
     */
    var items: List<YtItem>
        get() = itemsState.value
        set(value) {
            itemsState.value = value
        }
    private val itemsState = mutableStateOf(emptyList<YtItem>())

    var next: String?
        get() = nextState.value
        set(value) {
            nextState.value = value
        }
    private val nextState = mutableStateOf<String?>(null)

    var loading: Boolean
        get() = loadingState.value
        set(value) {
            loadingState.value = value
        }
    private val loadingState = mutableStateOf(false)

    var error: String?
        get() = errorState.value
        set(value) {
            errorState.value = value
        }
    private val errorState = mutableStateOf<String?>(null)

    var missing: Boolean
        get() = missingState.value
        set(value) {
            missingState.value = value
        }
    private val missingState = mutableStateOf(false)

    var sample: Boolean
        get() = sampleState.value
        set(value) {
            sampleState.value = value
        }
    private val sampleState = mutableStateOf(false)
}
