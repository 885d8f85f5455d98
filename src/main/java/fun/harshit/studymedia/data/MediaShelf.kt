/*
 * Holds one named group of audiobooks, with its id, title and subtitle.
 */
package `fun`.harshit.studymedia.data

data class MediaShelf(
    val id: String,
    val title: String,
    val subtitle: String,
    val items: List<Audiobook>
)
