/*
 * Binds one player activity to a fixed integer choice so that a later invoke() with no arguments
 * runs one of 27 static actions on that activity and returns its result. Both values are set once
 * in the constructor and never change, so an instance repeats the same action on every call, and
 * one class stands in for many separate callbacks.
 */
package fun.harshit.studymedia;

/**
 * Zero-argument player callback that runs one action on the activity, chosen by {@code selector}.
 */
public final class YtPlayerCallback implements p3.a_2 {
	/**
	 * Passed as the only argument to whichever target the selector picks.
	 */
	public final YtPlayerActivity activity;
	/**
	 * Values 0 to 25 pick their own case; every other value, negative or larger, falls to the
	 * default branch.
	 */
	public final int selector;

	public YtPlayerCallback(YtPlayerActivity activity, int selector) {
		this.activity = activity;
		this.selector = selector;
	}

	@Override
	public final Object invoke() {
		switch (selector) {
			case 0: return YtPlayerActivity$ControlsPane$4.closeSpeedSheet(activity);
			case 1: return YtPlayerActivity$ControlsPane$6.closeSleepSheet(activity);
			case 2: return YtPlayerActivity$ControlsPane$6$2$1.onOptionSelected(activity);
			case 3: return YtPlayerActivity$ControlsPane$6$2$1.onOptionCleared(activity);
			case 4: return YtPlayerActivity$WatchPage$1.requestPip(activity);
			case 5: return YtPlayerActivity$WatchPage$1.enterFullscreen(activity);
			case 6: return YtPlayerActivity$WatchPage$1.toggleLoop(activity);
			case 7: return YtPlayerActivity$WatchPage$1.toggleCaptions(activity);
			case 8: return YtPlayerActivity$WatchPage$1.openSpeedSheet(activity);
			case 9: return YtPlayerActivity$WatchPage$1.openSleepSheet(activity);
			case 10: return YtPlayerActivity$onCreate$10.isHudNeeded(activity);
			case 11: return YtPlayerActivity$onCreate$11.isPlaying(activity);
			case 12: return YtPlayerActivity$onCreate$12.snapshotState(activity);
			case 13: return YtPlayerActivity.clearWebView(activity);
			case 14: return YtPlayerActivity.dismissSpeedSheet(activity);
			case 15: return YtPlayerActivity.dismissSleepSheet(activity);
			case 16: return YtPlayerActivity.closeActivity(activity);
			case 17: return YtPlayerActivity.enterManualFullscreen(activity);
			case 18: return YtPlayerActivity.enterPipAction(activity);
			case 19: return YtPlayerActivity.showNotesPanel(activity);
			case 20: return YtPlayerActivity.exitFullscreenAction(activity);
			case 21: return YtPlayerActivity.resetGestureLevels(activity);
			case 22: return YtPlayerActivity.clearSwipeIndicator(activity);
			case 23: return YtPlayerActivity.resetSeekIndicator(activity);
			case 24: return YtPlayerActivity.resetHudResume(activity);
			case 25: return YtPlayerActivity.cancelUpNextAction(activity);
			// Reached for selector 26 and for any value outside 0 to 25, for example -1 or 40.
			default: return YtPlayerActivity.selectUpNext(activity);
		}
	}
}
