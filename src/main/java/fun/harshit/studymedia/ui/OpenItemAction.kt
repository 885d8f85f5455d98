/*
 * Binds one YtItem to an open callback, which gives a no-argument action that calls it.
 */
package `fun`.harshit.studymedia.ui

import `fun`.harshit.studymedia.data.YtItem

class OpenItemAction(
    private val open: (YtItem) -> Unit,
    private val item: YtItem,
) : () -> Unit {
    override operator fun invoke() {
        open(item)
    }
}
