package app.ui

// Emphasis of a kit button: filled, tonal, text only, or filled in the danger colour.
enum class ButtonStyle { Primary, Tonal, Ghost, Danger }
