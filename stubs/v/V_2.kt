// Stands in for androidx.compose.foundation.layout.PaddingValues (v.V_2): a real PaddingValues; c() is the top padding in dp.
package v

import androidx.compose.foundation.layout.PaddingValues

interface V_2 : PaddingValues {
    fun c(): Float = calculateTopPadding().value
}
