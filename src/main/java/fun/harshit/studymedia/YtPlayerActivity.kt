package `fun`.harshit.studymedia

/**
 * Returns the first iframe's rounded size and position, the page size in CSS px, and the device
 * pixel ratio.
 */
private const val DIAG_JS = "(function(){var f=document.querySelector('iframe');var w=document.documentElement;var r=f?f.getBoundingClientRect():null;return (r?Math.round(r.width)+'x'+Math.round(r.height)+' at '+Math.round(r.left)+','+Math.round(r.top):'no iframe')+' | page '+w.clientWidth+'x'+w.clientHeight+' css px, dpr '+window.devicePixelRatio;})()"

internal val SPEEDS = listOf(0.25f, 0.5f, 0.75f, 1f, 1.25f, 1.5f, 1.75f, 2f)

// Whole speeds drop the decimal part, others lose trailing zeros
internal fun speedLabel(speed: Float): String {
    val whole = speed.toInt()
    // The whole-number check avoids "2." from trimming "2.0". For example, 1.5f gives "1.5x" and
    // 2f gives "2x".
    return (if (speed == whole.toFloat()) whole.toString() else speed.toString().trimEnd('0')) + "x"
}
