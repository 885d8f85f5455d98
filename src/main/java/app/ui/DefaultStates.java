/*
 * Builds defaultItems once, when the class loads, by passing IconCatalog(7) to J2.b_2.M.
 */
package app.ui;

public abstract class DefaultStates {
    public static final c3.p_2 defaultItems;

    static {
        defaultItems = J2.b_2.M(new IconCatalog(7));
    }
}
