// Stands in for A2.f_2 as the UI kit's prefs holder (an R8-merged class): `h` is the SharedPreferences.
package A2

import android.content.SharedPreferences

class f_2(@JvmField val h: SharedPreferences)
