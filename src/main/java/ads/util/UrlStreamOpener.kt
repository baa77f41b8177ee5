/*
 * Opens an input stream for a URL string; malformed URLs and connection failures throw
 * IOException.
 */
package ads.util

import com.ironsource.m2_2
import java.io.IOException
import java.io.InputStream
import java.net.URL

object UrlStreamOpener : m2_2 {
    @Throws(IOException::class)
    override fun a(url: String): InputStream = URL(url).openStream()
}
