/*
 * Turns the callback-based ConsentManager.load into a suspend call that returns a
 * Result<ConsentForm>. Each of the two private listeners holds the suspended continuation and
 * resumes it when the load succeeds or fails.
 */
package com.appodeal.ads.regulator.usecases

import android.content.Context
import com.appodeal.ads.ext.asFailure
import com.appodeal.ads.ext.asSuccess
import com.appodeal.consent.ConsentForm
import com.appodeal.consent.ConsentManager
import com.appodeal.consent.ConsentManagerError
import com.appodeal.consent.OnConsentFormLoadFailureListener
import com.appodeal.consent.OnConsentFormLoadSuccessListener
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

internal class LoadConsentFormUseCase {

    /**
     * Suspends until ConsentManager.load invokes one of the two listeners; nothing else resumes
     * it.
     */
    suspend fun loadConsentForm(context: Context): Result<ConsentForm> {
        return suspendCancellableCoroutine<Result<ConsentForm>> { continuation ->
            ConsentManager.load(
                context,
                LoadConsentFormSuccessListener(continuation),
                LoadConsentFormFailureListener(continuation),
            )
        }
    }

    private class LoadConsentFormSuccessListener(private val continuation: CancellableContinuation<Result<ConsentForm>>) :
        OnConsentFormLoadSuccessListener {
        override fun onConsentFormLoadSuccess(form: ConsentForm) {
            continuation.resumeWith(Result.success(form.asSuccess()))
        }
    }

    private class LoadConsentFormFailureListener(private val continuation: CancellableContinuation<Result<ConsentForm>>) :
        OnConsentFormLoadFailureListener {
        override fun onConsentFormLoadFailure(error: ConsentManagerError) {
            // Resuming with Result.success delivers the wrapped Result as the value, so the caller
            // gets the failure Result built by asFailure instead of an exception.
            continuation.resumeWith(Result.success(error.asFailure()))
        }
    }
}
