package app.ui

/** How an [IconSpec]'s icon is drawn: as is, filled, mirrored in right-to-left layouts, or turned half round. */
enum class IconStyle { Regular, Fill, Mirrored, Rotated180 }
