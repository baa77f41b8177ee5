/*
 * Bundles a loader with result handlers, each keyed by its own key type; most yield lists of
 * MediationSpec, and debugInfo yields a group summary. Because every field is a JvmField, Java
 * code reads the handlers as plain public fields with no getters. The four handlers declared in
 * the class body take no constructor input, so every instance carries them as null.
 */
package app.mediation.model

import loading.Loader
import loading.ResultCallback
import spec.AdKey
import spec.BidKey
import spec.CallbackKey
import spec.ErrorKey
import spec.InitialKey
import spec.MediationSpec
import spec.NetworkKey
import spec.RetryKey
import spec.TimeoutKey

open class MediationSpecs(
    @JvmField val loader: Loader,
    // Not stored; fallbackLoads stays null.
    ignoredLoads: ResultCallback.Handler<*, *>,
    @JvmField val initialLoads: ResultCallback.Handler<InitialKey, List<MediationSpec>>,
    @JvmField val bidResults: ResultCallback.Handler<BidKey, List<MediationSpec>>,
    @JvmField val networkLoads: ResultCallback.Handler<NetworkKey, List<MediationSpec>>,
    @JvmField val adapterLoads: ResultCallback.Handler<AdKey, List<MediationSpec>>,
    @JvmField val waterfallLoads: ResultCallback.Handler<AdKey, List<MediationSpec>>,
    @JvmField val bannerLoads: ResultCallback.Handler<AdKey, List<MediationSpec>>,
    @JvmField val errorLoads: ResultCallback.Handler<ErrorKey, List<MediationSpec>>,
    @JvmField val debugInfo: ResultCallback.Handler<AdKey, MediationSpec.Group.Summary>,
    @JvmField val timeouts: ResultCallback.Handler<TimeoutKey, List<MediationSpec>>,
    @JvmField val retries: ResultCallback.Handler<RetryKey, List<MediationSpec>>,
    @JvmField val callbacks: ResultCallback.Handler<CallbackKey, List<MediationSpec>>
) {
    /**
     * These body fields are val and start at null, so they stay null for the object's whole life,
     * even in subclasses.
     */
    @JvmField
    val fallbackLoads: ResultCallback.Handler<NetworkKey, List<MediationSpec>>? = null

    @JvmField
    val interstitialLoads: ResultCallback.Handler<AdKey, List<MediationSpec>>? = null

    @JvmField
    val rewardedLoads: ResultCallback.Handler<AdKey, List<MediationSpec>>? = null

    @JvmField
    val nativeLoads: ResultCallback.Handler<AdKey, List<MediationSpec>>? = null
}
