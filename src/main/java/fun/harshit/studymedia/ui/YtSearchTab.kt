/*
 * Runs a search tab over a video feed. The composable keeps the typed text, the submitted query,
 * the result type and two video-only filters in remembered states, and any change to the query,
 * type or filters starts a fresh first-page load. ytSearchTabLoad calls YtFeed.search and writes
 * loading, error, items, the next page token and a sample flag into a SearchModel. When the feed
 * reports a missing, unfiltered first page, it falls back to YtRepo.search instead. Every
 * submission goes through ytSearchTabGo, whether typed, a suggestion, a recent entry or a tapped
 * channel; it trims the text, stores it as both input and query, and refreshes the recent list.
 */
package `fun`.harshit.studymedia.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import controls.screenMargin
import design.Space
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import `fun`.harshit.studymedia.data.YtFeed
import `fun`.harshit.studymedia.data.YtItem
import `fun`.harshit.studymedia.data.YtRepo
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// This file holds one slice of the YouTube feed screen's top-level helpers: the search tab's
// state holders and accessors, the item click handling, and the routine that loads search results.
// Members used here that are declared in other parts of the file:
// internal fun addRecent(text: String)
// fun playYtItem(context: Context, item: YtItem)
// internal fun recents(): List<String>
fun ytSearchTabGo(
    inputText: MutableState<String>,
    searchQuery: MutableState<String>,
    recentSearches: MutableState<List<String>>,
    text: String
) {
    // Trimming makes "  cats " become "cats" for the input, the query and the recents alike.
    val t = text.trim()
    // Blank or whitespace-only text returns before any state changes, so no empty search starts
    // and nothing is added to recents.
    if (t.isEmpty()) return
    setInputText(inputText, t)
    setSearchQuery(searchQuery, t)
    addRecent(t)
    // The list is read back through recents() after addRecent, so the state holds whatever
    // addRecent left stored, not a local append.
    setRecentSearches(recentSearches, recents())
}
/**
 * Each getter and setter only reads or writes its state's value; the name tells which role a
 * shared MutableState<String> plays at the call site.
 */
private inline fun getInputText(state: MutableState<String>): String = state.value
private inline fun setInputText(state: MutableState<String>, value: String) {
    state.value = value
}
private inline fun getSearchQuery(state: MutableState<String>): String = state.value
private inline fun setSearchQuery(state: MutableState<String>, value: String) {
    state.value = value
}
private inline fun getSearchType(state: MutableState<String>): String = state.value
private inline fun setSearchType(state: MutableState<String>, value: String) {
    state.value = value
}
private inline fun getSortOrder(state: MutableState<String>): String = state.value
private inline fun setSortOrder(state: MutableState<String>, value: String) {
    state.value = value
}
private inline fun getDurationFilter(state: MutableState<String>): String = state.value
private inline fun setDurationFilter(state: MutableState<String>, value: String) {
    state.value = value
}
private inline fun getRecentSearches(state: MutableState<List<String>>): List<String> = state.value
private inline fun setRecentSearches(state: MutableState<List<String>>, value: List<String>) {
    state.value = value
}
private inline fun getRecentSearchesState(state: State<List<String>>): List<String> = state.value
/**
 * Videos play at once. A channel switches the type to video and searches its title. Any other item
 * is passed to addToCourse inside a coroutine launched on the scope given as repo.
 */
private fun ytSearchTabOnItemSelected(
    context: Context,
    repo: CoroutineScope,
    searchType: MutableState<String>,
    inputText: MutableState<String>,
    searchQuery: MutableState<String>,
    recentSearches: MutableState<List<String>>,
    onItemSelected: app.ui.OnItemSelectedListener,
    item: YtItem
) {
    when {
        item.isVideo -> playYtItem(context, item)
        item.isChannel -> {
            // The type changes to video before the search, so the channel's title is looked up
            // among videos rather than channels.
            setSearchType(searchType, "video")
            ytSearchTabGo(inputText, searchQuery, recentSearches, item.title)
        }
        else -> repo.launch {
            addToCourse(item, onItemSelected)
        }
    }
}
/**
 * Wrapping a composable as one lazy-list item lets the field and filter rows scroll together with
 * the results.
 */
private fun ytSearchTabBody(content: @Composable () -> Unit, scope: LazyListScope) {
    scope.item { content() }
}
private fun newInputState(): MutableState<String> = mutableStateOf("")
private fun newSearchQueryState(): MutableState<String> = mutableStateOf("")
/**
 * The type starts as video, so sort and duration filters apply from the first search; an empty
 * sort or duration means no filter.
 */
