/*
 * Declares a four-value enum that is visible only within this file.
 */
package `fun`.harshit.studymedia.ui

private enum class VKind { New, Part, Done, Skipped }
