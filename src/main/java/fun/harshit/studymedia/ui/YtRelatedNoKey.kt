/*
 * A key function that ignores its argument and always returns null.
 */
package `fun`.harshit.studymedia.ui

val YtRelatedNoKey = { _: Any? -> null }
