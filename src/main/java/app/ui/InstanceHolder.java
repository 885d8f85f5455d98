/*
 * Stateless singleton whose h() returns the shared INSTANCE rather than a new object.
 */
package app.ui;

public final class InstanceHolder
implements w0.S_2 {
    public static final InstanceHolder INSTANCE = new InstanceHolder();

    public InstanceHolder() {
    }

    @Override
    public final Object h() {
        return InstanceHolder.INSTANCE;
    }
}
