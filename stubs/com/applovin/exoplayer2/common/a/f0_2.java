package com.applovin.exoplayer2.common.a;

/** Stand-in for the SDK helper the data-binding mappers call under this name: joins a message and a value. */
public final class f0_2 {
    public static String e(String message, Object value) {
        return message + value;
    }
}
