package `fun`.harshit.studymedia.data

import `fun`.harshit.studymedia.argB
import `fun`.harshit.studymedia.argI
import `fun`.harshit.studymedia.argS
import `fun`.harshit.studymedia.openActivity
import app.analytics.SuiteLinks
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject

/**
 * The youtube_* assistant tools that [MediaTools] hands on by name, over the saved courses,
 * their progress and notes.
 */
object YouTubeTools {

    fun run(name: String, a: JsonObject): String = when (name) {
        "youtube_courses" -> YtLibrary.all().joinToString("\n") { headText(it) }
            .ifBlank { "No YouTube courses. Add one with youtube_add_playlist." }
        "youtube_progress" -> {
            val q = a.argS("playlist")
            // Without a playlist every course is listed, one block each.
            if (q == null) YtLibrary.all().joinToString("\n\n") { detailText(it) }.ifBlank { "No YouTube courses." }
            else YtLibrary.find(q)?.let { detailText(it) } ?: "No such course. Use youtube_courses."
        }
        "youtube_open" -> {
            val c = YtLibrary.find(a.argS("playlist")) ?: return "No such course. Use youtube_courses."
            val q = a.argS("video")
            // The video may be given by id, by its 1-based number in the course, or by part of
            // its title.
            val v = q?.let {
                c.video(it) ?: it.toIntOrNull()?.let { n -> c.items.getOrNull(n - 1) }
                    ?: c.items.firstOrNull { x -> x.title.contains(it, true) }
                    ?: return "That video is not in ${c.title}."
            }
            val link = SuiteLinks.buildUri(arrayOf("youtube", "playlist", c.id), v?.let { mapOf("v" to it.id) } ?: emptyMap<String, String>())
            if (!openActivity(link)) "Could not open the screen."
            else "Opened ${c.title}${v?.let { ", video ${it.position + 1}: ${it.title}" } ?: ""}."
        }
        "youtube_mark_done" -> {
            val id = a.argS("video")!!
            val c = courseOf(a, id) ?: return "No course holds that video. Use youtube_courses."
            val v = c.video(id) ?: return "That video is not in ${c.title}."
            // done defaults to true, so the tool marks watched unless told otherwise.
            val done = a.argB("done") ?: true
            YtProgress.markDone(c.id, v.id, done)
            "Marked ${v.title} ${if (done) "watched" else "not watched"}."
        }
        "youtube_add_playlist" -> {
            // A failed fetch throws with the server's message, which the registry returns as the
            // reply.
            val c = runBlocking { YtRepo.add(a.argS("url")!!) }
            val banner = if (c.sample) " (sample course: the server has no YouTube route yet)" else ""
            "Added ${c.title}: ${c.total} videos, ${ytSpan(c.totalDurationSec)}.$banner"
        }
        "youtube_note" -> {
            val id = a.argS("video")!!
            val c = courseOf(a, id) ?: return "No course holds that video. Use youtube_courses."
            val v = c.video(id) ?: return "That video is not in ${c.title}."
            // Without seconds the note is pinned to the start of the video.
            val sec = a.argI("seconds") ?: 0
            YtNotes.add(c.id, v.id, a.argS("text")!!, sec)
            "Note saved on ${v.title} at ${ytClock(sec)}."
        }
        else -> "Unknown tool $name."
    }

    /** The course named by the playlist argument or, without one, the first course holding [video]. */
    private fun courseOf(a: JsonObject, video: String): YtCourse? {
        val q = a.argS("playlist") ?: return YtLibrary.all().firstOrNull { it.video(video) != null }
        return YtLibrary.find(q)
    }

    /** One line per course for youtube_courses. */
    private fun headText(c: YtCourse): String {
        val s = ytStats(c)
        return "• ${c.id} | ${c.title} | ${s.done}/${s.total} videos | ${s.fraction.percent()}%"
    }

    /** Videos done, time left, next video and finish estimate of one course. */
    private fun detailText(c: YtCourse): String {
        val s = ytStats(c)
        val next = s.resume?.let { "next: ${it.position + 1}. ${it.title} (${it.id})" } ?: "nothing left to watch"
        // The estimate spreads the time left over the daily goal.
        val eta = if (s.finished) "finished" else "at ${YtPrefs.dailyGoal} min a day, done by ${ytDate(s.finishDate())}"
        return "${c.title} (${c.id})\n${s.done}/${s.total} videos done" +
            (if (s.skipped > 0) ", ${s.skipped} skipped" else "") +
            ", ${s.fraction.percent()}%, ${ytSpan(s.leftSec)} left\n$next\n$eta"
    }
}
