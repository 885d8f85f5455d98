package `fun`.harshit.studymedia.data

/** Reference to an audiobook by id and title. */
data class AudiobookRef(
    val id: String,
    val title: String,
)
