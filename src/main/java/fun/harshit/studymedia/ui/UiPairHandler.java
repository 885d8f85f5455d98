/*
 * Forwards two captured values plus the call's argument, in that order, to one of seven static
 * methods chosen by a fixed selector.
 */
package fun.harshit.studymedia.ui;

import app.ui.g2_2;

import android.view.View;

import java.util.List;

/**
 * Single-argument handlers over two captured values, selected by {@code selector}.
 */
public final class UiPairHandler implements p3.c_2 {
	public final int selector;
	public final Object first;
	public final Object second;

	/**
	 * The selector sits between the two values in the parameter list, unlike the field order.
	 */
	public UiPairHandler(Object first, int selector, Object second) {
		this.selector = selector;
		this.first = first;
		this.second = second;
	}

	@Override
	public final Object invoke(Object o) {
		switch (selector) {
			case 0: return YouTubeFeedUiKt$YtSearchTab$filters$1.selectType((List) first, (O.l0_2) second, (int) ((Integer) o));
			case 1: return MediaPlayerUiKt.updateSlider((O.o1_2) first, (O.o1_2) second, (float) ((Float) o));
			case 2: return MediaUiKt.listenItem((F3.c_2) first, (g2_2) second, (String) o);
			// Cases 3 to 5 expect an O.L_2 argument; cases 0, 1 and 6 unbox an Integer or Float,
			// which throws on null.
			case 3: return WebReaderKt.webReaderDisposable((WebCtl) first, (O.l0_2) second, (O.L_2) o);
			case 4: return YouTubeUiKt.bindLifecycle((androidx.lifecycle.w_2) first, (YtPlayerCtl) second, (O.L_2) o);
			case 5: return YouTubeUiKt.attachPlayerView((View) first, (YtPlayerCtl) second, (O.L_2) o);
			default: return YouTubeWatchUiKt.seekToTimestamp((H0.g_2) first, (p3.c_2) second, (int) ((Integer) o));
		}
	}
}
