/*
 * Wraps a load callback so a successful native ad is first stored in the loader's cache under its
 * config key and then passed on; failures pass straight through.
 */
package ads

import ads.LoadCallback as ResultCallback
import app.ads2.NativeAdProvider

class CacheCallback(
    val loader: NativeAdLoader,
    val configKey: String,
    callback: RunOnceCallback?
) : ResultCallback<NativeAdProvider> {
    val callback: ResultCallback<NativeAdProvider>? = callback

    override fun onFailure(e: RuntimeException?) {
        callback?.onFailure(e)
    }

    override fun onSuccess(data: NativeAdProvider) {
        loader.loadedAds[configKey] = data
        callback?.onSuccess(data)
    }
}
