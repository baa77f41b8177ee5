// Stand-in for Start.io SDK (com.startapp:inapp-sdk, not served here): ads.nativead.NativeAdDetails. The placeholder ad: title "Ad", button word "Open"; with automatic
// bitmap download its images are solid squares of the requested sizes (icon 72 px), otherwise none.
package com.startapp.sdk.ads.nativead;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

public class NativeAdDetails {
    private static final int[] IMAGE_SIZES = {72, 100, 150, 340, 1200};
    private final Bitmap image;
    private final Bitmap secondaryImage;
    private View registered;

    NativeAdDetails(NativeAdPreferences prefs) {
        image = prefs.autoBitmapDownload ? solid(IMAGE_SIZES[Math.max(0, Math.min(IMAGE_SIZES.length - 1, prefs.primaryImageSize))]) : null;
        secondaryImage = prefs.autoBitmapDownload ? solid(IMAGE_SIZES[0]) : null;
    }

    private static Bitmap solid(int size) {
        Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.LTGRAY);
        return b;
    }

    public String getTitle() { return "Ad"; }

    public String getDescription() { return null; }

    public String getCallToAction() { return "Open"; }

    public Bitmap getImageBitmap() { return image; }

    public Bitmap getSecondaryImageBitmap() { return secondaryImage; }

    public void registerViewForInteraction(View view) { registered = view; }
}
