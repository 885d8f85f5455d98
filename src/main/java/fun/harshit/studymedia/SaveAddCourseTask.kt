/*
 * Adds the item as a course by giving YtRepo a short video link built from its id, then reports
 * the new course's title, or the failure, through snack.
 */
package `fun`.harshit.studymedia

import app.ui.OnItemSelectedListener
import `fun`.harshit.studymedia.data.YtItem
import `fun`.harshit.studymedia.data.YtRepo
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class SaveAddCourseTask(private val item: YtItem, private val snack: OnItemSelectedListener) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val course = YtRepo.add("https://youtu.be/${item.id}")
            snack.onItemSelected("Added ${course.title} to your courses", null, null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Falls back to fixed text when the exception has no message.
            snack.onItemSelected(e.message ?: "Could not add that", null, null)
        }
    }
}
