/*
 * Skips playback forward by calling SpotifyRepo.next and returning its result.
 */
package `fun`.harshit.studymedia.ui

import `fun`.harshit.studymedia.data.SpotifyRepo

class NextAction { suspend operator fun invoke(deviceId: String?): Any = SpotifyRepo.next() }
