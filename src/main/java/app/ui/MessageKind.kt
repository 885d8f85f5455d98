package app.ui

// Tone of a statusMessage, in the order its icon and tint follow.
enum class MessageKind { Info, Success, Warning, Error }
