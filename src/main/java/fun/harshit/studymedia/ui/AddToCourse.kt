/*
 * Adds an item to the courses through YtRepo, then reports the course title or the error.
 */
package `fun`.harshit.studymedia.ui

import app.ui.OnItemSelectedListener
import `fun`.harshit.studymedia.data.YtItem
import `fun`.harshit.studymedia.data.YtRepo
import java.util.concurrent.CancellationException

suspend fun addToCourse(
    item: YtItem,
    snack: OnItemSelectedListener,
) {
    try {
        // Videos become a short video link; other items pass their id unchanged.
        val url = if (item.isVideo) "https://youtu.be/${item.id}" else item.id
        val course = YtRepo.add(url)
        snack.onItemSelected("Added ${course.title} to your courses", null, null)
    } catch (cause: CancellationException) {
        // Rethrown so that a cancelled coroutine is not shown as an error.
        throw cause
    } catch (e: Exception) {
        snack.onItemSelected(e.message ?: "Could not add that", null, null)
    }
}
