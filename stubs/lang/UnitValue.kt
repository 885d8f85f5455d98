// Stands in for kotlin.Unit under the invented name lang.UnitValue: INSTANCE is the real Unit.
package lang

object UnitValue {
    @JvmField val INSTANCE: Unit = Unit
}
