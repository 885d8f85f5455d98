package `fun`.harshit.studymedia.data

/** A downloaded audiobook held on-device. */
data class LocalAudio(
    val book: Audiobook,
    val done: Set<Int>,       // chapter numbers downloaded
    val bytes: Long,
    val at: Long,
) {
    /**
     * No chapters means never complete; extra numbers in done are ignored.
     */
    val complete: Boolean get() = book.chapters.isNotEmpty() && book.chapters.all { it.n in done }
    val id: String get() = book.id
}
