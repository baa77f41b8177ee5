// Stand-in for Google User Messaging Platform (user-messaging-platform, not served here): ConsentRequestParameters.
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {}

    public static final class Builder {
        public ConsentRequestParameters build() { return new ConsentRequestParameters(); }
    }
}
