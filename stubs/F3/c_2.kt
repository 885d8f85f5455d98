// Stands in for the coroutine scope type R8 narrowed to (F3.c_2, kotlinx.coroutines' ContextScope): a real scope.
package F3

import kotlinx.coroutines.CoroutineScope

interface c_2 : CoroutineScope {
    class Box(real: CoroutineScope) : c_2, CoroutineScope by real
}
