/*
 * Runs MediaFiles.load() when invoked. create makes a fresh PhoneHostEffect for each completion,
 * and the typed invoke creates one and calls invokeSuspend directly with a successful c3.F_2.a.
 */
package `fun`.harshit.studymedia.ui

import `fun`.harshit.studymedia.data.MediaFiles

internal class PhoneHostEffect(completion: g3.d_2?) : i3.i_2(2, completion), p3.e_2 {

    fun invoke(scope: A3.y_2, completion: g3.d_2): Any? =
        (create(scope, completion) as PhoneHostEffect).invokeSuspend(Result.success(c3.F_2.a))

    override fun invoke(o: Any?, o1: Any?): Any? = invoke(o as A3.y_2, o1 as g3.d_2)

    override fun create(value: Any?, completion: g3.d_2): g3.d_2 = PhoneHostEffect(completion)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result is rethrown here, so MediaFiles.load() runs only when the incoming
        // result is a success.
        result.getOrThrow()
        // Loads the media files kept on the phone.
        MediaFiles.load()
        return c3.F_2.a
    }
}
