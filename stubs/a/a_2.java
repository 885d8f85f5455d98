// Stands in for the merged statics a.a_2: a0 is kotlin.ResultKt.throwOnFailure.
package a;

public final class a_2 {
    private a_2() {}

    public static void a0(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
