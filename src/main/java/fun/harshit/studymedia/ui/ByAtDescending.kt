/*
 * Compares two LocalAudio items by their at field, passing o2's value to f_2.j before o1's;
 * casting anything else throws ClassCastException.
 */
package `fun`.harshit.studymedia.ui

import `fun`.harshit.studymedia.data.LocalAudio
import java.util.Comparator
import q0.f_2

class ByAtDescending<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int =
        f_2.j((o2 as LocalAudio).at, (o1 as LocalAudio).at)
}
