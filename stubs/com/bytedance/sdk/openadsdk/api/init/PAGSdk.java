// Stand-in for Pangle SDK (com.pangle.global:pag-sdk, not served here): init.PAGSdk (init needs an app id; it keeps the application context for the ads' views).
package com.bytedance.sdk.openadsdk.api.init;

import adsdk.AdSdkStub;
import android.content.Context;

public final class PAGSdk {
    private static Context context;

    private PAGSdk() {}

    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        boolean ok = config.getAppId() != null && !config.getAppId().isEmpty();
        if (ok) PAGSdk.context = context.getApplicationContext();
        if (callback != null) AdSdkStub.post(() -> {
            if (ok) callback.success(); else callback.fail(4000, "app id is empty");
        });
    }

    /** The application context given to init, or null before a successful init. */
    public static Context context() { return context; }

    public interface PAGInitCallback {
        void success();

        void fail(int code, String message);
    }
}
