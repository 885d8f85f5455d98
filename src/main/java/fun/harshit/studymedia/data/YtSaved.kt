/*
 * Keeps saved item lists and id sets as strings in the key-value store, reading the stored value
 * on each call and rewriting all of it on each change. Item lists are JSON arrays, newest first
 * and capped at 300 entries. Likes and subscriptions are id sets, written joined by a pipe.
 */
package `fun`.harshit.studymedia.data

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import `fun`.harshit.studymedia.MediaEnv
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray

/** Watch later, history, likes and subscriptions, kept in the key-value store. */
object YtSaved {
    /** Bumped on every change so observers recompose. */
    var tick by mutableIntStateOf(0)
        private set

    fun watchLater(): List<YtItem> = read(LATER)
    fun isLater(id: String) = watchLater().any { it.id == id }

    fun setLater(i: YtItem, on: Boolean) {
        // Any entry with the same id is removed first, so turning an item on moves it to the front
        // instead of adding a duplicate.
        val cur = watchLater().filterNot { it.id == i.id }
        write(LATER, if (on) listOf(i) + cur else cur)
    }

    fun history(): List<YtItem> = read(HISTORY)
    private const val LATER = ""
    private const val HISTORY = "yt_hist"

    fun addHistory(i: YtItem) {
        // Non-video items never enter history, and a re-watched video moves to the front.
        if (!i.isVideo) return
        write(HISTORY, listOf(i) + history().filterNot { it.id == i.id })
    }

    private fun read(k: String): List<YtItem> = runCatching {
        // A missing or blank value reads as an empty array, and any parse failure gives an empty
        // list.
        items(Json.parseToJsonElement((MediaEnv.kvGet(k) ?: "").ifBlank { "[]" }))
    }.getOrDefault(emptyList())

    private fun write(k: String, items: List<YtItem>) {
        // Anything past the first 300 entries is dropped, so the oldest items fall off the end.
        val arr = items.take(300).map { it.json() }
        MediaEnv.kvPut(k, JsonArray(arr).toString())
        tick++
    }

    fun isLiked(id: String): Boolean = ids("yt_liked").contains(id)
    fun setLiked(id: String, on: Boolean) {
        val s = ids("yt_liked"); putIds("yt_liked", if (on) s + id else s - id)
    }

    fun isSubscribed(channelId: String): Boolean = ids("yt_subs").contains(channelId)
    fun setSubscribed(channelId: String, on: Boolean) {
        val s = ids("yt_subs"); putIds("yt_subs", if (on) s + channelId else s - channelId)
    }

    private fun ids(k: String): Set<String> = (MediaEnv.kvGet(k) ?: "").split(*charArrayOf()).filter { it.isNotBlank() }.toSet()
    private fun putIds(k: String, s: Set<String>) {
        MediaEnv.kvPut(k, s.joinToString("|")); tick++
    }
}
