/*
 * Defines the closed set of breadcrumb kinds passed to crash reporting. Each kind exposes a key
 * used as the breadcrumb's label and an attributes map of string pairs built from its fields.
 * Optional fields, such as a null message, ad type or ad network, are left out of the map rather
 * than stored as empty values.
 */
package com.appodeal.ads.analytics.breadcrumbs

import com.appodeal.ads.AdRequest
import com.appodeal.ads.modules.common.internal.adtype.AdType

sealed interface Breadcrumb {

    val key: String

    class NavigationBreadcrumb(
        val state: String,
        val screen: String
    ) : Breadcrumb {

        override val key: String
            get() = "Navigation"

        override fun attributes(): Map<String, String> {
            return mapOf(
                "State" to state,
                "Screen" to screen
            )
        }
    }

    /**
     * Unlike the other kinds, this one takes its key from the caller, so event breadcrumbs can
     * carry any label.
     */
    class EventBreadcrumb(
        override val key: String,
        val event: String,
        val message: String?
    ) : Breadcrumb {

        override fun attributes(): Map<String, String> {
            return buildMap {
                put("Event", event)
                if (message != null) put("Message", message)
            }
        }
    }

    class NetworkApiBreadcrumb(
        val adType: AdType?,
        val request: String
    ) : Breadcrumb {

        override val key: String
            get() = "Network API"

        override fun attributes(): Map<String, String> {
            return buildMap {
                put("Request", request)
                adType?.let { put("Ad type", it.displayName) }
            }
        }
    }

    class MediationCoreBreadcrumb(
        val event: String,
        val adType: AdType,
        val adRequest: AdRequest<*, *, *, *>?
    ) : Breadcrumb {

        override val key: String
            get() = "Mediation Core"

        override fun attributes(): Map<String, String> {
            return buildMap {
                put("Event", event)
                put("Ad type", adType.displayName)
                // Every step of the chain is null-safe, so a missing request, network or name
                // simply omits the "Ad network" entry.
                adRequest?.network?.name?.let { put("Ad network", it) }
            }
        }
    }

    fun attributes(): Map<String, String>
}
