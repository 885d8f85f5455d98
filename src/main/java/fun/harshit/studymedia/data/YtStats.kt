/*
 * Holds a course's progress totals and derives finished and started flags, plus a projected finish
 * date.
 */
package `fun`.harshit.studymedia.data

import java.time.LocalDate

// Aggregates a course-level dashboard.
data class YtStats(
  val total: Int, val done: Int, val skipped: Int,
  val totalSec: Int, val watchedSec: Int, val leftSec: Int, val fraction: Float,
  val lastAt: Long, val streak: Int, val next: YtVideo?, val resume: YtVideo?, val etaDays: Int
) {
    /**
     * Counts from today's system date, so an etaDays of 3 on a Monday gives Thursday.
     */
    fun finishDate(): LocalDate = LocalDate.now().plusDays(etaDays.toLong())
    val finished: Boolean get() = total > 0 && done >= total
    val started: Boolean get() = watchedSec > 0 || done > 0
}
