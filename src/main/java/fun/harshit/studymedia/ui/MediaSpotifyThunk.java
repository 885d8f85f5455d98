package fun.harshit.studymedia.ui;

/**
 * Zero-argument Spotify screen callbacks over the captured state, selected by {@code selector}.
 */
public final class MediaSpotifyThunk implements p3.a_2 {
	public final int selector;
	public final O.l0_2 state;
	public final O.i0_2 callback;

	public MediaSpotifyThunk(O.l0_2 state, O.i0_2 callback, int selector) {
		this.selector = selector;
		this.state = state;
		this.callback = callback;
	}

	@Override
	public final Object invoke() {
		switch (selector) {
			// The callee takes callback then state, the reverse of the constructor. Any nonzero
			// selector increments the retry.
			case 0: return MediaSpotifyUiKt.clearWakeAndRetry(callback, state);
			default: return MediaSpotifyUiKt.incrementRetry(callback, state);
		}
	}
}
