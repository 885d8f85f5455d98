package app.ui

/** [StyleSpec]'s companion. */
class StyleSpecCompanion
