/*
 * Captures four values and, when called with two arguments, forwards all six either to the
 * playlist call for selector 0 or to the drag handler for any other selector.
 */
package fun.harshit.studymedia.ui;

import O.h0_2;

import app.ui.g2_2;

import java.util.List;

/**
 * Two-argument callbacks for the Spotify playlist screen and player gestures, selected by {@code selector}.
 */
public final class MediaSpotifyComposable implements p3.e_2 {
	public final int selector;
	public final Object scope;
	public final O.o1_2 state;
	public final Object value;
	public final O.o1_2 dataFlow;

	/**
	 * The O.l0_2 arguments are stored in O.o1_2 fields and cast back to O.l0_2 in case 0.
	 */
	public MediaSpotifyComposable(F3.c_2 scope, O.l0_2 state, g2_2 value, O.l0_2 dataFlow) {
		this.selector = 0;
		this.scope = scope;
		this.state = state;
		this.value = value;
		this.dataFlow = dataFlow;
	}

	public MediaSpotifyComposable(YtPlayerCtl scope, O.o1_2 state, O.o1_2 dataFlow, h0_2 value) {
		this.selector = 1;
		this.scope = scope;
		this.state = state;
		this.dataFlow = dataFlow;
		this.value = value;
	}

	@Override
	public final Object invoke(Object first, Object second) {
		switch (selector) {
			case 0: return MediaSpotifyUiKt.playPlaylistTracks((F3.c_2) scope, (O.l0_2) state, (g2_2) value, (O.l0_2) dataFlow, (String) first, (List) second);
			// Both arguments must be Float; they are unboxed to float, and null throws
			// NullPointerException.
			default: return YouTubeUiKt.handleDrag((YtPlayerCtl) scope, state, dataFlow, (h0_2) value, (float) ((Float) first), (float) ((Float) second));
		}
	}
}
