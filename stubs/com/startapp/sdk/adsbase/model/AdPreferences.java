// Stand-in for Start.io SDK (com.startapp:inapp-sdk, not served here): adsbase.model.AdPreferences.
package com.startapp.sdk.adsbase.model;

public class AdPreferences {
    private boolean testMode;

    public AdPreferences setTestMode(boolean testMode) {
        this.testMode = testMode;
        return this;
    }

    public boolean isTestMode() { return testMode; }
}
