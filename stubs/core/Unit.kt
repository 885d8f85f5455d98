// Stands in for kotlin.Unit under the invented name core.Unit: INSTANCE is the real Unit.
package core

object Unit {
    @JvmField val INSTANCE: kotlin.Unit = kotlin.Unit
}
