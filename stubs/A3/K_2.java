// Adapter for a minified library name (see ../shared/minified-names.md): only the members the built files call, forwarding to the real library.
package A3;

/** kotlinx.coroutines.Dispatchers.Unconfined */
public final class K_2 {
    public static final kotlinx.coroutines.CoroutineDispatcher a = kotlinx.coroutines.Dispatchers.getUnconfined();
}
