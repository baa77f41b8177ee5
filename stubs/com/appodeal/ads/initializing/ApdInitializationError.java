// Stand-in for Appodeal SDK (com.appodeal.ads:sdk, not served here): initializing.ApdInitializationError.
package com.appodeal.ads.initializing;

public class ApdInitializationError extends Exception {
    public ApdInitializationError(String message) { super(message); }
}
