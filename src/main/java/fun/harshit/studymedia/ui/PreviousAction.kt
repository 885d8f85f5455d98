/*
 * Moves playback back by calling SpotifyRepo.previous and returning its result.
 */
package `fun`.harshit.studymedia.ui

import `fun`.harshit.studymedia.data.SpotifyRepo

class PreviousAction { suspend operator fun invoke(deviceId: String?): Any = SpotifyRepo.previous() }
