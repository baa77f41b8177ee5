/*
 * Wraps ConsentManager.requestConsentInfoUpdate in a suspend call that returns Result<Unit>. The
 * request carries appKey, the adType flag, placement and alternativeAdOrdinal, plus a lambda that
 * supplies a resumed activity. The private callback resumes the caller once the update succeeds or
 * fails.
 */
package com.appodeal.ads.regulator.usecases

import com.appodeal.ads.ext.asFailure
import com.appodeal.ads.ext.asSuccess
import com.appodeal.ads.modules.common.internal.context.ContextProvider
import com.appodeal.consent.ConsentInfoUpdateCallback
import com.appodeal.consent.ConsentManager
import com.appodeal.consent.ConsentManagerError
import com.appodeal.consent.parameters.ConsentUpdateRequestParametersAsync
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

internal class LoadConsentUseCase(
    consentManager: ConsentManager,
    private val contextProvider: ContextProvider,
) {
    suspend fun loadConsent(
        appKey: String,
        adType: Boolean,
        placement: String,
        alternativeAdOrdinal: String,
    ): Result<Unit> {
        return suspendCancellableCoroutine<Result<Unit>> { continuation ->
            ConsentManager.requestConsentInfoUpdate(
                ConsentUpdateRequestParametersAsync(
                    appKey,
                    adType,
                    placement,
                    alternativeAdOrdinal,
                    {
                        // The lambda defers this call: awaitResumedActivity runs only when the
                        // parameters object invokes it, not when loadConsent builds the request.
                        contextProvider.awaitResumedActivity()
                    },
                ),
                ConsentInfoUpdateListener(continuation),
            )
        }
    }

    private class ConsentInfoUpdateListener(private val continuation: CancellableContinuation<Result<Unit>>) :
        ConsentInfoUpdateCallback {
        override fun onFailed(error: ConsentManagerError) {
            // The error becomes the returned value through asFailure, so the suspend call returns
            // a failure Result rather than throwing.
            continuation.resumeWith(Result.success(error.asFailure()))
        }

        override fun onUpdated() {
            continuation.resumeWith(Result.success(Unit.asSuccess()))
        }
    }
}
