/*
 * Holds four ints and a boolean and replays one goalTile call with them whenever invoked with a
 * composer and change mask.
 */
package fun.harshit.studymedia.ui;

import O.n_2;

/**
 * Composable lambda that calls {@code YouTubeFeedUiKt.goalTile} with the captured arguments.
 */
public final class YtFeedSectionComposable implements p3.e_2 {
	public final int columns;
	public final int rows;
	public final int spacing;
	public final boolean expanded;
	public final int index;

	public YtFeedSectionComposable(int columns, int rows, int spacing, int index, boolean expanded) {
		this.columns = columns;
		this.rows = rows;
		this.spacing = spacing;
		this.expanded = expanded;
		this.index = index;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		// The constructor takes index before expanded, but goalTile receives expanded before
		// index.
		return YouTubeFeedUiKt.goalTile(columns, rows, spacing, expanded, index, (n_2) composerArg, (int) ((Integer) changedArg));
	}
}
