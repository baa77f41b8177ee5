// Stand-in for Google User Messaging Platform (user-messaging-platform, not served here): ConsentForm and its dismissal listener.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
