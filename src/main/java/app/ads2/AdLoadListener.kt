/*
 * Callback pair reporting a native ad load: either a loaded provider or a failure message.
 */
package app.ads2

interface AdLoadListener {

    fun onAdLoaded(nativeAd: NativeAdProvider)

    fun onAdFailed(message: String?)

}
