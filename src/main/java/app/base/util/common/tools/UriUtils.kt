package app.base.util.common.tools

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.WindowManager

object UriUtils {
    private const val CLICK_INTERVAL = 500L
    /**
     * One timestamp is shared by every caller, so a tap on one view blocks taps on any other view
     * for 500 ms.
     */
    private var lastClickTime = 0L

    /**
     * Draws the window under a status bar of the given colour (0 is transparent); the view, when
     * given, is padded so that it stays below the bar.
     */
    fun initWindowStyle(activity: Activity, color: Int, view: View?) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // statusBarColor only takes effect with this flag set and the translucent flag cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = color
        if (view != null) {
            val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
            // A missing dimen gives zero top padding rather than failing.
            val height = if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
            view.setPadding(view.paddingLeft, height, view.paddingRight, view.paddingBottom)
        }
    }

    /**
     * The file path behind a file: or content: uri, or null when it has none.
     */
    fun getPathFromUri(context: Context, uri: Uri): String? {
        return when (uri.scheme) {
            ContentResolver.SCHEME_FILE -> uri.path
            // A null cursor from the resolver gives null.
            ContentResolver.SCHEME_CONTENT -> context.contentResolver.query(
                uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null
            )?.use { cursor ->
                val column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                // A missing DATA column or an empty cursor gives null; use closes the cursor
                // either way.
                if (column >= 0 && cursor.moveToFirst()) cursor.getString(column) else null
            }
            else -> null
        }
    }

    /**
     * False for a tap that comes within 500 ms of the last accepted one.
     */
    fun isValidClick(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastClickTime < CLICK_INTERVAL) {
            return false
        }
        // Only accepted taps move the window, so rejected taps never extend it.
        lastClickTime = now
        return true
    }
}
