/*
 * Lists one CourseRow for each course that has an entry in stats, keyed by course id. A row is
 * marked selected when its id equals selId, so a null selId selects none. Opening passes the id to
 * onOpen. Removing only stores the course in removeDelegate and leaves any further handling to
 * whatever reads that state.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import `fun`.harshit.studymedia.data.YtCourse
import `fun`.harshit.studymedia.data.YtStats

internal class YtLibraryPaneCourses(
    private val courses: List<YtCourse>,
    private val stats: Map<String, YtStats>,
    private val selId: String?,
    private val onOpen: (String) -> Unit,
    private val removeDelegate: MutableState<YtCourse?>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        for (course in courses) {
            // Without the key, rows would be matched by position, and remembered callbacks could
            // attach to the wrong course after an insert or removal.
            key(course.id) {
                val courseStats = stats[course.id]
                // Courses without stats are not listed.
                if (courseStats != null) {
                    val selected = course.id == selId
                    val onOpenCourse: () -> Unit = remember(
                        onOpen,
                        course,
                    ) { { openCourse(onOpen, course) } }
                    val onRemove: () -> Unit = remember(course) { { removeCourse(course, removeDelegate) } }
                    CourseRow(
                        course,
                        courseStats,
                        selected,
                        onOpenCourse,
                        onRemove
                    )
                }
            }
        }
    }

    private fun removeCourse(course: YtCourse, removeDelegate: MutableState<YtCourse?>) {
        removeDelegate.value = course
    }

    private fun openCourse(onOpen: (String) -> Unit, course: YtCourse) {
        onOpen(course.id)
    }

}
