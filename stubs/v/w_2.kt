// Stands in for androidx.compose.foundation.layout.BoxWithConstraintsScope (v.w_2): the real scope, its maxWidth in dp (a()).
package v

import androidx.compose.foundation.layout.BoxWithConstraintsScope

class w_2(@JvmField val real: BoxWithConstraintsScope) : v_2 {
    fun a(): Float = real.maxWidth.value
}
