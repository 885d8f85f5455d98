/*
 * Stores the arguments for one of four composable calls and replays them, together with the
 * composer and change mask given to invoke, each time it runs. Each constructor fixes the
 * selector, so the constructor chosen decides which call is made and which runtime types sit in
 * the shared value, action and handler fields.
 */
package fun.harshit.studymedia.sync;

import O.n_2;

import c3.f_2;

import fun.harshit.studymedia.data.YtCourse;
import fun.harshit.studymedia.ui.YouTubeFeedUiKt;
import fun.harshit.studymedia.ui.YouTubeUiKt;

import p3.e_2;

/**
 * Composable lambdas for the sync settings and YouTube screens, selected by {@code selector}.
 */
public final class SyncComposable implements e_2 {
	public final int selector;
	/**
	 * Holds a String for selectors 0 and 2, a p3.e_2 for selector 1 and a YtCourse for selector 3;
	 * invoke casts it back accordingly.
	 */
	public final Object value;
	public final boolean flag;
	public final f_2 action;
	public final f_2 handler;
	public final int flags;

	public SyncComposable(boolean flag, String value, p3.c_2 handler, p3.a_2 action, int flags) {
		selector = 0;
		this.flag = flag;
		this.value = value;
		this.handler = handler;
		this.action = action;
		this.flags = flags;
	}

	public SyncComposable(String value, boolean flag, p3.c_2 handler, p3.f_2 action, int flags) {
		selector = 2;
		this.value = value;
		this.flag = flag;
		this.handler = handler;
		this.action = action;
		this.flags = flags;
	}

	public SyncComposable(YtCourse value, boolean flag, p3.a_2 action, p3.f_2 handler, int flags) {
		selector = 3;
		this.value = value;
		this.flag = flag;
		this.action = action;
		this.handler = handler;
		this.flags = flags;
	}

	public SyncComposable(boolean flag, p3.c_2 handler, e_2 value, p3.a_2 action, int flags) {
		selector = 1;
		this.flag = flag;
		this.handler = handler;
		this.value = value;
		this.action = action;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		n_2 composer = (n_2) composerArg;
		// Unboxing a null changedArg throws NullPointerException.
		int changed = (int) ((Integer) changedArg);
		int flags = this.flags;
		switch (selector) {
			case 0: return SyncSettingsKt.syncSettingRow(flag, (String) value, (p3.c_2) handler, (p3.a_2) action, flags, composer, changed);
			case 1: return YouTubeFeedUiKt.homeTab(flag, (p3.c_2) handler, (e_2) value, (p3.a_2) action, flags, composer, changed);
			case 2: return YouTubeUiKt.expandableSection((String) value, flag, (p3.c_2) handler, (p3.f_2) action, flags, composer, changed);
			// Covers selector 3; here action goes before handler, matching the YtCourse
			// constructor.
			default: return YouTubeUiKt.courseCard((YtCourse) value, flag, (p3.a_2) action, (p3.f_2) handler, flags, composer, changed);
		}
	}
}
