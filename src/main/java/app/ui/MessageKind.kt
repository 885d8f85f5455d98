package app.ui

// Tone of a statusMessage, in the order its icon and tint follow.
enum class MessageKind : StatusIcon { Info, Success, Warning, Error }

/** The type under which the compiled restart of statusMessage (DeferredAction) holds its MessageKind. */
sealed interface StatusIcon
