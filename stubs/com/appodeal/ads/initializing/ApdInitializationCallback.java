// Stand-in for Appodeal SDK (com.appodeal.ads:sdk, not served here): initializing.ApdInitializationCallback.
package com.appodeal.ads.initializing;

import java.util.List;

public interface ApdInitializationCallback {
    void onInitializationFinished(List<ApdInitializationError> errors);
}
