/*
 * Renders the player's title bar as a full-width row: a control labelled "Close the player" wired
 * to onClose, a column showing the video's one-based number and title above the course title, and
 * a two-entry menu. The row and the column are each set up with the same sequence of composer
 * calls before their children are emitted, and the closing q(true) calls stay nested in reverse
 * order. Both menu actions pause ctl first, and each action object is kept in the composer and
 * rebuilt only when its inputs change.
 */
package `fun`.harshit.studymedia.ui

import L.S1_2
import app.ui.J2_2
import app.ui.W1
import app.ui.b2_2
import app.ui.v2_2
import app.ui.z1_2
import android.content.Context
import `fun`.harshit.studymedia.data.YtCourse
import `fun`.harshit.studymedia.data.YtVideo

internal class YtPlayerTitleBarLambda(
    private val onClose: p3.a_2,
    private val ctl: YtPlayerCtl,
    private val video: YtVideo,
    private val course: YtCourse,
    private val context: Context,
    private val web: O.l0_2<String?>,
) : (O.n_2, Int) -> c3.F_2 {
    override fun invoke(composer: O.n_2, changed: Int): c3.F_2 {
        // When the low two bits of changed equal 2 and the composer's C() check passes, S() is
        // called and the bar is left as it was; any other value falls through and rebuilds every
        // child below.
        if ((changed and 3) == 2) {
            val skipComposer = composer as O.r_2
            if (skipComposer.C()) {
                skipComposer.S()
                return c3.F_2.a
            }
        }

        val modifierCompanion = a0.q_2.Companion
        val rowModifier = androidx.compose.foundation.layout.a_2.l(
            androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f),
            a3.p_2.e(),
            0.0f,
            2
        )
        val verticalAlignment = a0.b_2.l
        val rowMeasurePolicy = v.a0_2.a(v.l_2.a, verticalAlignment, composer, 48)
        val r = composer as O.r_2
        val rowHash = r.P_3
        val rowLocals = r.m()
        val rowMaterialized = a0.a_2.d(composer, rowModifier)

        val constructor = y0.i_2.b
        r.c0()
        if (r.O_3) {
            r.l(constructor)
        } else {
            r.l0()
        }

        val setMeasurePolicy = y0.i_2.e
        O.d_2.X(composer, rowMeasurePolicy, setMeasurePolicy)
        val setLocals = y0.i_2.d
        O.d_2.X(composer, rowLocals, setLocals)
        val setCompositeKeyHash = y0.i_2.f
        if (r.O_3 || r.N() != rowHash) {
            A2.d_2.o(rowHash, r, rowHash, setCompositeKeyHash)
        }
        val setModifier = y0.i_2.c
        O.d_2.X(composer, rowMaterialized, setModifier)

        // The close control receives onClose directly, so closing runs no extra step here such as
        // pausing ctl.
        z1_2.s(onClose, "Close the player", null, false, 0L, false, null, null, W1.f(), composer, 48, 252)

        val columnModifier = androidx.compose.foundation.layout.a_2.l(
            v.c0_2.a(modifierCompanion, 1.0f),
            a3.p_2.c(),
            0.0f,
            2
        )
        val columnMeasurePolicy = v.x_2.a(v.l_2.c, a0.b_2.n, composer, 0)
        val columnHash = r.P_3
        val columnLocals = r.m()
        val columnMaterialized = a0.a_2.d(composer, columnModifier)

        r.c0()
        if (r.O_3) {
            r.l(constructor)
        } else {
            r.l0()
        }

        O.d_2.X(composer, columnMeasurePolicy, setMeasurePolicy)
        O.d_2.X(composer, columnLocals, setLocals)
        if (r.O_3 || r.N() != columnHash) {
            A2.d_2.o(columnHash, r, columnHash, setCompositeKeyHash)
        }
        O.d_2.X(composer, columnMaterialized, setModifier)

        // position is shown one-based: a video at position 0 titled Intro yields "#1 Intro".
        val videoIndex = "#${video.position + 1} ${video.title}"
        val videoIndexStyle: J2_2 = v2_2.a().y
        S1_2.b(
            videoIndex,
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            2,
            false,
            2,
            0,
            null,
            videoIndexStyle.h,
            composer,
            0,
            3120,
            55294
        )
        // The course title line takes field i of the theme's y style, where the video line above
        // took field h.
        val title = course.title
        val titleStyle: J2_2 = v2_2.a().y
        S1_2.b(
            title,
            null,
            v2_2.a().i,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            2,
            false,
            1,
            0,
            null,
            titleStyle.i,
            composer,
            0,
            3120,
            55290
        )
        // This q(true) pairs with the column's c0(), so it comes before the menu is emitted and
        // the menu sits in the row beside the column.
        r.q(true)

        r.Y(-1832271111)
        // The web action is rebuilt whenever ctl, course or video reports a change, or when the
        // value read back is still the empty marker on the first pass.
        val webChanged = r.h(ctl) or r.f(video) or r.h(course)
        var openWebAction = r.N()
        val empty = O.m_2.b
        if (webChanged || openWebAction === empty) {
            openWebAction = object : p3.a_2 {
                override fun invoke(): c3.F_2 {
                    // ctl is paused before the URL is handed over, so playback in this player
                    // halts whichever way the user leaves.
                    ctl.pause()
                    // Single videos open without the course playlist attached.
                    var url: String? = A2.d_2.v(video.watchUrl, "&list=", course.id)
                    // When course.single is true the value built from watchUrl, "&list=" and the
                    // course id is dropped; a null from that call likewise ends in the plain
                    // watchUrl.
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
        val webIcon = W1.i()
        val webItem = b2_2("Open in web view", openWeb, false, webIcon, 12)

        r.Y(-1832265597)
        // context joins the change check because the external open needs it; course is left out
        // since this action uses only the watch URL.
        val youtubeChanged = r.h(ctl) or r.h(context) or r.f(video)
        var openYoutubeAction = r.N()
        if (youtubeChanged || openYoutubeAction === empty) {
            openYoutubeAction = object : p3.a_2 {
                override fun invoke(): c3.F_2 {
                    ctl.pause()
                    openExternal(context, video.watchUrl)
                    return c3.F_2.a
                }
            }
            r.i0(openYoutubeAction)
        }
        @Suppress("UNCHECKED_CAST")
        val openYoutube = openYoutubeAction as p3.a_2
        r.q(false)
        val youtubeIcon = W1.m()
        // Both entries are passed as one list, web view first, so their order follows this array.
        z1_2.x(
            d3.r_2.N(arrayOf(webItem, b2_2("Open in YouTube", openYoutube, false, youtubeIcon, 12))),
            null,
            null,
            null,
            null,
            composer,
            0,
            30
        )

        // Pairs with the row's c0() and stays the last composer call before returning.
        r.q(true)
        return c3.F_2.a
    }
}
