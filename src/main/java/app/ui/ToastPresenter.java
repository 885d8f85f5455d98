/*
 * Shows subtitle as a short toast on ControlsKt.appContext and ignores title and onConfirm. When
 * that context is null it does nothing. Any Throwable from showing the toast goes to a.a_2.v
 * instead of being rethrown.
 */
package app.ui;

import android.content.Context;
import android.widget.Toast;

/// Toast呈现器.使用应用上下文显示Toast消息.
public final class ToastPresenter implements OnItemSelectedListener {
    @Override
    public final void onItemSelected(String subtitle, String title, p3.a_2 onConfirm) {
        try {
            Context context = ControlsKt.appContext;
            if (context != null) {
                Toast.makeText(context, subtitle, 0).show();
            }
        } catch (Throwable t) {
            a.a_2.v(t);
        }
    }

    public static final ToastPresenter INSTANCE = new ToastPresenter();
}
