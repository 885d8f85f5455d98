/*
 * Freezes the fifteen arguments of one homeScreen call and repeats that call whenever invoked,
 * appending the composer and the unboxed change mask. There is no selector; the constructor stores
 * every argument unchanged, including the three list references, so later changes made to those
 * lists through other references are seen on the next call.
 */
package fun.harshit.studymedia.ui;

import fun.harshit.studymedia.data.YtResult;

import java.util.List;

import O.n_2;

/**
 * Composable lambda that calls {@code YouTubeFeedUiKt.homeScreen} with the captured arguments.
 */
public final class YtFeedComposable implements p3.e_2 {
	public final int columnCount;
	public final int spanCount;
	public final int rowCount;
	public final boolean expanded;
	public final List items;
	public final List extraItems;
	public final List sections;
	public final YtResult result;
	public final float spacing;
	public final p3.a_2 header;
	public final p3.e_2 footer;
	public final p3.a_2 emptyState;
	public final p3.c_2 itemRenderer;
	public final int topPadding;
	public final int bottomPadding;

	public YtFeedComposable(int columnCount, int spanCount, int rowCount, boolean expanded, List items, List extraItems, List sections, YtResult result, float spacing, p3.a_2 header, p3.e_2 footer, p3.a_2 emptyState, p3.c_2 itemRenderer, int topPadding, int bottomPadding) {
		this.columnCount = columnCount;
		this.spanCount = spanCount;
		this.rowCount = rowCount;
		this.expanded = expanded;
		this.items = items;
		this.extraItems = extraItems;
		this.sections = sections;
		this.result = result;
		this.spacing = spacing;
		this.header = header;
		this.footer = footer;
		this.emptyState = emptyState;
		this.itemRenderer = itemRenderer;
		this.topPadding = topPadding;
		this.bottomPadding = bottomPadding;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		// Arguments go out in exactly the constructor's order, so adding or reordering a parameter
		// means changing the constructor, the fields and this call together; a null changedArg
		// throws NullPointerException on unboxing.
		return YouTubeFeedUiKt.homeScreen(columnCount, spanCount, rowCount, expanded, items, extraItems, sections, result, spacing, header, footer, emptyState, itemRenderer, topPadding, bottomPadding, (n_2) composerArg, (int) ((Integer) changedArg));
	}
}
