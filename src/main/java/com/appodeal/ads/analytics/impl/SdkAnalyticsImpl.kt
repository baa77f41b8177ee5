/*
 * Collects analytics events and forwards them to registered services on a background coroutine
 * scope. Services are added at any time, and each call to log waits up to 20 seconds for at least
 * one service to exist before sending. Free-form events go to every service. Typed events are
 * turned into flat parameter maps and go only to services that opt in to internal event tracking.
 * Both paths merge in the general parameters from the provider and pass through dispatch, which
 * shortens long strings before handing the map to each service.
 */
package com.appodeal.ads.analytics.impl

import analyticsparams.toMap
import com.appodeal.ads.analytics.SdkAnalytics
import com.appodeal.ads.analytics.models.AdImpressionEvent
import com.appodeal.ads.analytics.models.AdImpressionEvent.AdClicked
import com.appodeal.ads.analytics.models.AdImpressionEvent.AdClosed
import com.appodeal.ads.analytics.models.AdImpressionEvent.AdRewarded
import com.appodeal.ads.analytics.models.AdImpressionEvent.AdShowFailed
import com.appodeal.ads.analytics.models.AdImpressionEvent.AdShown
import com.appodeal.ads.analytics.models.AdImpressionEvent.AdViewRender
import com.appodeal.ads.analytics.models.AdUnitsEvent
import com.appodeal.ads.analytics.models.AdUnitsEvent.AdUnitExpired
import com.appodeal.ads.analytics.models.AdUnitsEvent.AdUnitFinish
import com.appodeal.ads.analytics.models.AdUnitsEvent.AdUnitRevenue
import com.appodeal.ads.analytics.models.AdUnitsEvent.AdUnitStart
import com.appodeal.ads.analytics.models.AppEvent
import com.appodeal.ads.analytics.models.Event
import com.appodeal.ads.analytics.models.GeneralParams
import com.appodeal.ads.analytics.models.MediationEvent
import com.appodeal.ads.analytics.models.MediationEvent.WaterfallCancel
import com.appodeal.ads.analytics.models.MediationEvent.WaterfallFinish
import com.appodeal.ads.analytics.models.MediationEvent.WaterfallRoundFinish
import com.appodeal.ads.analytics.models.MediationEvent.WaterfallRoundStart
import com.appodeal.ads.analytics.models.MediationEvent.WaterfallStart
import com.appodeal.ads.analytics.models.PublicApiEvent
import com.appodeal.ads.analytics.models.PublicApiEvent.SdkApiCache
import com.appodeal.ads.analytics.models.PublicApiEvent.SdkApiCanShow
import com.appodeal.ads.analytics.models.PublicApiEvent.SdkApiHide
import com.appodeal.ads.analytics.models.PublicApiEvent.SdkApiIsLoaded
import com.appodeal.ads.analytics.models.PublicApiEvent.SdkApiShow
import com.appodeal.ads.analytics.models.SdkInternalEvent
import com.appodeal.ads.analytics.models.SdkInternalEvent.SdkInternalCmp
import com.appodeal.ads.analytics.models.SdkInternalEvent.SdkInternalConfig
import com.appodeal.ads.analytics.models.SdkInternalEvent.SdkInternalGet
import com.appodeal.ads.analytics.models.SdkInternalEvent.SdkInternalInit
import com.appodeal.ads.analytics.models.SdkInternalEvent.SdkInternalPostBid
import com.appodeal.ads.analytics.models.WaterfallResult
import com.appodeal.ads.modules.common.internal.service.InternalEventTracker
import com.appodeal.ads.modules.common.internal.service.Service
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

internal class SdkAnalyticsImpl : SdkAnalytics {

