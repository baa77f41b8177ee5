/*
 * Process-wide singleton that forwards registrations and breadcrumbs to one shared
 * CrashAnalyticsImpl, so every caller feeds the same service set.
 */
package com.appodeal.ads.analytics.breadcrumbs

import com.appodeal.ads.modules.common.internal.service.Service

object CrashAnalytics : CrashAnalyticsService {

    val crashAnalyticsImpl: CrashAnalyticsImpl = CrashAnalyticsImpl()

    override fun addServices(vararg service: Service): CrashAnalyticsImpl =
        crashAnalyticsImpl.addServices(*service)

    fun addBreadcrumb(breadcrumb: Breadcrumb) {
        crashAnalyticsImpl.addBreadcrumb(breadcrumb)
    }
}
