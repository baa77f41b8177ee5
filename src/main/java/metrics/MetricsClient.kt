/*
 * Picks an analytics backend once at construction and later serializes a token and a set of event
 * ids into a protobuf nano message, sending the bytes through that backend. The backend depends on
 * which metrics library is on the classpath, so callers set token and eventIds before calling
 * sendEvents().
 */
package metrics

import android.content.Context

import com.google.protobuf.nano.vq.MessageNano

import common.EmptyValues

import backend.AnalyticsBackend
import backend.AppMetricaBackend
import backend.NoopBackend
import backend.YandexMetricaBackend

import probe.ProbeHolder

import model.EventModel

class MetricsClient(val context: Context) {

    /**
     * The checks run in order: AppMetrica wins when both libraries are present, YandexMetrica
     * comes next, and NoopBackend is used when neither loads. Passing false to Class.forName looks
     * the class up without running its static initializers.
     */
    val reporter: AnalyticsBackend = run {
        val probeValue = ProbeHolder.value
        val hasAppMetrica = try {
            Class.forName("io.appmetrica.analytics.AppMetrica", false, ProbeHolder::class.java.classLoader) != null
        } catch (t: Throwable) {
            false
        }
        if (hasAppMetrica) return@run AppMetricaBackend()

        val hasYandexMetrica = try {
            Class.forName("com.yandex.metrica.YandexMetrica", false, ProbeHolder::class.java.classLoader) != null
        } catch (t: Throwable) {
            false
        }
        if (hasYandexMetrica) return@run YandexMetricaBackend()

        NoopBackend()
    }

    var token: String = ""

    var eventIds: Set<Long> = EmptyValues.emptyIds

    fun sendEvents() {
        eventIds.toString()
        val eventModel = EventModel().apply {
            this.token = this@MetricsClient.token
            // The array follows the set's iteration order, so ids are sent in whatever order the
            // Set implementation yields.
            eventIds = this@MetricsClient.eventIds.toLongArray()
        }

        val bytes = MessageNano.toByteArray(eventModel)
        // reporter is fixed for the client's lifetime, so later classpath changes do not switch
        // backends.
        reporter.send(bytes)
    }
}
