/*
 * Data class for a playlist: id, name, count, cover and uri.
 */
package `fun`.harshit.studymedia.data

data class SpPlaylist(
    val id: String,
    val name: String,
    val count: Int,
    val cover: String,
    val uri: String
)
