/*
 * Maps one argument to a result by calling the static method for a fixed selector, so one class
 * serves as 25 different single-argument functions. Most cases take a JsonObject and call
 * MediaTools. The others take a Map.Entry, a bookmark, a note, a device or a c3.i_2 value, and the
 * last four hand JsonObjects to YtFeed.
 */
package fun.harshit.studymedia.data;

import c3.i_2;

import java.util.Map;

import kotlinx.serialization.json.JsonObject;

/**
 * Single-argument mappers for media tool calls and YouTube feed parsing, selected by {@code selector}.
 */
public final class MediaJsonMapper implements p3.c_2 {
	public final int selector;

	public MediaJsonMapper(int selector) { this.selector = selector; }

	@Override
	public final Object invoke(Object o) {
		switch (selector) {
			case 0: return MediaTools.status((JsonObject) o);
			case 1: return MediaTools.openBook((JsonObject) o);
			case 2: return MediaTools.seekPlayback((JsonObject) o);
			case 3: return MediaTools.toggle((JsonObject) o);
			case 4: return MediaTools.play((JsonObject) o);
			case 5: return MediaTools.pause((JsonObject) o);
			case 6: return MediaTools.previous((JsonObject) o);
			case 7: return MediaTools.next((JsonObject) o);
			// Non-JSON inputs start here: selectors 8, 9, 10, 12, 19 and 20 each need the argument
			// type named in their cast.
			case 8: return MediaTools.recentLine((i_2) o);
			case 9: return MediaTools.downloadLine((Map.Entry) o);
			case 10: return MediaTools.bookmarkLine((MediaBookmarks.Bookmark) o);
			case 11: return MediaTools.queueText((JsonObject) o);
			case 12: return MediaTools.noteLine((YtNote) o);
			case 13: return MediaTools.bookmarkList((JsonObject) o);
			case 14: return MediaTools.addBookmark((JsonObject) o);
			case 15: return MediaTools.speed((JsonObject) o);
			case 16: return MediaTools.sleepTimer((JsonObject) o);
			case 17: return MediaTools.stop((JsonObject) o);
			case 18: return MediaTools.listDownloaded((JsonObject) o);
			case 19: return SpotifyWake.describeDevice((SpDevice) o);
			case 20: return YtDays.formatDay((Map.Entry) o);
			case 21: return YtFeed.parseVideo((JsonObject) o);
			case 22: return YtFeed.parseChannel((JsonObject) o);
			case 23: return YtFeed.parsePlaylist((JsonObject) o);
			// Selector 24 and every value outside 0 to 23 end here.
			default: return YtFeed.parseItem((JsonObject) o);
		}
	}
}
