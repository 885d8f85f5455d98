// Adapter for a minified library name (see ../shared/minified-names.md): only the members the built files call, forwarding to the real library.
package a;

public final class a_2 {
    /** kotlin.ResultKt.createFailure */
    public static Object v(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
