/*
 * JvmStatic lets Java call UrlOpener.open directly; when no app handles the address, startActivity
 * throws ActivityNotFoundException.
 */
package web

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a web address outside the app, in the browser (an ACTION_VIEW intent). */
object UrlOpener {
    @JvmStatic
    fun open(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
