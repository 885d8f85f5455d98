/*
 * Renders a capped list of course videos as rows, each with an action menu whose entries depend on
 * the video's stored progress, and routes every tap through small companion helpers. Progress
 * snapshots and note counts are read from YtProgress and YtNotes and cached per video until the
 * caller bumps progTick or noteTick. Selection mode is shared through the selecting, picked and
 * anchor states, so the same tap either acts on one video or edits the selection depending on
 * selecting.value. The notesFor and web states only get a video assigned here; the caller decides
 * what showing them means.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import `fun`.harshit.studymedia.data.YtCourse
import `fun`.harshit.studymedia.data.YtNotes
import `fun`.harshit.studymedia.data.YtProgress
import `fun`.harshit.studymedia.data.YtStats
import `fun`.harshit.studymedia.data.YtSync
import `fun`.harshit.studymedia.data.YtVideo
import app.ui.ButtonIcons
import app.ui.ButtonParams
import app.ui.IconRegistry
import app.ui.OnItemSelectedListener

/** Shows the first [limit] videos of [rows], each with its own context menu. */
internal class YtCourseDetailSlot(
    private val rows: List<YtVideo>, private val limit: Int,
    private val progTick: Int, private val noteTick: Int,
    private val course: YtCourse,
    private val stats: YtStats,
    private val selecting: MutableState<Boolean>,
    private val picked: MutableState<Set<String>>,
    private val anchor: MutableState<String?>,
    private val onPlay: (YtCourse, YtVideo, Int) -> Unit,
    private val snack: OnItemSelectedListener,
    private val notesFor: MutableState<YtVideo?>,
    private val web: MutableState<YtVideo?>,
) {

    /**
     * Draws rows in list order; take(limit) returns every row when limit exceeds the list size,
     * nothing when it is zero, and throws IllegalArgumentException when it is negative.
     */
    @Composable
    operator fun invoke() {
        // key(video.id) ties each row's remembered values to the video rather than its position,
        // so reordering or trimming rows does not hand one video's cached progress to another.
        rows.take(limit).forEach { video ->
            key(video.id) {
                // Recomputed only when progTick or the video id changes, so a caller must
                // increment progTick after writing progress or the row keeps showing the old
                // snapshot; a null result is treated below as neither done nor skipped.
                val v = remember(progTick, video.id) {
                    YtProgress.get(course.id, video.id)
                }
                // Same caching rule as the progress snapshot, refreshed by noteTick instead.
                val notes = remember(noteTick, video.id) {
                    YtNotes.count(course.id, video.id)
                }
                // Each callback is wrapped in remember keyed on the values it captures, so a new
                // lambda is built only when one of those inputs changes; onToggle includes v so a
                // toggle always flips the snapshot currently shown.
                YtVideoRow(
                    course,
                    video = video,
                    v = v,
                    isNext = video.id == stats.next?.id,

                    notes = notes,
                    flat = true,
                    onClick = remember(selecting, picked, anchor, video, onPlay, course) {
                        { playOrPick(video, onPlay, course, selecting, picked, anchor) }
                    },

                    menuItems = listOf(
                        if (v != null && v.done)
                            ButtonParams(
                                text = "Mark not watched",
                                onClick = remember(course, snack, video) {
                                    { markNotWatched(course, video, snack) }
                                },
                                isDanger = false,
                                icon = IconRegistry.findIcon("Remove")?.real ?: ButtonIcons.remove.value
                            )
                        else
                            ButtonParams(
                                text = "Mark as watched",
                                onClick = remember(course, snack, video) {
                                    { markWatched(course, video, snack) }
                                },
                                isDanger = false,
                                icon = ButtonIcons.markDone()
                            ),
                        ButtonParams(
                            text = "Mark everything up to here as watched",
                            onClick = remember(course, snack, video) {
                                { markWatchedUpTo(course, video, snack) }
                            },
                            isDanger = false,
                            icon = ButtonIcons.markDone()
                        ),
                        ButtonParams(
                            text = "Select videos",
                            onClick = remember(selecting, picked, anchor, video) {
                                { beginSelect(video, selecting, picked, anchor) }
                            },
                            isDanger = false,
                            icon = ButtonIcons.select()
                        ),
                        if (v != null && v.skipped)
                            ButtonParams(
                                text = "Unskip",
                                onClick = remember(course, video) {
                                    { unskip(course, video) }
                                },
                                isDanger = false,
                                icon = ButtonIcons.select()
                            )
                        else
                            ButtonParams(
                                text = "Skip this video",
                                onClick = remember(course, video) {
                                    { skip(course, video) }
                                },
                                isDanger = false,
                                icon = ButtonIcons.skip()
                            ),
                        ButtonParams(
                            text = "Notes",
                            onClick = remember(video) {
                                { openNotes(notesFor, video) }
                            },
                            isDanger = false,
                            icon = ButtonIcons.notes()
                        ),
                        ButtonParams(
                            text = "Open in web view",
                            onClick = remember(video) {
                                { openWeb(web, video) }
                            },
                            isDanger = false,
                            icon = ButtonIcons.web()
                        ),
                        ButtonParams(
                            text = "Reset progress",
                            onClick = remember(course, video) {
                                { resetProgress(course, video) }
                            },
                            isDanger = true,
                            icon = ButtonIcons.reset()
                        ),
                    ),
                    onToggle = remember(selecting, picked, anchor, video, v, course, snack) {
                        { toggleDone(video, v, selecting, picked, anchor, course, snack) }
                    },
                    selecting = selecting.value,
                    picked = video.id in picked.value,
                    onRowClick = remember(
                        selecting,
                        picked,
                        anchor,
                        video,
                        rows
                    ) {
                        {
                            selectOrPickRange(
                                video,
                                selecting,
                                picked,
                                anchor,
                                rows
                            )
                        }
                    },
                )
            }
        }
    }

    /**
     * Helpers hold no state of their own; every shared value arrives as a parameter, which keeps
     * them callable from the remembered lambdas without capturing the slot instance.
     */
    companion object {
        private fun unskip(course: YtCourse, video: YtVideo) {
            YtProgress.skip(course.id, video.id, false)
        }

        /**
         * Outside selection mode this flips the watched flag: v?.done != true is true for a null
         * or not-done snapshot, so those get marked done, while a done snapshot gets marked not
         * done.
         */
        private fun toggleDone(
            video: YtVideo, v: YtProgress.Snapshot?,
            selecting: MutableState<Boolean>, picked: MutableState<Set<String>>, anchor: MutableState<String?>,
            course: YtCourse, snack: OnItemSelectedListener
        ) {
            if (selecting.value)
                pick(picked, anchor, video)
            else setDone(course, snack, listOf(video.id), v?.done != true, false)
        }

        /**
         * The first such click turns selection on through startSelect; later ones, while
         * selecting, go to pickRange with the full rows list rather than only the first limit
         * rows.
         */
        private fun selectOrPickRange(
            video: YtVideo,
            selecting: MutableState<Boolean>, picked: MutableState<Set<String>>, anchor: MutableState<String?>,
            rows: List<YtVideo>
        ) {
            if (!selecting.value)
                startSelect(selecting, picked, anchor, video)
            else pickRange(rows, anchor, picked, video)
        }

        /**
         * Plain clicks play the video, passing -1 as the third argument, unless selection mode is
         * on, in which case the click only updates the picked set.
         */
        private fun playOrPick(
            video: YtVideo, onPlay: (YtCourse, YtVideo, Int) -> Unit,
            course: YtCourse, selecting: MutableState<Boolean>, picked: MutableState<Set<String>>,
            anchor: MutableState<String?>
        ) {
            if (selecting.value)
                pick(picked, anchor, video)
            else onPlay(course, video, -1)
        }

        /**
         * Sends a single-item list so it shares the same setDone path as bulk updates.
         */
        private fun markNotWatched(
            course: YtCourse, video: YtVideo, snack: OnItemSelectedListener,
        ) {
            setDone(course, snack, listOf(video.id), false, false)
        }

        /**
         * Stores a skip flag only; unskip writes the same flag back as false.
         */
        private fun skip(course: YtCourse, video: YtVideo) {
            YtProgress.skip(course.id, video.id, true)
        }

        /**
         * Entry point for the "Select videos" menu item, delegating to the same startSelect used
         * by the row click.
         */
        private fun beginSelect(
            video: YtVideo, selecting: MutableState<Boolean>, picked: MutableState<Set<String>>,
            anchor: MutableState<String?>,
        ) {
            startSelect(selecting, picked, anchor, video)
        }

        /**
         * Selects from course.items, not from rows, so videos hidden by limit are marked too: with
         * positions 1 to 5 and the chosen video at position 3, the ids for positions 1, 2 and 3 go
         * to setDone in one call.
         */
        private fun markWatchedUpTo(
            course: YtCourse, video: YtVideo, snack: OnItemSelectedListener,
        ) {
            setDone(
                course, snack, course.items.filter {
                    it.position <= video.position
                }.map { it.id }, true
            )
        }

        /**
         * Assigning the video is the whole action; the state's holder reacts to the new value.
         */
        private fun openWeb(web: MutableState<YtVideo?>, video: YtVideo) {
            web.value = video
        }

        /**
         * Counterpart of markNotWatched with the done argument set to true.
         */
        private fun markWatched(course: YtCourse, video: YtVideo, snack: OnItemSelectedListener) {
            setDone(course, snack, listOf(video.id), true, false)
        }

        /**
         * Like openWeb, only records which video the notes view should show.
         */
        private fun openNotes(notesFor: MutableState<YtVideo?>, video: YtVideo) {
            notesFor.value = video
        }

        /**
         * Clears the local record first so the following YtSync.pushMany call runs after the
         * progress for this video has already been removed.
         */
        private fun resetProgress(course: YtCourse, video: YtVideo) {
            YtProgress.clear(course.id, video.id)
            YtSync.pushMany(course, listOf(video.id))
        }
    }
}
