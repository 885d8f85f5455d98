/*
 * Holds up to three object arguments and two ints for one of three composable row calls and
 * forwards them, with the composer and change mask, when invoked. The six-argument constructor
 * takes its selector from the caller, while the five-argument one always sets selector 2.
 */
package fun.harshit.studymedia.ui;

import fun.harshit.studymedia.data.YtItem;

import O.n_2;

/**
 * Composable lambdas for media rows, selected by {@code selector}.
 */
public final class MediaComposable implements p3.e_2 {
	public final int selector;
	public final int value;
	public final int flags;
	public final Object first;
	public final Object second;
	public final Object third;

	/**
	 * With a selector of 2 or more, first, second and third must all be p3.a_2 values, since the
	 * default branch casts them to that type.
	 */
	public MediaComposable(Object first, Object second, Object third, int value, int flags, int selector) {
		this.first = first;
		this.second = second;
		this.third = third;
		this.value = value;
		this.flags = flags;
		this.selector = selector;
	}

	public MediaComposable(int value, p3.a_2 first, p3.a_2 second, p3.a_2 third, int flags) {
		this.selector = 2;
		this.value = value;
		this.first = first;
		this.second = second;
		this.third = third;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		n_2 composer = (n_2) composerArg;
		int changed = (int) ((Integer) changedArg);
		int value = this.value;
		int flags = this.flags;
		switch (selector) {
			case 0: return MediaSpotifyUiKt.spotifyViewEntry((SpView) first, (SpActions) second, (q.G0_2) third, value, flags, composer, changed);
			case 1: return YouTubeFeedUiKt.itemRow((YtItem) first, (p3.a_2) second, (a0.q_2) third, value, flags, composer, changed);
			default: return YouTubeUiKt.playerControlBar(value, (p3.a_2) first, (p3.a_2) second, (p3.a_2) third, flags, composer, changed);
		}
	}
}
