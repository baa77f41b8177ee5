package com.applovin.exoplayer2.dispatch

import admanager.AdManager
import admanager.ShowAdCallback
import ads.FullscreenAd
import android.app.Activity
import android.app.ProgressDialog
import com.applovin.exoplayer2.dispatch.j_2
import com.applovin.exoplayer2.dispatch.m_2
import com.applovin.exoplayer2.dispatch.q_2
import com.yandex.mobile.ads.impl.ai0
import com.yandex.mobile.ads.impl.li0
import com.yandex.mobile.ads.impl.oe0
import java.io.IOException

/**
 * kind 0 and 1 come from the general constructor; the dialog constructor always sets kind 2, which
 * takes the last branch.
 */
class ConfigDialogRunnable : Runnable {
    @JvmField val kind: Int
    @JvmField val argument1: Any?
    @JvmField val argument2: Any?
    @JvmField val argument3: Any?
    @JvmField val argument4: Any?
    @JvmField val argument5: Any?

    @JvmField val flag: Boolean

    /**
     * argument5 must be an IOException for kinds 0 and 1.
     */
    constructor(argument1: Any?, argument2: Any?, argument3: Any?, argument4: Any?, argument5: IOException?, flag: Boolean, kind: Int
    ) {
        this.kind = kind
        this.argument1 = argument1
        this.argument2 = argument2
        this.argument3 = argument3
        this.argument4 = argument4
        this.argument5 = argument5
        this.flag = flag
    }

    constructor(
        argument1: ProgressDialog?,
        argument2: Activity?,
        argument3: AdManager,
        argument4: String,
        argument5: Runnable?
    ) {
        kind = 2
        this.argument1 = argument1
        this.argument2 = argument2
        this.argument3 = argument3
        this.argument4 = argument4
        // flag is always true for this path.
        flag = true
        this.argument5 = argument5
    }

    override fun run() {
        when (kind) {
            0 -> q_2.a_2.a(
                argument1 as q_2.a_2?,
                argument2 as q_2?,
                argument3 as j_2?,
                argument4 as m_2?,
                argument5 as IOException?,
                flag
            )
            1 -> li0.a_2.c(
                argument1 as li0.a_2?,
                argument2 as li0?,
                argument3 as oe0?,
                argument4 as ai0?,
                argument5 as IOException?,
                flag
            )

            else -> {
                // Dismisses only when a dialog exists, is showing and the activity is not
                // finishing; the activity cast is reached only for a showing dialog.
                if (argument1 != null && (argument1 as ProgressDialog).isShowing
                    && !(argument2 as Activity).isFinishing
                ) {
                    (argument1 as ProgressDialog).dismiss()
                }
                // With no ad under the config key, the runnable runs at once; otherwise it is
                // handed to the show callback instead of being run here.
                val ad =
                    (argument3 as AdManager).adsByConfigKey[argument4 as String] as FullscreenAd?
                if (ad == null) {
                    (argument5 as Runnable?)?.run()
                } else {
                    // argument2 must be a non-null Activity here even when no dialog was given.
                    ad.show(
                        argument2 as Activity,
                        ShowAdCallback(
                            argument2 as Activity,
                            argument5 as Runnable?,
                            argument4 as String,
                            argument3 as AdManager,
                            flag
                        )
                    )
                }
            }
        }
    }
}
