/*
 * One page of audiobooks, an optional next position and a total count.
 */
package `fun`.harshit.studymedia.data

data class MediaPage(val items: List<Audiobook>, val next: Int?, val total: Int)
