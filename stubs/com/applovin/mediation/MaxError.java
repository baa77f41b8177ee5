// Stand-in for AppLovin MAX SDK (com.applovin:applovin-sdk, not served here): MaxError.
package com.applovin.mediation;

public interface MaxError {
    /** MaxErrorCode.NO_FILL */
    int NO_FILL = 204;

    int getCode();

    String getMessage();
}
