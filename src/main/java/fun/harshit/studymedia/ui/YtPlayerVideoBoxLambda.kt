/*
 * Draws the video area as a box that wraps the embedded player, started at startSec for video.id,
 * and lays YtErrorOverlay over it only while ctl.error is nonzero. The overlay gets three actions:
 * open in the web view, open externally, and play the next video in curCourse, which is null when
 * there is no next one. Each action is stored in the composer and rebuilt only when its inputs
 * change; every Y call closes with a q(false) on each path, including the branch with no next
 * video.
 */
package `fun`.harshit.studymedia.ui

import app.ui.v2_2
import android.content.Context
import `fun`.harshit.studymedia.data.YtCourse
import `fun`.harshit.studymedia.data.YtVideo

internal class YtPlayerVideoBoxLambda(
    private val player: p3.h_2,
    private val video: YtVideo,
    private val startSec: Int,
    private val ctl: YtPlayerCtl,
    private val course: YtCourse,
    private val context: Context,
    private val web: O.l0_2<String?>,
    private val curCourse: O.o1_2<YtCourse?>,
    private val vid: O.l0_2<String?>,
) : (a0.q_2, O.n_2, Int) -> c3.F_2 {
    override fun invoke(modifier: a0.q_2, composer: O.n_2, changed: Int): c3.F_2 {
        var dirty = changed
        // When bits 1 and 2 of changed are both clear, the modifier's own check sets bit 4 or bit
        // 2: changed 16 with an unchanged modifier gives dirty 18.
        if ((changed and 6) == 0) {
            dirty = changed or (if ((composer as O.r_2).f(modifier)) 4 else 2)
        }
        // 0x13 keeps bits 16, 2 and 1; only the value 18 (16 plus 2) lets the composer's C() check
        // skip the body, so dirty 18 from the example above qualifies.
        if ((dirty and 0x13) == 18) {
            val skipComposer = composer as O.r_2
            if (skipComposer.C()) {
                skipComposer.S()
                return c3.F_2.a
            }
        }

        val boxModifier = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.layout.a_2.d(modifier, 1.7777778f),
            v2_2.a().d,
            h0.j0_2.a
        )
        val boxMeasurePolicy = v.q_2.e(a0.b_2.b, false)
        val r = composer as O.r_2
        val boxHash = r.P_3
        val boxLocals = r.m()
        val boxMaterialized = a0.a_2.d(composer, boxModifier)

        val constructor = y0.i_2.b
        r.c0()
        if (r.O_3) {
            r.l(constructor)
        } else {
            r.l0()
        }

        O.d_2.X(composer, boxMeasurePolicy, y0.i_2.e)
        O.d_2.X(composer, boxLocals, y0.i_2.d)
        val setCompositeKeyHash = y0.i_2.f
        if (r.O_3 || r.N() != boxHash) {
            A2.d_2.o(boxHash, r, boxHash, setCompositeKeyHash)
        }
        O.d_2.X(composer, boxMaterialized, y0.i_2.c)

        val modifierCompanion = a0.q_2.Companion
        val fillMaxSize: a0.q_2 = androidx.compose.foundation.layout.c_2.c
        modifierCompanion.j(fillMaxSize)
        player.invoke(fillMaxSize, video.id, startSec, composer, 3078)

        r.Y(-1832301251)
        // An error of 0 means no overlay; any other code is read once into error and passed on
        // unchanged.
        if (ctl.error != 0) {
            val error = ctl.error

            r.Y(-1832299412)
            // Unlike the title bar, these overlay actions do not pause ctl, and the change check
            // leaves ctl out.
            val webChanged = r.f(video) or r.h(course)
            var openWebAction = r.N()
            val empty = O.m_2.b
            if (webChanged || openWebAction === empty) {
                openWebAction = object : p3.a_2 {
                    override fun invoke(): c3.F_2 {
                        // Single videos open without the course playlist attached.
                        var url: String? = A2.d_2.v(video.watchUrl, "&list=", course.id)
                        if (course.single) {
                            url = null
                        }
                        `YtPlayerScreen$lambda$287`(web, url ?: video.watchUrl)
                        return c3.F_2.a
                    }
                }
                r.i0(openWebAction)
            }
            @Suppress("UNCHECKED_CAST")
            val openWeb = openWebAction as p3.a_2
            r.q(false)

            r.Y(-1832296490)
            val youtubeChanged = r.h(context) or r.f(video)
            var openYoutubeAction = r.N()
            if (youtubeChanged || openYoutubeAction === empty) {
                openYoutubeAction = object : p3.a_2 {
                    override fun invoke(): c3.F_2 {
                        openExternal(context, video.watchUrl)
                        return c3.F_2.a
                    }
                }
                r.i0(openYoutubeAction)
            }
            @Suppress("UNCHECKED_CAST")
            val openYoutube = openYoutubeAction as p3.a_2
            r.q(false)

            // next comes from curCourse rather than course, so it follows whichever course
            // curCourse holds; a null next leaves playNext null and skips the inner group
            // entirely.
            val next = `YtPlayerScreen$nextOf`(curCourse, video)
            r.Y(-1832294260)
            val playNext: p3.a_2?
            if (next == null) {
                playNext = null
            } else {
                r.Y(1258670686)
                val nextChanged = r.f(vid) or r.f(next)
                var playNextAction = r.N()
                if (nextChanged || playNextAction === empty) {
                    playNextAction = object : p3.a_2 {
                        override fun invoke(): c3.F_2 {
                            // Passes next.id with vid to YtPlayerScreen$lambda$280; next is part
                            // of the change check because this closure captures it, so a different
                            // next yields a new action.
                            `YtPlayerScreen$lambda$280`(vid, next.id)
                            return c3.F_2.a
                        }
                    }
                    r.i0(playNextAction)
                }
                @Suppress("UNCHECKED_CAST")
                playNext = playNextAction as p3.a_2
                r.q(false)
            }
            r.q(false)
            YtErrorOverlay(error, openWeb, openYoutube, playNext, composer, 0)
        }
        r.q(false)
        r.q(true)
        return c3.F_2.a
    }
}
