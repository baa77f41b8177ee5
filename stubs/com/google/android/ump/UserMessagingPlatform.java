// Stand-in for Google User Messaging Platform (user-messaging-platform, not served here): UserMessagingPlatform. No consent server is reachable, so an info update
// completes with what the device holds: privacy options are not required, unless a test sets adsdk.AdSdkStub.privacyOptionsRequired;
// then the privacy options form is available and showing it ends with the user closing it (no error). A consent form is
// shown only when a test sets adsdk.AdSdkStub.consentFormRequired.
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

            @Override
            public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                    OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
                AdSdkStub.post(onSuccess::onConsentInfoUpdateSuccess);
            }
        };
    }

    /** Shows the consent form when a test set one required (the user closes it, and it is then obtained); the listener always hears a dismissal. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        AdSdkStub.consentFormRequired = false;
        AdSdkStub.post(() -> listener.onConsentFormDismissed(null));
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        boolean required = AdSdkStub.privacyOptionsRequired;
        AdSdkStub.post(() -> listener.onConsentFormDismissed(required ? null
                : new FormError(FormError.ErrorCode.INVALID_OPERATION, "Privacy options form is not required.")));
    }
}
