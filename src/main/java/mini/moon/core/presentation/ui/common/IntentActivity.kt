/*
 * Hosts a single Fragment whose class name arrives in the launching intent, placing it in the
 * activity's content view. IntentBuilder packs that class name, the caller's bundle, a transition
 * direction and an optional status bar color and style into an intent aimed at this activity. The
 * overridden BaseActivity hooks then read those extras back. onCreate builds the fragment only on
 * a fresh start, while onNewIntent plays a slide animation and swaps in the fragment named by the
 * new intent. When the class is absent or cannot be built, showEmpty is called instead.
 */
package mini.moon.core.presentation.ui.common

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import app.launch.BaseActivity
import app.launch.StatusBarStyle
import app.launch.TransitionDirection

import mini.moon.iapv4.R

open class IntentActivity : BaseActivity() {

    object IntentBuilder {
        fun createIntent(
            context: Context?,
            clazz: Class<*>,
            bundle: Bundle? = null,
            transition: TransitionDirection = TransitionDirection.HORIZONTAL,
            @ColorRes statusBarColor: Int? = null,
            statusBarStyle : StatusBarStyle? = null
        ): Intent? {
            // Stays null when context is null, so callers get null rather than an intent. The
            // intent always targets IntentActivity, and clazz travels only as its name.
            var intent: Intent? = null
            if (context != null) {
                intent = Intent(context, IntentActivity::class.java)
                intent.putExtra(ARG_FRAGMENT, clazz.name)
                if (null != bundle) {
                    // The caller's extras are merged after the fragment name but before the other
                    // keys. A bundle key equal to ARG_FRAGMENT therefore replaces the name, while
                    // the later puts override matching bundle keys.
                    intent.putExtras(bundle)
                }
                intent.putExtra(ARG_TRANSITION, transition)
                if (statusBarColor != null) {
                    intent.putExtra(ARG_STATUS_BAR_COLOR, statusBarColor)
                }
                if (statusBarStyle != null) {
                    intent.putExtra(ARG_STATUS_BAR_STYLE, statusBarStyle)
                }
            }
            return intent
        }
    }

    /**
     * Cached on first read, so an intent delivered later through onNewIntent does not change the
     * direction. A missing or mistyped extra falls back to HORIZONTAL.
     */
    private val transition: TransitionDirection by lazy {
        val transitionDirection =
            intent.getSerializableExtra(ARG_TRANSITION) as? TransitionDirection
                ?: TransitionDirection.HORIZONTAL
        transitionDirection
    }

    @ColorRes
    final override fun getStatusBarColor(): Int? {
        // 0 doubles as "not set": an absent extra and any non-positive value both yield null.
        val color = intent.getIntExtra(ARG_STATUS_BAR_COLOR, 0)
        return if (color <= 0) null else color
    }

    final override fun getStatusBarStyle(): StatusBarStyle? {
        val style = intent.getSerializableExtra(ARG_STATUS_BAR_STYLE) as? StatusBarStyle
        return style
    }

    final override fun isFullScreen(): Boolean {
        return intent.getBooleanExtra(ARG_IS_ENABLED_FULLSCREEN, false)
    }

    final override fun getTransitionDirection(): TransitionDirection {
        return transition
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        // On recreation the FragmentManager restores the previous fragment itself, and loading
        // again would replace it with a fresh instance.
        if (savedInstanceState == null) {
            loadFragment(intent)
        }
    }

    final override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (getTransitionDirection() == TransitionDirection.VERTICAL)
            overridePendingTransition(R.anim.slide_up, R.anim.nothing)
        else
            overridePendingTransition(
                R.anim.animation_slide_from_right,
                R.anim.animation_slide_to_left
            )
        loadFragment(intent)
    }

    fun loadFragment(intent: Intent?) {
        val bundle = intent?.extras
        if (bundle != null && bundle.containsKey(ARG_FRAGMENT)) {
            val clazz = bundle.getString(ARG_FRAGMENT)!!
            try {
                // Needs a public no-argument constructor. A missing class, a failed instantiation
                // or a non-Fragment class all end in showEmpty through the catch. The fragment
                // receives the whole extras bundle, ARG_ keys included.
                val fragment = Class.forName(clazz).newInstance()
                (fragment as Fragment).arguments = bundle
                val fragmentManager: FragmentManager = supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                transaction.replace(android.R.id.content, fragment)
                // Commit the transaction synchronously, outside the back stack
                transaction.commitNow()
            } catch (e: Exception) {
                showEmpty()
            }
        } else {
            showEmpty()
        }
    }

    companion object {
        // The short form the screens call: no transition argument.
        fun createIntent(
            context: Context?, clazz: Class<*>, bundle: Bundle? = null,
            @ColorRes statusBarColor: Int? = null, statusBarStyle: StatusBarStyle? = null
        ) = IntentBuilder.createIntent(context, clazz, bundle, statusBarColor = statusBarColor, statusBarStyle = statusBarStyle)

        private const val ARG_FRAGMENT = "arg_fragment"
        private const val ARG_TRANSITION = "arg_transition"
        private const val ARG_STATUS_BAR_COLOR = "arg_status_bar_color_res"
        private const val ARG_STATUS_BAR_STYLE = "arg_status_bar_style"
        private const val ARG_IS_ENABLED_FULLSCREEN = "arg_is_enabled_fullscreen"
    }
}
