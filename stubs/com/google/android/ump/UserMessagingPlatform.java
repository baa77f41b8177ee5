// Stand-in for Google User Messaging Platform (user-messaging-platform, not served here): UserMessagingPlatform. No consent server is reachable, so no info update ever
// ran: privacy options are not required, unless a test sets adsdk.AdSdkStub.privacyOptionsRequired; then the
// privacy options form is available and showing it ends with the user closing it (no error).
package com.google.android.ump;

import adsdk.AdSdkStub;
import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {}

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation() {
            @Override
            public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
                return AdSdkStub.privacyOptionsRequired ? PrivacyOptionsRequirementStatus.REQUIRED : PrivacyOptionsRequirementStatus.UNKNOWN;
            }

            @Override
            public boolean isConsentFormAvailable() { return AdSdkStub.privacyOptionsRequired; }
        };
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        boolean required = AdSdkStub.privacyOptionsRequired;
        AdSdkStub.post(() -> listener.onConsentFormDismissed(required ? null
                : new FormError(FormError.ErrorCode.INVALID_OPERATION, "Privacy options form is not required.")));
    }
}
