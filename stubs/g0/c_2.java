// Adapter for a minified library name (see ../shared/minified-names.md): only the members the built files call, forwarding to the real library.
package g0;

public final class c_2 {
    /** kotlin.io.FilesKt.writeText(file, text) in UTF-8 */
    public static void A(java.io.File file, String text) {
        kotlin.io.FilesKt.writeText(file, text, kotlin.text.Charsets.UTF_8);
    }
}
