// Stands in for the merged statics a.a_2 (kotlin.ResultKt): v is createFailure, a0 is throwOnFailure.
package a;

public final class a_2 {
    private a_2() {}

    public static Object v(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    public static void a0(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
