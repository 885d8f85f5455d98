// Stands in for androidx.core.view.MenuHostHelper (i1.h_2, Android-only): `a` redraws the menu, `b` holds
// the menu providers, a(provider) drops a provider.
package i1

import java.util.concurrent.CopyOnWriteArrayList

class h_2(@JvmField val a: Runnable) {
    @JvmField val b = CopyOnWriteArrayList<Any?>()

    fun a(provider: Any?) {
        b.remove(provider)
        a.run()
    }
}
