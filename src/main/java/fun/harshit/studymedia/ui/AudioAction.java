/*
 * Adapts a one-argument callback over a fixed host, sending the argument either to a speed-pick
 * handler as an index or to a local-audio row handler, depending on kind.
 */
package fun.harshit.studymedia.ui;

import app.ui.g2_2;

import fun.harshit.studymedia.data.LocalAudio;

import kotlin.jvm.functions.Function1;

// kind:
// 0: playerSpeedPick(host, index)
// other: localAudioRow(host, item)
public final class AudioAction implements Function1 {
    public final int kind;
    public final g2_2 host;

    public AudioAction(g2_2 host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                {
                    // The argument must be a non-null Integer; a null fails on unboxing and any
                    // other type fails on the cast, so playerSpeedPick is never reached.
                    int index = (Integer) arg;
                    return MediaPlayerUiKt.playerSpeedPick(host, index);
                }
            default:
                return MediaUiKt.localAudioRow(host, (LocalAudio) arg);
        }
    }
}
