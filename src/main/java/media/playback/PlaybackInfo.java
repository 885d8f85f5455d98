/*
 * Immutable snapshot of a period with its start, content, duration and buffered positions and four
 * flags. The with methods derive changed copies and return the same instance when the value is
 * unchanged. equals and hashCode cover every field, so snapshots compare by value.
 */
package media.playback;

import static y1.b_2.d;

import J1.B_2;

public final class PlaybackInfo
{
    public final B_2 period;

    public final long startPositionUs;

    public final long contentPositionUs;

    public final long durationUs;

    public final long bufferedPositionUs;

    public final boolean isLoadingFlag;

    public final boolean playWhenReady;

    public final boolean isSeeking;

    public final boolean isLive;

    public PlaybackInfo(B_2 period, long startPositionUs, long contentPositionUs, long durationUs,
                        long bufferedPositionUs, boolean isLoadingFlag,
                        boolean playWhenReady, boolean isSeeking, boolean isPlayingAd)
    {
        // The three conditions passed to d tie the flags together: isPlayingAd and isSeeking each
        // require playWhenReady, and isLoadingFlag excludes the other three. For example,
        // isLoadingFlag true with the rest false satisfies all three, while isSeeking true with
        // playWhenReady false fails the second.
        d(!isPlayingAd || playWhenReady);
        d(!isSeeking || playWhenReady);
        d(!isLoadingFlag || (!playWhenReady && !isSeeking && !isPlayingAd));

        this.period = period;
        this.startPositionUs = startPositionUs;
        this.contentPositionUs = contentPositionUs;
        this.durationUs = durationUs;
        this.bufferedPositionUs = bufferedPositionUs;
        this.isLoadingFlag = isLoadingFlag;
        this.playWhenReady = playWhenReady;
        this.isSeeking = isSeeking;
        // The last constructor argument, isPlayingAd, is stored here under the name isLive.
        this.isLive = isPlayingAd;
    }

    public final PlaybackInfo withContentPositionUs(long contentPositionUs)
    {
        // Returning this for an unchanged value avoids an allocation and lets callers detect no
        // change by identity; the copy goes through the constructor's checks again.
        return this.contentPositionUs == contentPositionUs ? this : new PlaybackInfo(period,
                startPositionUs, contentPositionUs, durationUs,
                bufferedPositionUs, isLoadingFlag,
                playWhenReady,
                isSeeking, isLive);
    }

    public final PlaybackInfo withStartPositionUs(long startPositionUs)
    {
        return this.startPositionUs == startPositionUs ? this : new PlaybackInfo(period,
                startPositionUs, contentPositionUs, durationUs,
                bufferedPositionUs, isLoadingFlag,
                playWhenReady,
                isSeeking, isLive);
    }

    @Override
    public final boolean equals(Object other)
    {
        boolean result;

        if (this == other)
        {
            result = true;
        }
        else if (other != null && PlaybackInfo.class == other.getClass())
        {
            PlaybackInfo thatPlaybackInfo = (PlaybackInfo) other;
            result = !(this.startPositionUs != thatPlaybackInfo.startPositionUs ||
                    this.contentPositionUs != thatPlaybackInfo.contentPositionUs ||
                    this.durationUs != thatPlaybackInfo.durationUs ||
                    this.bufferedPositionUs != thatPlaybackInfo.bufferedPositionUs ||
                    this.isLoadingFlag != thatPlaybackInfo.isLoadingFlag ||
                    this.playWhenReady != thatPlaybackInfo.playWhenReady ||
                    this.isSeeking != thatPlaybackInfo.isSeeking ||
                    this.isLive != thatPlaybackInfo.isLive ||
                    !y1.w_2.a(this.period, thatPlaybackInfo.period));
        }
        else
        {
            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode()
    {
        // 527 is 31 × 17. Each long is cast to int, keeping only its low 32 bits, so durations of
        // 1 and 4294967297 hash the same; equal objects still get equal hashes.
        int result = 527 + this.period.hashCode();
        result = 31 * result + (int) this.startPositionUs;
        result = 31 * result + (int) this.contentPositionUs;
        result = 31 * result + (int) this.durationUs;
        result = 31 * result + (int) this.bufferedPositionUs;
        result = 31 * result + (this.isLoadingFlag ? 1 : 0);
        result = 31 * result + (this.playWhenReady ? 1 : 0);
        result = 31 * result + (this.isSeeking ? 1 : 0);
        result = 31 * result + (this.isLive ? 1 : 0);
        return result;
    }
}
