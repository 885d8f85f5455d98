package app.ui;

/**
 * The callback is handed to the listener, which chooses when to run it.
 */
public interface OnItemSelectedListener {
    void onItemSelected(String first, String second, p3.a_2 callback);

    /** The same call under the minified name the screen fragments use (g2_2.a). */
    default void a(String first, String second, p3.a_2 callback) {
        onItemSelected(first, second, callback);
    }
}
