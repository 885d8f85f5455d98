// Adapter for a minified library name (see ../shared/minified-names.md): only the members the built files call, forwarding to the real library.
package H3;

/** kotlinx.coroutines.Dispatchers.IO */
public final class e_2 {
    public static final kotlinx.coroutines.CoroutineDispatcher j = kotlinx.coroutines.Dispatchers.getIO();
}
