package io.bidmachine.rendering.internal.adform.html

import io.bidmachine.rendering.internal.view.e_2
import mini.moon.core.presentation.ui.common.IntentActivity

/**
 * Runs one action picked by kind; target must be the type that kind casts to, or the cast throws
 * ClassCastException.
 */
class c_2(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> a_2.n(target as a_2)

            1 -> e_2.f(target as e_2)

            2 -> (target as Runnable).run()

            3 -> (target as app.config.CachedConfigReader).let { reader ->
                reader.pendingAction?.run()
                reader.pendingAction = null
            }

            4 -> {
                val editView = target as android.view.View
                editView.requestFocus()
                if (editView is android.widget.EditText) {
                    // Puts the cursor after the last character so typing continues at the end.
                    editView.setSelection(editView.text.length)
                }
                val imm = editView.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
                imm.showSoftInput(editView, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT)
            }

            5 -> (target as app.launch.BaseSplashActivity).loadBannerAd()

            6 -> (target as app.launch.ScreenView).showEmpty()

            7 -> (target as app.utility.UtilityFragment).let { fragment ->
                fragment.adapter.value.submitItems(fragment.buildMenuItems())
            }

            // A fragment with no context gets no new screen and no error.
            8 -> (target as app.content.detail.ContentDetailFragment).let { fragment ->
                fragment.context?.let { ctx ->
                    fragment.startActivity(
                        IntentActivity.IntentBuilder.createIntent(
                            context = ctx,
                            target = app.guide.GuideFragment::class.java
                        )
                    )
                }
            }

            else -> (target as guide.ui.GuideEntryFragment).let { fragment ->
                fragment.context?.let { ctx ->
                    fragment.startActivity(
                        IntentActivity.IntentBuilder.createIntent(
                            context = ctx,
                            target = app.guide.GuideFragment::class.java
                        )
                    )
                }
            }
        }
    }
}
