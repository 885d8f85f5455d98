/*
 * Holds one batch of YtItem values and a nullable next string.
 */
package `fun`.harshit.studymedia.data

data class YtPage(val items: List<YtItem>, val next: String?)