private fun newSearchTypeState(): MutableState<String> = mutableStateOf("video")
private fun newSortOrderState(): MutableState<String> = mutableStateOf("")
private fun newDurationFilterState(): MutableState<String> = mutableStateOf("")
internal suspend fun ytSearchTabLoad(
    model: SearchModel,
    submitted: MutableState<String>,
    type: MutableState<String>,
    dur: MutableState<String>,
    whenF: MutableState<String>,
    pageToken: String?
) {
    // The error is cleared up front so an old message doesn't sit beside new results while this
    // load runs.
    model.loading = true
    model.error = null
    // Sort and duration are sent only for video searches; playlist and channel searches get empty
    // strings for both.
    val r = YtFeed.search(
        getSearchQuery(submitted),
        getSearchType(type),
        whenF = if (getSearchType(type) == "video") getSortOrder(whenF) else "",
        duration = if (getSearchType(type) == "video") getDurationFilter(dur) else "",
        page = pageToken
    )
    val p = r.data
    if (p != null) {
        // A null pageToken means a first page, which replaces the list; a later page is appended,
        // so 20 shown items plus a 20-item page gives 40.
        model.items = if (pageToken == null) p.items else model.items + p.items
        model.next = p.next
        model.missing = false
        model.sample = r.sample
    } else {
        model.missing = r.missing
        // The feed has nothing for an unfiltered first page: fall back to the repository search.
        if (r.missing && pageToken == null && getSortOrder(whenF).isEmpty() && getDurationFilter(dur).isEmpty() && getSearchType(type) != "channel") {
            try {
                val out = YtRepo.search(getSearchQuery(submitted), getSearchType(type), null)
                // Repository results are turned into YtItem with a null duration as 0 and kind set
                // to the current type, which the list key in YtSearchTab depends on.
                model.items = out.items.map {
                    YtItem(
                        id = it.id,
                        title = it.title,
                        channel = it.channel,
                        thumb = it.thumb,
                        durationSec = it.durationSec ?: 0,
                        count = it.count,
                        kind = getSearchType(type)
                    )
                }
                model.next = out.next
                model.missing = false
                model.sample = false
            } catch (x: CancellationException) {
                throw x
            } catch (x: Exception) {
                model.items = emptyList()
                // The list is emptied, and a failure with no message shows "Search failed".
                model.error = x.message ?: "Search failed"
            }
        } else {
            // A failed later page keeps the items already shown, while a failed first page clears
            // them.
            model.items = if (pageToken == null) emptyList() else model.items
            model.error = r.error
        }
    }
    model.loading = false
}

/**
 * Each pair holds the type value sent to the feed and the label shown on its chip.
 */
private val YT_SEARCH_TYPES = listOf("video" to "Videos", "playlist" to "Playlists", "channel" to "Channels")

/** The search tab: the field, type and filter chips, recent searches, results and "Show more". */
@Composable
fun YtSearchTab(snack: app.ui.OnItemSelectedListener) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val input = remember { newInputState() }
    val submitted = remember { newSearchQueryState() }
    val type = remember { newSearchTypeState() }
    val whenF = remember { newSortOrderState() }
    val dur = remember { newDurationFilterState() }
    // Recent searches are read once on first composition; after that, ytSearchTabGo keeps this
    // state current.
    val recent = remember { mutableStateOf(recents()) }
    val model = remember { SearchModel() }
    val margin = screenMargin()
    // A new query or filter loads the first page again.
    LaunchedEffect(submitted.value, type.value, dur.value, whenF.value) {
        if (submitted.value.isNotBlank()) InitialSearchLoad(model, submitted, type, dur, whenF)(this)
    }
    val open: (YtItem) -> Unit = { ytSearchTabOnItemSelected(context, scope, type, input, submitted, recent, snack, it) }
    // While the field holds text not yet searched, the server's suggestions for it stand where the
    // recent searches are; picking either one searches it.
    val typed = input.value.takeIf { it.trim() != submitted.value }.orEmpty()
    // produceState restarts whenever typed changes and begins each time from an empty list.
    val suggestions by produceState(emptyList<String>(), typed) { value = YtFeed.suggest(typed) }
    val suggesting = typed.isNotBlank() && suggestions.isNotEmpty()
    LazyColumn(Modifier.fillMaxSize()) {
        ytSearchTabBody({ SearchFieldContent(input, margin, submitted, recent)() }, this)
        ytSearchTabBody({ FiltersContent(YT_SEARCH_TYPES, type, margin, dur, whenF)() }, this)
        // With no submitted query, recent searches show even when there are no suggestions;
        // results appear only once a query exists and nothing is being suggested.
        if (suggesting || submitted.value.isBlank()) {
            items(if (suggesting) suggestions else getRecentSearches(recent)) { q ->
                Text(
                    q,
                    Modifier.fillMaxWidth().clickable { ytSearchTabGo(input, submitted, recent, q) }
                        .padding(horizontal = margin, vertical = Space.sm),
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
        } else {
            if (model.sample) item { SampleResultsBanner(margin)(this, currentComposer, 0) }
            val results = model.items
            // The key joins kind and id, so a video and a playlist that share an id still get
            // distinct keys.
            items(results.size, key = { "${results[it].kind}:${results[it].id}" }) { index ->
                SearchItemRow(results, open)(this, index, currentComposer, 0)
            }
            model.error?.let { err -> item { Text(err, Modifier.padding(horizontal = margin), color = MaterialTheme.colorScheme.error) } }
            // Show more appears only while the last successful load reported a next page token.
            if (model.next != null) {
                item { ShowMoreButton(model, scope, submitted, type, dur, whenF, margin)(this, currentComposer, 0) }
            }
        }
    }
}
