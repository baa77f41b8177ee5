/*
 * Keeps registered services in a state flow and sends breadcrumbs and throwables to those that are
 * CrashReportingService instances, each call on its own background coroutine. Calls made before
 * any service is registered wait until the set becomes non-empty.
 */
package com.appodeal.ads.analytics.breadcrumbs

import com.appodeal.ads.modules.common.internal.service.CrashReportingService
import com.appodeal.ads.modules.common.internal.service.Service
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class CrashAnalyticsImpl : CrashAnalyticsService {

    val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)

    val services: MutableStateFlow<Set<Service>> = MutableStateFlow(emptySet())

    override fun addServices(vararg service: Service): CrashAnalyticsImpl = apply {
        // Set union drops duplicates, and update retries atomically, so concurrent registrations
        // are not lost.
        services.update { it + service.toSet() }
    }

    fun addBreadcrumb(breadcrumb: Breadcrumb) {
        scope.launch {
            // If no service is registered within 20000 ms, the timeout cancels this coroutine and
            // the breadcrumb is dropped.
            withTimeout(20000L) {
                // Waits until at least one service has been registered
                val reportingServices = services.first { it.isNotEmpty() }
                // Only the set seen at this moment is used, so services added later do not get
                // this breadcrumb.
                reportingServices
                    .filterIsInstance(CrashReportingService::class.java)
                    .filter { it.isBreadcrumbsEnabled }
                    .forEach { it.addBreadcrumb(breadcrumb.key, breadcrumb.attributes()) }
            }
        }
    }

    fun reportThrowable(throwable: Throwable) {
        scope.launch {
            withTimeout(20000L) {
                val reportingServices = services.first { it.isNotEmpty() }
                // Unlike breadcrumbs, throwables skip the isBreadcrumbsEnabled filter and go to
                // every crash-reporting service.
                for (service in reportingServices.filterIsInstance(CrashReportingService::class.java)) {
                    service.reportThrowable(throwable)
                }
            }
        }
    }
}
