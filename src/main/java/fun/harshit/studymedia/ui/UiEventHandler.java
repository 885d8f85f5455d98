/*
 * Applies one incoming event value to a captured state holder by calling the static handler for a
 * fixed selector, always passing the state first and the event second. The event's expected type
 * depends on the selector: String for 0, 1, 3, 4, 7, 9 and the default, Integer for 2, 5 and 10,
 * Float for 11, and a video, track or playlist object for the rest.
 */
package fun.harshit.studymedia.ui;

import fun.harshit.studymedia.data.SpPlaylist;
import fun.harshit.studymedia.data.SpTrack;
import fun.harshit.studymedia.data.YtVideo;

/**
 * Single-argument event handlers that update the captured state, selected by {@code selector}.
 */
public final class UiEventHandler implements p3.c_2 {
	public final int selector;
	public final O.l0_2 state;

	public UiEventHandler(O.l0_2 state, int selector) {
		this.selector = selector;
		this.state = state;
	}

	@Override
	public final Object invoke(Object o) {
		switch (selector) {
			case 0: return YouTubeFeedUiKt$YtSearchTab$field$1.onQueryChange(state, (String) o);
			case 1: return YouTubeMineKt$YtMineSheet$2.setStringValue(state, (String) o);
			// Integer and Float events are unboxed here and in cases 5, 10 and 11, so a null event
			// throws NullPointerException.
			case 2: return YouTubeUiKt$YouTubeSegment$2.selectTabAt(state, (int) ((Integer) o));
			case 3: return YouTubeUiKt$YtCoursesPane$3$1.onSelect(state, (String) o);
			case 4: return YouTubeUiKt$YtLibraryPane$2$4$1.setQuery(state, (String) o);
			case 5: return YouTubeUiKt$YtLibraryPane$2$4$2.setKind(state, (int) ((Integer) o));
			case 6: return YouTubeUiKt$YtPlayerScreen$controls$1.selectVideo(state, (YtVideo) o);
			case 7: return YouTubeUiKt$YtPlayerScreen$side$1.selectPanel(state, (String) o);
			case 8: return YouTubeUiKt$YtPlayerScreen$side$1.selectVideo(state, (YtVideo) o);
			case 9: return YouTubeWatchUiKt$YtComments$5.setOrder(state, (String) o);
			case 10: return MediaPlayerUiKt.selectIndex(state, (int) ((Integer) o));
			case 11: return MediaPlayerUiKt.setSliderValue(state, (float) ((Float) o));
			case 12: return MediaSpotifyUiKt.selectTrack(state, (SpTrack) o);
			case 13: return MediaSpotifyUiKt.setSelectedTrack(state, (SpTrack) o);
			case 14: return MediaSpotifyUiKt.selectPlaylistId(state, (SpPlaylist) o);
			// Selector 15 and any other value fall here.
			default: return YouTubeUiKt.setSelectedId(state, (String) o);
		}
	}
}
