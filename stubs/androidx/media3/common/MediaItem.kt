// Stand-in for androidx.media3.common.MediaItem and MediaMetadata (media3 is not served by a registry):
// the value types the app builds and reads back, with only the fields it uses.
package androidx.media3.common

import android.net.Uri
import android.os.Bundle

/**
 * Unlike media3's MediaItem, whose equals compares fields, this stub keeps identity equality, so
 * two items built alike are not equal.
 */
class MediaItem private constructor(
    val mediaId: String,
    val localConfiguration: LocalConfiguration?,
    val mediaMetadata: MediaMetadata,
) {
    class LocalConfiguration(val uri: Uri)

    class Builder {
        private var mediaId = ""
        private var uri: Uri? = null
        private var metadata = MediaMetadata.Builder().build()

        fun setMediaId(mediaId: String) = apply { this.mediaId = mediaId }
        fun setUri(uri: Uri?) = apply { this.uri = uri }
        fun setMediaMetadata(mediaMetadata: MediaMetadata) = apply { metadata = mediaMetadata }
        fun build() = MediaItem(mediaId, uri?.let { LocalConfiguration(it) }, metadata)
    }
}

/**
 * MediaMetadata here also compares by identity, not by field as media3's does.
 */
class MediaMetadata private constructor(
    val title: CharSequence?,
    val artist: CharSequence?,
    val albumTitle: CharSequence?,
    val durationMs: Long?,
    val artworkUri: Uri?,
    val extras: Bundle?,
) {
    class Builder {
        private var title: CharSequence? = null
        private var artist: CharSequence? = null
        private var albumTitle: CharSequence? = null
        private var durationMs: Long? = null
        private var artworkUri: Uri? = null
        private var extras: Bundle? = null

        fun setTitle(title: CharSequence?) = apply { this.title = title }
        fun setArtist(artist: CharSequence?) = apply { this.artist = artist }
        fun setAlbumTitle(albumTitle: CharSequence?) = apply { this.albumTitle = albumTitle }
        fun setDurationMs(durationMs: Long?) = apply { this.durationMs = durationMs }
        fun setArtworkUri(artworkUri: Uri?) = apply { this.artworkUri = artworkUri }
        fun setExtras(extras: Bundle?) = apply { this.extras = extras }
        fun build() = MediaMetadata(title, artist, albumTitle, durationMs, artworkUri, extras)
    }
}
