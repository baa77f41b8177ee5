// Stand-in for Start.io SDK (com.startapp:inapp-sdk, not served here): adsbase.Ad, base of the ad objects handed to listeners.
package com.startapp.sdk.adsbase;

public class Ad {
    private String errorMessage;

    public String getErrorMessage() { return errorMessage; }

    protected void setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; }
}
