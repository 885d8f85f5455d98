/*
 * Adds an item to a course by its id through YtRepo and reports either the returned title or the
 * error message through the listener.
 */
package `fun`.harshit.studymedia.ui

import app.ui.OnItemSelectedListener
import `fun`.harshit.studymedia.data.YtItem
import `fun`.harshit.studymedia.data.YtRepo
import kotlinx.coroutines.CancellationException

internal suspend fun addItemToCourse(item: YtItem, snack: OnItemSelectedListener) {
    try {
        val c = YtRepo.add(item.id)
        snack.onItemSelected("Added " + c.title, null, null)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        snack.onItemSelected(e.message ?: "Could not add that", null, null)
    }
}
