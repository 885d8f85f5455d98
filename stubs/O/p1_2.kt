// Stands in for StaticProvidableCompositionLocal (O.p1_2): holds a real staticCompositionLocalOf.
package O

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Not itself a CompositionLocal, unlike Compose's; unwrapLocal reads `real`.
 */
class p1_2(@JvmField val real: ProvidableCompositionLocal<Any?>) {
    constructor(defaultFactory: Function0<Any?>) : this(staticCompositionLocalOf(defaultFactory))
    fun a(value: Any?): ProvidedValue<Any?> = real provides value
}
