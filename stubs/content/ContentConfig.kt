// Stands in for androidx.compose.foundation.text.KeyboardOptions under the invented name content.ContentConfig.
package content

import androidx.compose.foundation.text.KeyboardOptions

class ContentConfig(@JvmField val real: KeyboardOptions)
