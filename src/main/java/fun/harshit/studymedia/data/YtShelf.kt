/*
 * Groups a titled list of items with an id and reason text.
 */
package `fun`.harshit.studymedia.data

data class YtShelf(val id: String, val title: String, val reason: String, val items: List<YtItem>)
