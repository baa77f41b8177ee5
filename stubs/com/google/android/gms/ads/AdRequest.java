// Stand-in for Google Mobile Ads SDK (play-services-ads, not served here): AdRequest and its Builder (open: the app subclasses the Builder).
package com.google.android.gms.ads;

import android.os.Bundle;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private final Map<Class<?>, Bundle> networkExtras;

    protected AdRequest(Builder builder) {
        networkExtras = Collections.unmodifiableMap(new HashMap<>(builder.networkExtras));
    }

    /** The extras given for a mediation adapter class, or null. */
    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return networkExtras.get(adapterClass);
    }

    public static class Builder {
        final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            this.networkExtras.put(adapterClass, networkExtras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