    /**
     * SupervisorJob keeps one failed log coroutine from cancelling the scope, so later events
     * still run. The handler only prints errors that are not cancellations. A withTimeout expiry
     * is a cancellation, so an event that waits too long is dropped without a printed trace.
     */
    private val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.Default + CoroutineExceptionHandler { _, e -> e.printStackTrace() }
    )
    /**
     * A StateFlow so that log calls made before any service exists can suspend on it and resume
     * once addServices publishes a non-empty set. Being a Set, adding the same service twice keeps
     * one entry.
     */
    private val services = MutableStateFlow<Set<Service<*>>>(emptySet())

    /**
     * The default returns null, which log turns into an empty map, so events can be sent before a
     * provider is set. The provider is called inside each launched coroutine, so it supplies
     * values as of sending time, not as of the log call.
     */
    private var generalParamsProvider: () -> GeneralParams? = { null }

    override fun addServices(vararg service: Service<*>): SdkAnalytics {
        // update retries the plus if another thread changed the set in between, so concurrent
        // additions are not lost.
        services.update { it.plus(service.toList()) }
        return this
    }

    override fun setGeneralParamsProvider(params: () -> GeneralParams?): SdkAnalytics {
        generalParamsProvider = params
        return this
    }

    /**
     * Sends an event with caller-built parameters to every registered service, with no tracker
     * filtering. log returns at once and the sending runs later on Dispatchers.Default.
     */
    override fun log(eventName: String, params: Map<String, Any>) {
        scope.launch {
            withTimeout(20_000) {
                // Suspends until the set has at least one service. If none is added within the 20
                // second timeout, the event is discarded.
                val services = services.first { it.isNotEmpty() }
                val generalParams = generalParamsProvider()?.toMap().orEmpty()

                // On a key clash the caller's value wins, because the right-hand map of plus
                // overrides. For example, general {"a" to 1} plus params {"a" to 2} sends a = 2.
                dispatch(services, eventName, generalParams + params)
            }
        }
    }

    /**
     * Maps a typed Event to a parameter map and sends it only to enabled internal trackers.
     * SdkApiInitialized and AppEvent add no parameters of their own, so they carry only the
     * general parameters.
     */
    override fun log(event: Event) {
        scope.launch {
            withTimeout(20_000) {
                // Waits for any service at all, not for a tracker. If the registered services
                // include no enabled InternalEventTracker, the set is empty and dispatch sends
                // nothing. The cast back to Service is what lets dispatch call logEvent.
                val internalEventTrackers = services
                    .first { it.isNotEmpty() }
                    .filterIsInstance<InternalEventTracker>()
                    .filter { it.isInternalEventTrackingEnabled() }
                    .map { it as Service<*> }
                    .toSet()
                val eventName = event.name
                val generalParams = generalParamsProvider()?.toMap().orEmpty()
                val eventParams: Map<String, Any?>? = when (event) {
                    is PublicApiEvent -> when (event) {
                        PublicApiEvent.SdkApiInitialized -> null
                        is SdkApiCache -> buildMap<String, Any?> {
                            put("ad_type", adTypeCode(event.adType))
                        }

                        is SdkApiCanShow -> buildMap<String, Any?> {
                            put("ad_type", adTypeCode(event.adType))
                            put("result", event.result.code)
                        }

                        is SdkApiHide -> buildMap<String, Any?> {
                            put("ad_type", adTypeCode(event.adType))
                        }

                        is SdkApiShow -> buildMap<String, Any?> {
                            put("ad_type", adTypeCode(event.adType))
                            put("result", event.result.code)
                        }

                        is SdkApiIsLoaded -> buildMap<String, Any?> {
                            put("ad_type", adTypeCode(event.adType))
                            // Booleans are sent as the strings "TRUE" and "FALSE", not as Boolean
                            // values. The same form is used for waterfall and internal request
                            // results below.
                            put("result", if (event.isLoaded) "TRUE" else "FALSE")
                        }
                    }

                    is MediationEvent -> when (event) {
                        is WaterfallStart -> buildMap<String, Any?> {
                            put("ad_type", adTypeCode(event.adType))
                            put("impid", event.impressionId)
                            put("main_id", event.mainId)
                        }

                        is WaterfallFinish -> buildMap<String, Any?> {
                            put("ad_type", adTypeCode(event.adType))
                            put("impid", event.impressionId)
                            put("main_id", event.mainId)
                            // A Loaded result writes result "TRUE" and its ecpm. NoFill writes
                            // only result "FALSE", so the ecpm key is absent rather than null.
                            when (val result = event.result) {
                                is WaterfallResult.Loaded -> {
                                    put("result", "TRUE")
                                    put("ecpm", result.ecpm)
                                }

                                WaterfallResult.NoFill -> put("result", "FALSE")
                            }
                        }

                        is WaterfallCancel -> buildMap<String, Any?> {
                            put("ad_type", adTypeCode(event.adType))
                            put("impid", event.impressionId)
                            put("main_id", event.mainId)
                            when (val result = event.result) {
                                is WaterfallResult.Loaded -> {
                                    put("result", "TRUE")
                                    put("ecpm", result.ecpm)
                                }

                                WaterfallResult.NoFill -> put("result", "FALSE")
                            }
                        }

                        is WaterfallRoundStart -> buildMap<String, Any?> {
                            put("waterfall_type", event.waterfallType.code)
                            put("ad_type", adTypeCode(event.adType))
                            put("impid", event.impressionId)
                            put("main_id", event.mainId)
                        }

                        is WaterfallRoundFinish -> buildMap<String, Any?> {
                            put("waterfall_type", event.waterfallType.code)
                            put("ad_type", adTypeCode(event.adType))
                            put("impid", event.impressionId)
                            put("main_id", event.mainId)
                            when (val result = event.result) {
                                is WaterfallResult.Loaded -> {
                                    put("result", "TRUE")
                                    put("ecpm", result.ecpm)
                                }

                                WaterfallResult.NoFill -> put("result", "FALSE")
                            }
                        }
                    }

                    is AdUnitsEvent -> buildMap<String, Any?> {
                        // Every ad unit event carries these eight shared keys from adUnitParams.
                        // The when below then adds the keys specific to each subtype.
                        put("waterfall_type", event.adUnitParams.waterfallType.code)
                        put("ad_type", adTypeCode(event.adUnitParams.adType))
                        put("impid", event.adUnitParams.impressionId)
                        put("main_id", event.adUnitParams.mainId)
                        put("adunit_id", event.adUnitParams.adUnitId)
                        put("adunit_name", event.adUnitParams.adUnitName)
                        put("ecpm", event.adUnitParams.ecpm)
                        put("network", event.adUnitParams.adNetwork)

                        when (event) {
                            is AdUnitFinish -> put("result", event.result.code)
                            is AdUnitRevenue -> {
                                put("revenue", event.revenue)
                                // precision is nullable. When it is absent, the key is still
                                // written, with a null value.
                                put("precision", event.precision?.code)
                                put("currency", event.currency)
                                put("demand_source", event.demandSource)
                            }

                            is AdUnitStart, is AdUnitExpired -> Unit
                        }
                    }

                    is AdImpressionEvent -> buildMap<String, Any?> {
                        // The shared keys for every impression event. Only AdShowFailed adds the
                        // two error fields below.
                        put("ad_type", adTypeCode(event.adImpressionParams.adType))
                        put("impid", event.adImpressionParams.impressionId)
                        put("main_id", event.adImpressionParams.mainId)
                        put("placement_id", event.adImpressionParams.placementId)
                        put("network", event.adImpressionParams.adNetwork)
                        put("adunit_id", event.adImpressionParams.adUnitId)
                        put("adunit_name", event.adImpressionParams.adUnitName)
                        put("ecpm", event.adImpressionParams.ecpm)

                        when (event) {
                            is AdShowFailed -> {
                                put("network_error", event.networkError)
                                put("appodeal_sdk_error", event.appodealSdkError)
                            }

                            is AdRewarded, is AdViewRender, is AdClosed,
                            is AdShown, is AdClicked,
                                -> Unit
                        }
                    }

                    is SdkInternalEvent -> when (event) {
                        is SdkInternalInit -> buildMap<String, Any?> {
                            put("timestamp_start", event.timestampStartMs)
                            put("timestamp_finish", event.timestampFinishMs)
                            put("result", if (event.isRequestSuccessful) "TRUE" else "FALSE")
                        }

                        is SdkInternalConfig -> buildMap<String, Any?> {
                            put("timestamp_start", event.timestampStartMs)
                            put("timestamp_finish", event.timestampFinishMs)
                            put("result", if (event.isRequestSuccessful) "TRUE" else "FALSE")
                        }

                        is SdkInternalCmp -> buildMap<String, Any?> {
                            // The CMP event records only its timing and has no result key, unlike
                            // the other internal events.
                            put("timestamp_start", event.timestampStartMs)
                            put("timestamp_finish", event.timestampFinishMs)
                        }

                        is SdkInternalGet -> buildMap<String, Any?> {
                            put("ad_type", adTypeCode(event.adType))
                            put("timestamp_start", event.timestampStartMs)
                            put("timestamp_finish", event.timestampFinishMs)
                            put("result", if (event.isRequestSuccessful) "TRUE" else "FALSE")
                        }

                        is SdkInternalPostBid -> buildMap<String, Any?> {
                            put("ad_type", adTypeCode(event.adType))
                            put("timestamp_start", event.timestampStartMs)
                            put("timestamp_finish", event.timestampFinishMs)
                            put("result", if (event.isRequestSuccessful) "TRUE" else "FALSE")
                        }
                    }

                    is AppEvent -> null
                }

                // eventParams is null for SdkApiInitialized and AppEvent, and orEmpty turns that
                // into an empty map. Event-specific keys override general keys of the same name.
                dispatch(internalEventTrackers, eventName, generalParams + eventParams.orEmpty())
            }
        }
    }

    /**
     * Every service receives the same eventParams map instance rather than its own copy.
     */
    private fun dispatch(services: Set<Service<*>>, eventName: String, params: Map<String, Any?>) {
        // String values are truncated to 100 characters
        val eventParams = mutableMapOf<String, Any?>()
        // Values that are not strings, including nulls and numbers, pass through unchanged.
        params.forEach { (k, v) ->
            eventParams[k] = if (v is String) {
                // take keeps at most the first 100 characters. A 150-character string is cut to
                // its first 100, while a 40-character string is kept whole.
                v.take(100)
            } else {
                v
            }
        }
        services.forEach { service ->
            service.logEvent(eventName, eventParams)
        }
    }
}
