package graphics

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asComposeImageBitmap
import org.jetbrains.skia.ColorAlphaType
import org.jetbrains.skia.ImageInfo

// The thumbnail values the YouTube thumbnail cache holds, drawn by Compose's Image.

/** A cached thumbnail: an image Compose can draw. */
interface CachedThumb : ImageBitmap

/** A decoded bitmap, its pixels handed to Compose once. */
class BitmapThumb(val bitmap: Bitmap) : CachedThumb, ImageBitmap by bitmap.toImageBitmap()

private fun Bitmap.toImageBitmap(): ImageBitmap {
    val argb = IntArray(width * height)
    getPixels(argb, 0, width, 0, 0, width, height)
    val bytes = ByteArray(argb.size * 4)
    argb.forEachIndexed { i, c ->
        // Skia's N32 order here is BGRA.
        bytes[i * 4] = c.toByte()
        bytes[i * 4 + 1] = (c shr 8).toByte()
        bytes[i * 4 + 2] = (c shr 16).toByte()
        bytes[i * 4 + 3] = (c ushr 24).toByte()
    }
    val sk = org.jetbrains.skia.Bitmap()
    sk.allocPixels(ImageInfo.makeN32(width, height, ColorAlphaType.UNPREMUL))
    sk.installPixels(bytes)
    return sk.asComposeImageBitmap()
}
