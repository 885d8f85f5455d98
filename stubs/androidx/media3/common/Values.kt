// Stand-in for the small androidx.media3.common value types (media3 is not served by a registry):
// PlaybackParameters, PlaybackException, AudioAttributes and the constants in C that the app uses.
package androidx.media3.common

class PlaybackParameters(val speed: Float)

class PlaybackException(message: String?, cause: Throwable?, val errorCodeName: String) : Exception(message, cause)

class AudioAttributes private constructor(val contentType: Int, val usage: Int) {
    class Builder {
        private var contentType = C.AUDIO_CONTENT_TYPE_UNKNOWN
        private var usage = C.USAGE_MEDIA

        fun setContentType(contentType: Int) = apply { this.contentType = contentType }
        fun setUsage(usage: Int) = apply { this.usage = usage }
        fun build() = AudioAttributes(contentType, usage)
    }
}

object C {
    const val TIME_UNSET = Long.MIN_VALUE + 1
    const val AUDIO_CONTENT_TYPE_UNKNOWN = 0
    const val AUDIO_CONTENT_TYPE_SPEECH = 1
    const val USAGE_MEDIA = 1
    const val WAKE_MODE_LOCAL = 1
    const val WAKE_MODE_NETWORK = 2
}
