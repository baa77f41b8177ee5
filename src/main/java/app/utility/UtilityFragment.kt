/*
 * Abstract base fragment that shows a utility menu and a native ad, and turns menu taps into
 * navigation, dialogs, consent forms and analytics events. buildMenuItems assembles the rows from
 * premium state, the stored language, the more-apps config and the GDPR consent state, then
 * appends any extraItems a subclass supplies. The adapter sends each tapped row's tag string to
 * handleItemClick, which branches on that tag. observeViewModel rebuilds the list whenever premium
 * or remove-ads state changes. The class casts itself to PremiumHost, so every concrete subclass
 * must implement PremiumHost or the premium accessors throw ClassCastException.
 */
package app.utility

import analytics.AnalyticsHelper
import analytics.logEvent
import analytics.logScreenView
import ads.AdController
import ads.config.AdsConfigManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.base.BaseApplication
import app.base2.BaseFragment
import app.base2.FragmentHost
import app.consent.ConsentStatus
import app.consent.GdprConsent
import app.consent.GdprFormCallbackListener
import app.consent.GdprStatusProvider
import app.core.repo.AdsConfig
import app.core.repo.ConsentConfig
import app.launch.BindingFragment
import app.launch.NetworkViewModel
import app.launch.StatusBarStyle
import app.locale.LanguageManager
import app.locale.model.AppLanguage
import language.LanguageItem
import app.rating.RateAppDialogFragment
import app.ui.observers.PremiumHost
import app.ui.observers.PremiumViewModel
import app.recommendation.RecommendationRepository
import billing.ui.BillingViewModel
import com.google.android.ump.UserMessagingPlatform
import language.LanguageFragment
import links.openLink
import links.shareApp
import mini.moon.core.R
import mini.moon.core.presentation.model.language.LanguageParameters
import mini.moon.core.presentation.ui.common.IntentActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.binding.UtilityFragmentBinding
import ui.clicks.setSingleClickListener
import ui.moreapps.MoreAppsFragment
import androidx.core.os.bundleOf

/**
 * Implements FragmentHost by forwarding activity, fragment manager and lifecycle owner to the
 * FragmentHost defaults, returning null for the menu item and view, and doing nothing on detach.
 */
