package app.common.util.image.convert

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

object ImageUtils {
    /**
     * The bitmap as JPEG, in base64 without line breaks.
     */
    fun bitmapToString(bitmap: Bitmap): String {
        val stream = ByteArrayOutputStream()
        // JPEG at quality 100 gives the largest output, and any transparency is dropped.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)
    }
}
