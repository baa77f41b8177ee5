// Stand-in for Pangle SDK (com.pangle.global:pag-sdk, not served here): init.PAGConfig.
package com.bytedance.sdk.openadsdk.api.init;

/**
 * Only the app id is read by this stub; debugLog and supportMultiProcess are stored and ignored,
 * unlike in the Pangle SDK.
 */
public final class PAGConfig {
    private final String appId;
    private final boolean debugLog;
    private final boolean supportMultiProcess;

    private PAGConfig(Builder b) {
        appId = b.appId;
        debugLog = b.debugLog;
        supportMultiProcess = b.supportMultiProcess;
    }

    public String getAppId() { return appId; }

    public static final class Builder {
        private String appId;
        private boolean debugLog;
        private boolean supportMultiProcess;

        public Builder appId(String appId) { this.appId = appId; return this; }

        public Builder debugLog(boolean debugLog) { this.debugLog = debugLog; return this; }

        public Builder supportMultiProcess(boolean support) { supportMultiProcess = support; return this; }

        public PAGConfig build() { return new PAGConfig(this); }
    }
}
