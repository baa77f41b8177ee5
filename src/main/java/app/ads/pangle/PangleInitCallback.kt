/*
 * Init callback whose success and failure handlers both do nothing.
 */
package app.ads.pangle

import com.bytedance.sdk.openadsdk.api.init.PAGSdk

internal class PangleInitCallback : PAGSdk.PAGInitCallback {
    override fun success() {
    }

    override fun fail(code: Int, message: String?) {
    }
}
