// Stands in for PaddingValuesImpl (v.W_2): a real PaddingValues seen under the minified name.
package v

import androidx.compose.foundation.layout.PaddingValues

class W_2(real: PaddingValues) : V_2, PaddingValues by real
