// Stands in for kotlinx.coroutines.CoroutineScope (A3.y_2): a real scope, with a wrapper for real ones.
package A3

import kotlinx.coroutines.CoroutineScope

interface y_2 : CoroutineScope {
    class Box(real: CoroutineScope) : y_2, CoroutineScope by real
}
