// Stands in for E1.H, the UI kit's theme-sync holder (an R8-merged class): the app's context and, in `i`,
// the store that keeps the last theme read from the launcher.
package E1

import android.content.Context

class H(context: Context) {
    @JvmField val context: Context = context.applicationContext
    @JvmField val i: Any = A2.f_2(this.context.getSharedPreferences("theme_sync", Context.MODE_PRIVATE))
}
