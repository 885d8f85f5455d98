/*
 * Returns, on each call, whatever the static method for its fixed selector returns, so one class
 * stands in for 30 separate callbacks that take no arguments. It captures nothing but the
 * selector, so two instances with the same selector behave the same, and each invoke calls the
 * target again rather than reusing an earlier result.
 */
package fun.harshit.studymedia.ui;

/**
 * Zero-argument callbacks and state factories used by the media screens, selected by {@code selector}.
 */
public final class UiActionSupplier implements p3.a_2 {
	/**
	 * Values 0 to 28 each have their own case; 29 and any value outside that range reach
	 * rememberChannelState.
	 */
	public final int selector;

	public UiActionSupplier(int selector) { this.selector = selector; }

	@Override
	public final Object invoke() {
		switch (selector) {
			case 0: return MediaSpotifyUiKt.newEmptyStringState();
			case 1: return MediaSpotifyUiKt.noOp();
			case 2: return MediaUiKt.defaultState();
			// Selectors 3 to 20 return members of PlayerActions and SpActions, and 21 returns a
			// member of WebReaderKt.
			case 3: return PlayerActions.noopToggle();
			case 4: return PlayerActions.noopSleepEnd();
			case 5: return PlayerActions.noopNext();
			case 6: return PlayerActions.noopBookmark();
			case 7: return PlayerActions.noopStop();
			case 8: return PlayerActions.noopPrevious();
			case 9: return PlayerActions.noopSleepOff();
			case 10: return PlayerActions.noopSkipBack();
			case 11: return PlayerActions.noopSkipFwd();
			case 12: return SpActions.noopOnSettings();
			case 13: return SpActions.noopRefresh();
			case 14: return SpActions.noopTryAgain();
			case 15: return SpActions.noopAddCurrent();
			case 16: return SpActions.noopPreviousSp();
			case 17: return SpActions.noopPlayOnPhone();
			case 18: return SpActions.noopNextSp();
			case 19: return SpActions.noopOpenSpotify();
			case 20: return SpActions.noopToggleSp();
			case 21: return WebReaderKt.noop();
			case 22: return YouTubeFeedUiKt.searchFieldState();
			case 23: return YouTubeFeedUiKt.searchTextState();
			case 24: return YouTubeFeedUiKt.searchQueryState();
			case 25: return YouTubeFeedUiKt.searchResultsState();
			case 26: return YouTubeFeedUiKt.searchFilterState();
			case 27: return YouTubeFeedUiKt.localCourseMap();
			case 28: return YouTubeMineKt.rememberKindState();
			default: return YouTubeMineKt.rememberChannelState();
		}
	}
}
