package `fun`.harshit.studymedia.data

/** A page of search hits with the continuation token, if more are available. */
data class YtHitPage(val items: List<YtHit>, val next: String?)
