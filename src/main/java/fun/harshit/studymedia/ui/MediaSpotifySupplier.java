/*
 * Captures four values and, on each call with no arguments, passes the same four in the same order
 * to one of two MediaSpotifyUiKt methods: selector 0 goes to controlWithPlaylistBlock and any
 * other value goes to controlAndRefresh.
 */
package fun.harshit.studymedia.ui;

import app.ui.g2_2;

/**
 * Zero-argument Spotify screen callbacks over the captured state, selected by {@code selector}.
 */
public final class MediaSpotifySupplier implements p3.a_2 {
	public final int selector;
	public final F3.c_2 model;
	public final O.l0_2 actions;
	public final g2_2 state;
	public final O.l0_2 fallback;

	public MediaSpotifySupplier(F3.c_2 model, O.l0_2 actions, g2_2 state, O.l0_2 fallback, int selector) {
		this.model = model;
		this.actions = actions;
		this.state = state;
		this.fallback = fallback;
		this.selector = selector;
	}

	@Override
	public final Object invoke() {
		switch (selector) {
			case 0: return MediaSpotifyUiKt.controlWithPlaylistBlock(model, actions, state, fallback);
			default: return MediaSpotifyUiKt.controlAndRefresh(model, actions, state, fallback);
		}
	}
}
