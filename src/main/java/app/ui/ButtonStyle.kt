package app.ui

// Emphasis of a kit button: filled, tonal or text only.
enum class ButtonStyle { Primary, Tonal, Ghost }
