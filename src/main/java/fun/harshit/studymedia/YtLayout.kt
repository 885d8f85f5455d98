/*
 * Places four child views (title, video, controls, side) in rectangles chosen by `mode`: portrait,
 * wide with a side panel, tabletop split at a fold, or full-screen video. `onMeasure` computes
 * every rectangle into the shared `regions` array and measures each child to exactly that size.
 * `onLayout` then positions the children from the same array, so it relies on a prior measure
 * pass. Callers set `inset`, `mode` and the fold before measuring, and any GONE title, controls or
 * side view is skipped.
 */
package `fun`.harshit.studymedia

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import kotlin.math.roundToInt

internal class YtLayout(
    c: Context,
    val title: View, val video: View, val controls: View, val side: View
) : ViewGroup(c) {

    /** 0=PORTRAIT 1=WIDE 2=TABLETOP 3=FULL */
    var mode = 0

    /**
     * Only left, top and right are applied, and FULL mode ignores the inset entirely.
     */
    val inset = Rect()
    /**
     * Stays -1 until `setFold` is called, and only TABLETOP reads the fold values.
     */
    var foldTop = -1
        private set
    private var foldBottom = -1
    /**
     * Written in `onMeasure` and read back in `onLayout`.
     */
    private val regions = Array(4) { Rect() } // title, video, controls, side

    init {
        // Video is added first, so it is drawn beneath the other children.
        addView(video); addView(title); addView(controls); addView(side)
    }

    private fun dp(v: Int) = (v * resources.displayMetrics.density).roundToInt()

    /**
     * Negative sizes from inverted rectangles are clamped to 0, giving a zero-size exact spec.
     */
    private fun measureTo(v: View, r: Rect) = v.measure(
        MeasureSpec.makeMeasureSpec(r.width().coerceAtLeast(0), MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(r.height().coerceAtLeast(0), MeasureSpec.EXACTLY))

    override fun onMeasure(wSpec: Int, hSpec: Int) {
        val W = MeasureSpec.getSize(wSpec)
        val H = MeasureSpec.getSize(hSpec)
        setMeasuredDimension(W, H)

        val l = inset.left; val t = inset.top; val r = W - inset.right
        val titleH = dp(72)
        val titleRect = regions[0]; val videoRect = regions[1]; val controlsRect = regions[2]; val sideRect = regions[3]
        // Cleared because only WIDE fills it, so the side view gets zero size in other modes.
        sideRect.set(0, 0, 0, 0)

        when (mode) {
            1 -> { // WIDE
                // With a content width of 1000, lp is 580 and the video height is 580*9/16 = 326.
                val lp = ((r - l) * 0.58f).roundToInt()
                titleRect.set(l, t, l + lp, t + titleH)
                videoRect.set(l, titleRect.bottom, l + lp, titleRect.bottom + lp * 9 / 16)
                controlsRect.set(l, videoRect.bottom, l + lp, H)
                sideRect.set(l + lp, t, r, H)
            }
            2 -> { // TABLETOP
                titleRect.set(l, t, r, t + titleH)
                // With the fold unset (-1) this goes negative, so the 80dp floor applies.
                var vh = foldTop - titleRect.bottom
                if (vh < dp(80)) vh = dp(80)
                // Width is capped at the content width, then the frame is centred in both
                // directions. With width 1000 and vh 400, vw = 711, vx = l + 144, and the top
                // offset is (400 - 399) / 2 = 0.
                val vw = minOf(r - l, vh * 16 / 9)
                val vx = l + (r - l - vw) / 2
                videoRect.set(vx, titleRect.bottom + (vh - vw * 9 / 16) / 2, vx + vw, 0)
                videoRect.bottom = videoRect.top + vw * 9 / 16
                // maxOf keeps the controls below the fold and the video even when foldBottom is unset
                // or smaller than foldTop.
                controlsRect.set(l, maxOf(foldBottom, foldTop, videoRect.bottom), r, H)
            }
            3 -> { // FULL
                videoRect.set(0, 0, W, H)
                titleRect.set(0, 0, 0, 0)
                controlsRect.set(0, 0, 0, 0)
            }
            else -> { // PORTRAIT
                titleRect.set(l, t, r, t + titleH)
                videoRect.set(l, titleRect.bottom, r, titleRect.bottom + (r - l) * 9 / 16)
                controlsRect.set(l, videoRect.bottom, r, H)
            }
        }
        measureTo(video, videoRect)
        if (title.visibility != GONE) measureTo(title, titleRect)
        if (controls.visibility != GONE) measureTo(controls, controlsRect)
        if (side.visibility != GONE) measureTo(side, sideRect)
    }

    override fun onLayout(ch: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Video is laid out even when GONE.
        video.layout(regions[1].left, regions[1].top, regions[1].right, regions[1].bottom)
        if (title.visibility != GONE) title.layout(regions[0].left, regions[0].top, regions[0].right, regions[0].bottom)
        if (controls.visibility != GONE) controls.layout(regions[2].left, regions[2].top, regions[2].right, regions[2].bottom)
        if (side.visibility != GONE) side.layout(regions[3].left, regions[3].top, regions[3].right, regions[3].bottom)
    }

    /**
     * Only stores the values, which take effect at the next measure pass.
     */
    fun setFold(top: Int, bottom: Int) { foldTop = top; foldBottom = bottom }

    companion object { const val PORTRAIT = 0; const val WIDE = 1; const val TABLETOP = 2; const val FULL = 3 }
}
