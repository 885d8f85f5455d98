// Stands in for androidx.compose.animation.AnimatedContentScope (o.j_2), the receiver of animated content.
package o

import androidx.compose.animation.AnimatedContentScope

class j_2(@JvmField val real: AnimatedContentScope)
