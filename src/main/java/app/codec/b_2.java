/*
 * Returns the factory's createExtractors result, ignoring uri and map, or an empty extractor
 * array.
 */
package app.codec;

import android.net.Uri;

import java.util.Map;

public final class b_2 {
    public static Extractor[] a(ExtractorsFactory extractorsFactory, Uri uri, Map map) {
        return extractorsFactory.createExtractors();
    }

    public static Extractor[] b() {
        return new Extractor[0];
    }
}
