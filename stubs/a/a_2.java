// Stands in for the merged statics a.a_2 (kotlin.ResultKt): v is createFailure (a c3.l_2), a0 is throwOnFailure.
package a;

public final class a_2 {
    private a_2() {}

    public static Object v(Throwable exception) {
        return new c3.l_2(exception);
    }

    public static void a0(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
