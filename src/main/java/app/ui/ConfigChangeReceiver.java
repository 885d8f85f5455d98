/*
 * On any broadcast, rereads the power-save mode and stores it in AnimationSettings.powerSaveState.
 * The intent's contents are ignored.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ConfigChangeReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        AnimationSettings.powerSaveState.setValue(AnimationSettings.readPowerSaveMode());
    }
}
