package fun.harshit.studymedia.ui;

import java.util.List;

/**
 * Adds the home view's list sections to the given lazy list scope, selected by {@code selector}.
 */
public final class YtHomeLambda implements p3.c_2 {
	public final int selector;
	public final List items;
	public final float spacing;
	public final p3.e_2 content;

	public YtHomeLambda(List items, float spacing, p3.e_2 content, int selector) {
		this.selector = selector;
		this.items = items;
		this.spacing = spacing;
		this.content = content;
	}

	@Override
	public final Object invoke(Object o) {
		// Any selector other than 0 adds the next-up items. The argument must be a w.r_2 scope, or
		// the cast throws ClassCastException.
		int selector = this.selector;
		w.r_2 scope = (w.r_2) o;
		switch (selector) {
			case 0: return YouTubeFeedUiKt$YtHomeView$1$1$2.addCourseItems(items, spacing, content, scope);
			default: return YouTubeFeedUiKt$YtHomeView$1$1$3.nextUpItems(items, spacing, content, scope);
		}
	}
}
