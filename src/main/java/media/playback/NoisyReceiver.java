/*
 * Turns an ACTION_AUDIO_BECOMING_NOISY broadcast into a task posted on the given handler. That
 * task calls p1(-1, 3, false) on the player's a only while the owning MediaNotificationHandler
 * still reports the receiver as registered.
 */
package media.playback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;

public final class NoisyReceiver extends BroadcastReceiver implements Runnable
{

    public final Handler handler;
    public final ListPickHandler player;

    public final MediaNotificationHandler owner;

    public NoisyReceiver(MediaNotificationHandler owner, Handler handler, ListPickHandler player)
    {
        this.owner = owner;
        this.handler = handler;
        this.player = player;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction()))
        {
            // Handle the event on the handler's thread.
            this.handler.post(this);
        }
    }

    @Override
    public final void run()
    {
        // Checked when the task runs, not when the broadcast arrives, so an event queued just
        // before setNoisyReceiverEnabled(false) is dropped.
        if (this.owner.receiverRegistered)
        {
            this.player.a.p1(-1, 3, false);
        }
    }
}
