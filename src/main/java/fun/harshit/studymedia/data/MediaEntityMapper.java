/*
 * Turns one argument into a result by forwarding it to one of 30 static targets picked by a fixed
 * selector. Cases 0 to 8 take single media entities such as audiobooks, playlists, tracks,
 * devices, courses, bookmarks and local audio, while cases 9 to 29 hand a JsonObject to a
 * MediaTools method. The caller must pass an object whose runtime type matches the cast for its
 * selector.
 */
package fun.harshit.studymedia.data;

import kotlinx.serialization.json.JsonObject;

/**
 * Single-argument mappers for media entities and tool calls, selected by {@code selector}.
 */
public final class MediaEntityMapper implements p3.c_2 {
	/**
	 * Fixed at construction; it decides both the target method and the cast applied to the
	 * argument.
	 */
	public final int selector;

	public MediaEntityMapper(int selector) { this.selector = selector; }

	@Override
	public final Object invoke(Object o) {
		switch (selector) {
			case 0: return MediaTools$tools$2$1.bookLine((Audiobook) o);
			case 1: return MediaTools$tools$33$1.playlistLine((SpPlaylist) o);
			case 2: return MediaTools$tools$34$1.trackLine((SpTrack) o);
			// Same method name as case 2 but on a different holder class, so selectors 2 and 3 are
			// not interchangeable.
			case 3: return MediaTools$tools$35$1.trackLine((SpTrack) o);
			case 4: return MediaTools$tools$36$1.deviceLine((SpDevice) o);
			case 5: return YouTubeTools$run$1.headText((YtCourse) o);
			case 6: return YouTubeTools$run$1.detailText((YtCourse) o);
			case 7: return MediaBookmarks.describe((MediaBookmarks.Bookmark) o);
			case 8: return MediaTools.localLine((LocalAudio) o);
			// From here on every case casts to JsonObject; a value of another type throws
			// ClassCastException, while null passes through the cast unchanged.
			case 9: return MediaTools.download((JsonObject) o);
			case 10: return MediaTools.downloadStatus((JsonObject) o);
			case 11: return MediaTools.searchAudiobooks((JsonObject) o);
			case 12: return MediaTools.deleteDownload((JsonObject) o);
			case 13: return MediaTools.settingsText((JsonObject) o);
			case 14: return MediaTools.setSetting((JsonObject) o);
			case 15: return MediaTools.openSegment((JsonObject) o);
			case 16: return MediaTools.notes((JsonObject) o);
			case 17: return MediaTools.youtubeSettings((JsonObject) o);
			case 18: return MediaTools.setDailyGoal((JsonObject) o);
			case 19: return MediaTools.mediaSummary((JsonObject) o);
			case 20: return MediaTools.spotifyNowPlaying((JsonObject) o);
			case 21: return MediaTools.spotifyPlay((JsonObject) o);
			case 22: return MediaTools.recentProgress((JsonObject) o);
			case 23: return MediaTools.spotifyPause((JsonObject) o);
			case 24: return MediaTools.spotifyNext((JsonObject) o);
			case 25: return MediaTools.spotifyPrevious((JsonObject) o);
			case 26: return MediaTools.spotifyPlaylists((JsonObject) o);
			case 27: return MediaTools.spotifyPlaylistTracks((JsonObject) o);
			case 28: return MediaTools.spotifySearch((JsonObject) o);
			default: return MediaTools.spotifyDevices((JsonObject) o);
		}
	}
}
