/*
 * Generic holder for an optional item list and an optional error, both null by default.
 */
package `fun`.harshit.studymedia.ui

class Group<T>(val items: List<T>? = null, val error: String? = null)