abstract class UtilityFragment<V: BaseFragment> : BindingFragment<UtilityFragmentBinding, NetworkViewModel>(),
    FragmentHost<V> {

    companion object {
        const val defaultCode = 0
    }

    final override val layoutRes: Int
        get() = R.layout.base_utility_fragment

    val billing by inject<RecommendationRepository>()

    /**
     * Used only by the share branch, which marks sharing before the system share sheet opens.
     */
    val shareManager by inject<ConsentConfig>()

    private val networkViewModel by viewModel<NetworkViewModel>()

    /**
     * Built on first access, which needs the fragment attached because requireActivity throws
     * otherwise; row clicks go through handleItemClick, so a subclass override changes how every
     * row is dispatched.
     */
    val adapter: UtilityAdapter by lazy {
        UtilityAdapter(requireActivity(), ::handleItemClick)
    }

    private val moreAppsConfig: AdsConfig by inject()

    private val languageRepository: LanguageManager by inject()

    /**
     * Rows come out in a fixed order: account type, optional remove ads, language, optional more
     * apps, rate, share, policy, optional privacy settings, then extras. Premium and remove-ads
     * LiveData values that are still null count as false. A new list is built on every call, so
     * submitList always receives a fresh instance.
     */
    fun buildMenuItems(): ArrayList<UtilityUiModel> = ArrayList<UtilityUiModel>().apply {
        val isPremium = premiumViewModel.premium.value ?: false
        val removeAds = premiumViewModel.removeAds.value ?: false
        add(
            UtilityUiModel(
                R.drawable.ic_baseline_account_circle_24,
                getString(
                    R.string.common_account_type,
                    getString(if (isPremium) R.string.account_premium else R.string.account_basic),
                ),
                "account_type",
            ),
        )
        if (removeAds) {
            add(
                UtilityUiModel(
                    R.drawable.ic_baseline_remove_moderator_24,
                    getString(mini.moon.iapv4.R.string.remove_ads),
                    "remove_ads",
                ),
            )
        }
        val languageCode = languageRepository.languageCode
        // A stored code that matches no AppLanguage entry yields null here, so the row shows the
        // English title. For example, an unknown code still displays the English language name.
        val language = AppLanguage.values().firstOrNull { it.code == languageCode }
        add(
            UtilityUiModel(
                R.drawable.ic_language,
                getString(
                    R.string.common_current_language,
                    getString(LanguageItem.toLanguageItem(language ?: AppLanguage.ENGLISH).titleRes),
                ),
                "language",
            ),
        )

        if (moreAppsConfig.isMoreAppsEnabled()) {
            add(
                UtilityUiModel(
                    R.drawable.ic_more_app,
                    getString(mini.moon.recommendation.R.string.title_more_app),
                    "recommendation",
                ),
            )
        }
        addAll(
            listOf(
                UtilityUiModel(
                    R.drawable.ic_star_rate,
                    getString(R.string.home_rate_us),
                    "rate",
                ),
                UtilityUiModel(
                    R.drawable.ic_share,
                    getString(R.string.home_share),
                    "share",
                ),
                UtilityUiModel(
                    R.drawable.ic_privacy,
                    getString(R.string.privacy_policy),
                    "policy",
                ),
            ),
        )

        val context = requireContext()
        // The status is read at most once, only if the first two checks pass, and the same value
        // serves both comparisons.
        val gdprStatusLazy = lazy(GdprStatusProvider(context))
        // The privacy settings row appears only when GDPR is not disabled globally, the
        // manual-form flag is false, consent is NONE or NON_PERSONALIZED, and the consent SDK
        // reports a form it can show.
        if (!GdprConsent.isGdprDisabled && !GdprConsent.settingsLazy.value.readBoolean("gdpr_is_disabled_consent_form_manual") &&
            (gdprStatusLazy.value == ConsentStatus.NONE || gdprStatusLazy.value == ConsentStatus.NON_PERSONALIZED)
        ) {
            if (UserMessagingPlatform.getConsentInformation(context)
                    .isConsentFormAvailable()
            ) {
                add(
                    UtilityUiModel(
                        R.drawable.ic_privacy_settings,
                        getString(R.string.common_privacy_settings),
                        "privacy_settings",
                    ),
                )
            }
        }

        // A null list and an empty list give the same result here: nothing is appended.
        extraItems?.let {
            if (it.isNotEmpty()) it
            else null
        }?.let {
            addAll(it)
        }
    }

    /**
     * Subclasses override this to add rows after the built-in ones. The tags of those rows reach
     * handleItemClick, so the override must also handle them there.
     */
    open val extraItems: List<UtilityUiModel>?
        get() = null

    /**
     * The cast throws when the concrete subclass does not implement PremiumHost.
     */
    private val premiumViewModel get() = (this as PremiumHost).viewModel2
    private val PremiumViewModel.premium get() = getPremiumState()
    private val PremiumViewModel.removeAds get() = getRemoveAdsState()
    private fun refreshPremium() = PremiumHost.HostHelper.refreshPremium(this as PremiumHost)
    private fun bindObservers() = PremiumHost.HostHelper.bindObservers(this as PremiumHost)
    override fun refresh() = refreshPremium()

    final override fun detach() {
        // Do nothing
    }

    /**
     * BillingViewModel scoped to this fragment through Koin and exposed as the host's lifecycle
     * owner wrapper.
     */
    final override val lifecycleOwnerWrapper: BillingViewModel by viewModel()

    final override val hostActivity: Activity?
        get() = super<FragmentHost>.hostActivity

    final override val hostFragmentManager: FragmentManager?
        get() = super<FragmentHost>.hostFragmentManager

    final override val hostMenuItem: MenuItem?
        get() = null

    final override val hostView: View?
        get() = null

    final override val hostLifecycleOwner: LifecycleOwner?
        get() = super<FragmentHost>.hostLifecycleOwner

    final override val viewModel: NetworkViewModel get() = networkViewModel

    /**
     * The shared AdController is created with this activity on first use and then reused; the
     * native ad loads into the binding's ad view.
     */
    override fun setupViews() {
        val activity = requireActivity()
        val nativeAdView = binding.nativeAdView
        if (AdController.instance == null) {
            AdController.instance = AdController(activity)
        }
        AdController.instance!!.showNativeAd(activity, "native_core", nativeAdView)
        // Without an item animator, rows swap with no change animation each time the rebuilt list
        // is resubmitted.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(androidx.recyclerview.widget.DividerItemDecoration(requireContext(), androidx.recyclerview.widget.RecyclerView.VERTICAL))
        binding.ivClose.setSingleClickListener { goBack() }
        requireContext().logScreenView("view_utility")
        requireContext().logEvent("view_utility", null)
    }

    /**
     * A tag that matches no branch falls through the when and nothing happens, so no event is
     * logged.
     */
    open fun handleItemClick(tag: String) {
        when (tag) {
            "privacy_settings" -> {
                val context = requireActivity()
                // Rebuilds the rows after the consent flow. If the consent status changed, the
                // privacy settings row can appear or disappear.
                val onFormDone = Runnable {
                    adapter.submitList(buildMenuItems())
                }
                val consentFormAvailable = UserMessagingPlatform.getConsentInformation(context)
                    .isConsentFormAvailable()
                // For example, when the form is available the bundle holds tag=manual and
                // is_available=true.
                val formParams = hashMapOf("tag" to "manual", "is_available" to consentFormAvailable.toString())
                val consentAnalytics = AnalyticsHelper(context).analyticsHolder
                val formBundle = Bundle()
                for ((key, value) in formParams) {
                    formBundle.putString(key, value)
                }
                consentAnalytics.analytics.logEvent("view_gdpr_consent_form", formBundle)
                // When no form is available, the list is refreshed at once; otherwise the listener
                // gets onFormDone to run after the options form.
                if (!consentFormAvailable) {
                    onFormDone.run()
                } else {
                    UserMessagingPlatform.showPrivacyOptionsForm(context, GdprFormCallbackListener(context, onFormDone, null))
                }
                logClickEvent(
                    requireContext(),
                    "click_privacy_settings",
                    hashMapOf("page" to "utility"),
                )
            }
            "language" -> {
                startActivity(
                    IntentActivity.createIntent(
                        requireContext(),
                        LanguageFragment::class.java,
                        bundle = bundleOf("arg_language_parameters" to LanguageParameters(false)),
                        statusBarColor = R.color.bg_language_fragment,
                        statusBarStyle = StatusBarStyle.LIGHT,
                    )!!,
                )
                val context = requireContext()
                // The AdsConfigManager singleton is created on first use and its counter is bumped
                // each time the language screen opens; the more-apps branch does the same.
                if (AdsConfigManager.instance == null) {
                    AdsConfigManager.instance = AdsConfigManager(context)
                }
                AdsConfigManager.instance!!.incrementCount()
                logClickEvent(requireContext(), "click_language")
            }
            "recommendation" -> {
                // Opens the in-app more-apps screen when the internal list is enabled; otherwise
                // opens an external link built from developerId. The counter is bumped only on the
                // in-app path.
                if (moreAppsConfig.isInternalMoreAppsEnabled()) {
                    startActivity(
                        IntentActivity.createIntent(
                            requireContext(),
                            MoreAppsFragment::class.java,
                        )!!,
                    )
                    val context = requireContext()
                    if (AdsConfigManager.instance == null) {
                        AdsConfigManager.instance = AdsConfigManager(context)
                    }
                    AdsConfigManager.instance!!.incrementCount()
                } else {
                    requireContext().openLink(moreAppsConfig.developerId)
                }

                logClickEvent(requireContext(), "click_more_apps")
            }
            "policy" -> {
                val context = requireContext()
                // Fails fast when the application instance is not set
                BaseApplication.instance!!
                // startActivity throws when no installed app handles ACTION_VIEW; the toast
                // replaces the crash, and the click is logged either way.
                try {
                    context.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy-policy")),
                    )
                } catch (e: Exception) {
                    Toast.makeText(context, "No apps can perform this action.", Toast.LENGTH_SHORT).show()
                }
                logClickEvent(
                    requireContext(),
                    "click_policy",
                )
            }
            "rate" -> {
                // Fails fast when the application instance is not set
                BaseApplication.instance!!
                val appName = getString(R.string.app_name)
                // The dialog is shown on childFragmentManager only while the fragment is attached,
                // since that manager is not usable after detachment.
                if (isAdded && !isDetached) {
                    RateAppDialogFragment.newInstance("", appName, null)
                        .show(childFragmentManager, "RateAppBottomSheetFragment")
                }
                logClickEvent(
                    requireContext(),
                    "click_rate",
                )
            }
            "share" -> {
                shareManager.markShared()
                requireContext().shareApp(getString(R.string.app_name))
                logClickEvent(
                    requireContext(),
                    "click_share",
                )
            }
            "account_type" -> {
                // Logs the premium state as it stood before the refresh below, so the event
                // reflects what the row was showing.
                val isPremium = premiumViewModel.premium.value ?: false
                logClickEvent(
                    requireContext(),
                    "click_account_type",
                    hashMapOf("isPremium" to isPremium.toString()),
                )
                refreshPremium()
            }
            "remove_ads" -> {
                // The list is not rebuilt here; if the refresh changes premium or remove-ads
                // state, the observers in observeViewModel rebuild it.
                refreshPremium()
                logClickEvent(
                    requireContext(),
                    "click_premium",
                    hashMapOf("page" to "utility"),
                )
            }
        }
        return Unit
    }

    // Sends the event with the given parameters as string extras of a bundle
    private fun logClickEvent(context: Context?, eventName: String, params: Map<String, String>? = null) {
        // A null context skips the event entirely. A null params map sends the event with an empty
        // bundle.
        if (context != null) {
            val analyticsClient = AnalyticsHelper(context).analyticsHolder
            val bundle = Bundle()
            params?.forEach { (key, value) -> bundle.putString(key, value) }
            analyticsClient.analytics.logEvent(eventName, bundle)
        }
    }

    /**
     * Both observers are bound to the view lifecycle, so they stop when the view is destroyed.
     * Either state change rebuilds the whole list, which means a change to both runs
     * buildMenuItems twice.
     */
    final override fun observeViewModel() {
        super.observeViewModel()
        premiumViewModel.premium.observe(viewLifecycleOwner) {
            adapter.submitList(buildMenuItems())
        }
        premiumViewModel.removeAds.observe(viewLifecycleOwner) {
            adapter.submitList(buildMenuItems())
        }
        // Binds the PremiumHost observers after the list observers are registered.
        bindObservers()
    }
}
