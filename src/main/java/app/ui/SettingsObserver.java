/*
 * On any change notification, rereads the animator duration scale and stores it in
 * AnimationSettings.animatorDurationScale. The boolean argument is ignored, and the Handler is
 * passed straight to ContentObserver.
 */
package app.ui;

import android.database.ContentObserver;
import android.os.Handler;

public final class SettingsObserver extends ContentObserver {
    @Override
    public final void onChange(boolean shared) {
        AnimationSettings.animatorDurationScale.setFloatValue(AnimationSettings.readAnimatorDurationScale());
    }

    public SettingsObserver(Handler helper) {
        super(helper);
    }
}
