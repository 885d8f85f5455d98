package `fun`.harshit.studymedia.data

/** Clamp to [0, 1]; NaN becomes 0. */
fun Float.clamp01(): Float =
    if (isNaN()) 0f else coerceIn(0f, 1f)

/**
 * Fraction from running counts, guarded against missing/NaN/non-positive
 * totals, so the result always lies in [0, 1].
 */
fun fraction(done: Number?, total: Number?): Float {
    val d = done?.toDouble() ?: return 0f
    val t = total?.toDouble() ?: return 0f
    if (d.isNaN() || t.isNaN() || t <= 0.0) return 0f
    return (d / t).toFloat().clamp01()
}

/**
 * Overall download fraction across `count` items: item `idx`, plus
 * `done`/`total` of that item. Clamped to [0, 1].
 */
fun downloadFraction(idx: Int, count: Int, done: Long, total: Long): Float {
    if (count <= 0) return 0f
    // A non-positive total counts the current item as not started.
    val bookFrac = if (total > 0) fraction(done, total) else 0f
    // Example: item 2 of 4, half fetched, gives (2 + 0.5) / 4 = 0.625.
    return ((idx.coerceAtLeast(0) + bookFrac) / count).clamp01()
}

/** Percent helper for display text. */
fun Float.percent(): Int = (clamp01() * 100).toInt()
