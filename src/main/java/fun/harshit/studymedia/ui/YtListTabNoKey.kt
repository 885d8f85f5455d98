/*
 * A key function that ignores its argument and always returns null.
 */
package `fun`.harshit.studymedia.ui

val YtListTabNoKey = { _: Any? -> null }
