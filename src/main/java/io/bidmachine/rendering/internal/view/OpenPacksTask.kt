/*
 * Opens the packs screen from home. For kind 2 the target is cast to HomeFragment and, when the
 * fragment has a context, an IntentActivity intent for PacksFragment is started; other kinds do
 * nothing.
 */
package io.bidmachine.rendering.internal.view

import mini.moon.core.presentation.ui.common.IntentActivity

/**
 * Runs one action picked by kind (2).
 */
class OpenPacksTask(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> (target as home.HomeFragment).let { fragment ->
                fragment.context?.let { ctx ->
                    fragment.startActivity(
                        IntentActivity.IntentBuilder.createIntent(
                            context = ctx,
                            clazz = packs.PacksFragment::class.java
                        )!!
                    )
                }
            }
        }
    }
}
