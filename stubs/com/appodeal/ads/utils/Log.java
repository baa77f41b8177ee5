// Stand-in for Appodeal SDK (com.appodeal.ads:sdk, not served here): utils.Log (log level).
package com.appodeal.ads.utils;

public final class Log {
    private Log() {}

    public enum LogLevel { none, debug, verbose }
}
