// Adapter for a minified library name (see ../shared/minified-names.md): only the members the built files call, forwarding to the real library.
package A2;

/** An R8 lambda class of the UI kit, used only as a Runnable. */
public interface k_2 extends Runnable {
}
