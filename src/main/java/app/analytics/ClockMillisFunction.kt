/*
 * Supplies the current wall-clock time in epoch milliseconds as a function value.
 */
package app.analytics

internal object ClockMillisFunction : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}
