/*
 * Builds each item that ListenTabContent places in the Listen list: each function captures the
 * values and callbacks one item needs and returns its composable body. Callbacks arrive untyped
 * and are invoked with a language code, a Cont, a book or a page number. The key and content-type
 * helpers turn a grid index into its row of books and ask the given function about that row.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.UiHelpers.ErrorContent
import `fun`.harshit.studymedia.data.Audiobook
import `fun`.harshit.studymedia.data.MediaFiles
import `fun`.harshit.studymedia.data.MediaRepo
import `fun`.harshit.studymedia.data.MediaShelf

// The items of the Listen list that ListenTabContent adds, in the minified item form it hands to the list.

/** The Listen chips: a blank code for all, then the languages of the books known so far (the shelves' books). */
internal fun LanguageChipsItem(margin: Float, lang: String, onLang: p3.c_2): p3.f_2 = w.c_2.Content {
    // The blank code comes first, so "All languages" leads the row. Blank book languages are
    // dropped and repeats removed: books in en, en and fr give the chips "", en, fr.
    val langs = listOf("") + MediaRepo.knownAll().map { it.lang }.filter { it.isNotBlank() }.distinct()
    LazyRow(contentPadding = PaddingValues(horizontal = margin.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        items(langs) { code ->
            val label = if (code.isBlank()) "All languages" else java.util.Locale(code).displayLanguage.ifBlank { code }
            // A chip is selected when its code equals the current lang, so a blank lang selects
            // the All chip.
            FilterChip(lang == code, { onLang.invoke(code) }, { Text(label) })
        }
    }
}

/** The mock notice; onRetry is not shown by it. */
internal fun MockNoticeItem(margin: Float, onRetry: p3.a_2): p3.f_2 = w.c_2.Content { MockDataNotice(margin.dp) }

/** The continue row: YouTube courses open at their video, books show their tile and a resume button. */
internal fun ContinueItem(
    margin: Float, cont: List<Cont>, onWatch: p3.e_2, selId: String?, onResume: p3.c_2, onOpen: p3.c_2,
): p3.f_2 = w.c_2.Content {
    LazyRow(contentPadding = PaddingValues(horizontal = margin.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        // Keys come from Cont.key, which ListenHost builds as "a:" plus a book id or "y:" plus a
        // course id, so a book and a course never share a key.
        items(cont, key = { it.key }) { c ->
            val course = c.ytCourse
            Column(Modifier.width(128.dp)) {
                // A Cont with a YouTube course takes this branch; any other Cont is treated as a
                // book and looked up by its audioId.
                if (course != null) {
                    // The whole column is one click target, handing the course id and its resume
                    // video id to onWatch.
                    Column(Modifier.clickable { onWatch.invoke(course, c.ytVideo) }) {
                        MediaCover(c.ytThumb, c.title, Modifier.fillMaxWidth().aspectRatio(16f / 9f))
                        LinearProgressIndicator(progress = { c.ytFrac }, modifier = Modifier.fillMaxWidth().height(3.dp))
                        Text(c.title, maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
                        Text("${c.ytDone} videos", style = MaterialTheme.typography.bodySmall)
                    }
                } else {
                    // If MediaRepo no longer knows the book, the tile is left out but the Resume
                    // button still shows.
                    val book = MediaRepo.find(c.audioId)
                    // The tile is marked as on the phone when MediaFiles lists a file with this
                    // id, and drawn as selected when its id equals selId.
                    if (book != null) AudioTile(book, Modifier, c.audioFrac, MediaFiles.list.collectAsState().value.any { it.id == c.audioId }, c.audioId == selId) { onOpen.invoke(book) }
                    TextButton({ onResume.invoke(c) }) {
                        Icon(Icons.Filled.PlayArrow, null)
                        Text("Resume", Modifier.padding(start = 4.dp))
                    }
                }
            }
        }
    }
}

/**
 * Retry calls onRetry; ListenHost passes a callback that bumps its reload counter, which reruns
 * the shelf load with force set.
 */
internal fun ShelfErrorItem(error: String, margin: Float, onRetry: p3.a_2): p3.f_2 = w.c_2.Content {
    ErrorContent(error, Modifier.padding(horizontal = margin.dp), { onRetry.invoke() }, "Shelves did not load")
}

internal fun ShelfHeaderItem(shelf: MediaShelf): p3.f_2 = w.c_2.Content { ShelfTitle(shelf.title, shelf.subtitle, 16.dp) }

/** Loads page [next] of the search. */
internal fun LoadMoreItem(search: AudioSearch, onMore: p3.c_2, next: Int, margin: Float): p3.f_2 = w.c_2.Content {
    // The button is disabled while a page loads, so a second tap cannot request the same page
    // again mid-load.
    OutlinedButton({ onMore.invoke(next) }, Modifier.padding(horizontal = margin.dp), enabled = !search.loading) {
        Text(if (search.loading) "Loading\u2026" else "Load more")
    }
}

/** A grid row's key: [keyOf] of the row at the index. */
internal fun SearchItemsKey(keyOf: p3.c_2, rows: List<List<Audiobook>>): p3.c_2 = p3.c_2 { keyOf.invoke(rows[it as Int]) }

/**
 * Like SearchItemsKey, but asks typeOf for the content type of the row; the index arrives untyped
 * and is cast to Int.
 */
internal fun SearchItemsContentType(typeOf: p3.c_2, rows: List<List<Audiobook>>): p3.c_2 = p3.c_2 { typeOf.invoke(rows[it as Int]) }

/** No content type. */
internal val NoContentType: p3.c_2 = p3.c_2 { null }

/** The one-argument lambda of [kind] that ListenTabContent makes: 6 keys a grid row by its first book. */
@Suppress("UNCHECKED_CAST")
internal fun StatelessLambda(kind: Int): p3.c_2 = p3.c_2 { ListenTabContent.firstBookId(it as List<Audiobook>) }

/**
 * Heading for the shelves and the Continue section: 16 dp above, 8 dp below, side margins from the
 * caller.
 */
@Composable
internal fun ShelfTitle(title: String, subtitle: String?, margin: Dp) {
    Column(Modifier.padding(start = margin, end = margin, top = 16.dp, bottom = 8.dp)) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        // The subtitle line is left out for null or blank text, so such headings keep a single
        // line.
        if (!subtitle.isNullOrBlank()) Text(subtitle, style = MaterialTheme.typography.bodySmall)
    }
}
