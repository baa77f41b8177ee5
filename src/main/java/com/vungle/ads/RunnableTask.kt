/*
 * Wraps one of several deferred calls in a single Runnable, using five untyped fields and an
 * integer selector. On run, kind picks a branch that casts the fields to that branch's types in
 * positional order and forwards them; kinds 0, 1 and 2 hand them to static calls, while any other
 * value loads config inline. Callers must supply arguments matching the chosen branch, or the
 * casts throw ClassCastException.
 */
package com.vungle.ads

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.monetization.ads.base.SizeInfo
import com.vungle.ads.internal.protos.Sdk
import com.yandex.mobile.ads.impl.bu1
import config.ConfigLoader
import config.ConfigSettings
import config.ConfigSource
import remote.RemoteConfig
import state.SettingsHolder
import util.ActivityConfigReader

/** Runs one of several captured tasks, chosen by [kind]. */
public class RunnableTask constructor(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val kind: Int,

    ) : Runnable {
    override fun run() {
        // Any kind outside 0 to 2, negatives included, falls through to the config branch.
        when (kind) {
            0 -> m_2.a(
                first as Sdk.SDKError.b_2,
                second as String,
                third as String,
                fourth as String,
                fifth as String
            )
            1 -> com.vungle.ads.internal.e_2.a(
                first as Context,
                second as String,
                third as com.vungle.ads.internal.e_2,
                fourth as j0_2,
                fifth as Lazy<*>
            )
            2 -> bu1.c(
                first as ViewGroup,
                second as View,
                third as Context,
                fourth as SizeInfo,
                fifth as ViewTreeObserver.OnPreDrawListener
            )
            else -> {
                val remoteConfig = first as RemoteConfig
                // A null key is replaced by an empty string for the remote lookup.
                val key = second as String?
                val loader = third as ConfigLoader
                val activity = fourth as Activity
                val runnable = fifth as Runnable?
                loader.load(ConfigSource.Companion.from(remoteConfig.getValue(key ?: "")))
                // Throws NullPointerException if no settings are current after the first load.
                val settings: ConfigSettings = SettingsHolder.current!!
                // When enabled, a second load from the activity's config follows the remote one.
                if (settings.readActivityConfig) {
                    val currentSettings: ConfigSettings = SettingsHolder.current!!
                    loader.load(
                        ConfigSource.Companion.from(
                            ActivityConfigReader.read(activity, currentSettings.activityConfigName)
                        )
                    )
                }
                // The runnable is posted only when supplied and the activity is not finishing.
                if (runnable != null && !activity.isFinishing) {
                    activity.runOnUiThread(
                        io.bidmachine.rendering.internal.adform.html.c_2(
                            runnable,
                            2
                        )
                    )
                }

            }
        }
    }
}
