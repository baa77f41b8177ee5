/*
 * Shows the supported languages in a list, saves the chosen language code to shared preferences,
 * and then either continues first-time onboarding or relabels the current screen in place. The
 * view model is built from the fragment arguments. Its language list feeds the adapter through a
 * UI state observer, and the selected item is derived from that list. The save handler reads the
 * current selection, branches on isFirstSetup, and logs an analytics event in both branches. A
 * native ad is shown in the layout, and during first setup the back press opens a loading ad
 * dialog.
 */
package language

import analytics.AnalyticsHelper
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import ads.AdController
import app.base.BaseApplication
import app.core.repo.AdsConfig
import app.core.repo.ConsentConfig
import app.launch.BindingFragment
import app.launch.ScreenView
import app.launch.StatusBarStyle
import app.locale.LanguageManager
import app.ui.observers.UiStateObserver
import es.dmoral.toasty.Toasty
import introduction.IntroductionFragment
import mini.moon.core.R
import mini.moon.core.presentation.model.language.LanguageParameters
import mini.moon.core.presentation.ui.common.IntentActivity
import mini.tools.minecrafttextures.presentation.ui.main.MainActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import analytics.AnalyticsEvents as AnalyticsTracker
import ui.binding.CoreLanguageFragmentBinding
import ui.clicks.setSingleClickListener

/**
 * Fragment responsible for displaying and managing the list of supported languages.
 *
 * Shows the languages provided by [LanguageViewModel] in a list
 * and allows the user to select and save a language.
 *
 * Provides UI navigation, including closing the language selection screen and proceeding to the introduction screen.
 *
 */
class LanguageFragment : BindingFragment<CoreLanguageFragmentBinding, LanguageViewModel>() {

    private val settingsRepo: AdsConfig by inject()
    private val marketingRepo: ConsentConfig by inject()
    /**
     * The parameters are read from the arguments under "arg_language_parameters". If no arguments
     * were set, null is passed to the view model's factory.
     */
    private val languageViewModel: LanguageViewModel by viewModel {
        parametersOf(arguments?.getParcelable<LanguageParameters>("arg_language_parameters"))
    }
    /**
     * Built on first access, and the handler keeps a reference to this fragment so item clicks can
     * reach it.
     */
    val adapter by lazy {
        LanguageAdapter(ItemClickHandler(this))
    }
    private val languageManager: LanguageManager by inject()

    override val layoutRes: Int get() {
        return R.layout.core_language_fragment
    }

    /**
     * Hands the view model to the data-binding layout so bound expressions can read its state.
     */
    override fun onViewBound() {
        this.binding.viewModel = viewModel
    }

    override val viewModel: LanguageViewModel get() = languageViewModel

    /**
     * Sets up UI components and listeners for the language selection screen.
     *
     * - Handles close button to leave the screen.
     * - Handles save button to store the selected language and navigate accordingly.
     * - Handles back navigation with an ad dialog if it's the initial setup.
     */
    override fun setupViews() {
        val activity = requireActivity()

        // The shared AdController is created on first use and reused later, so the ad call below
        // never runs on a null instance.
        binding.nativeAdView.apply {
            if (AdController.instance == null) {
                AdController.instance = AdController(activity)
            }
            AdController.instance!!.showNativeAd(activity, "native_core", this)
        }
        binding.ivClose.setSingleClickListener {
            goBack()
        }
        binding.recyclerView.adapter = adapter
        binding.btnSave.setSingleClickListener {
            // If nothing is selected, an empty code is written to the preference.
            val language = viewModel.selectedLanguage.value?.code.orEmpty()
            languageManager.commonSharedPreferences.preferences.edit()
                .putString("pref_language_code", language).apply()
            if (viewModel.languageParameters.isFirstSetup) {
                viewModel.marketingRepo.markLanguageDone()
                // The introduction opens when it is always enabled, or when first-open is enabled
                // and not yet done. For example, always=false, firstOpen=true and done=false opens
                // the introduction, while done=true goes straight to MainActivity.
                if (settingsRepo.isIntroductionAllTimeEnabled() ||
                    (settingsRepo.isIntroductionFirstOpenEnabled() && !marketingRepo.isIntroductionDone())
                ) {
                    startActivity(
                        IntentActivity.createIntent(
                            requireContext(),
                            IntroductionFragment::class.java,
                            null,
                            R.color.bg_introduction_fragment,
                            StatusBarStyle.LIGHT
                        )!!
                    )
                } else {
                    val context = requireContext()
                    // The application context has to be set before the main screen opens
                    BaseApplication.context!!
                    startActivity(
                        Intent(context, MainActivity::class.java)
                    )
                }
                (this@LanguageFragment.activity as? ScreenView)?.hideLoading()
                // A ScreenView host switches to its empty state, and any other host activity is
                // finished, so the language screen is not left behind the next screen.
                this@LanguageFragment.activity?.also {
                    if (it is ScreenView) {
                        it.showEmpty()
                    } else {
                        it.finish()
                    }
                }
            } else {
                // In-app changes
                val localizedContext = languageManager.getLocalizedContext(requireContext())
                // Strings come from the localized context rather than requireContext(), so this
                // toast and the labels below are resolved through languageManager after the new
                // code is saved.
                Toasty.success(
                    requireContext(),
                    localizedContext.getString(R.string.common_save_language_success),
                    Toast.LENGTH_SHORT,
                    true
                ).show()
                // Only these two labels are refreshed here, because the view is not recreated
                // after an in-app change.
                this.binding.apply {
                    titleText.text = localizedContext.getString(R.string.common_choose_language)
                    btnSave.text = localizedContext.getString(R.string.common_save)
                }
            }
            val context = requireContext()
            // The selection is read again here, so the event carries the same code that was saved,
            // or an empty string if there was none.
            val params = hashMapOf("code" to viewModel.selectedLanguage.value?.code.orEmpty())
            val analyticsManager = AnalyticsHelper(context)
            val bundle = Bundle()
            params.forEach { (key, value) ->
                bundle.putString(key, value)
            }
            analyticsManager.analyticsHolder.analytics.logEvent("click_language_save", bundle)
        }

        // This callback is registered only during first setup and is tied to the view lifecycle.
        // Because it is enabled, it takes the back press, and the default back navigation does not
        // run.
        if (viewModel.languageParameters.isFirstSetup) {
            // Show loading ad when press back
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        val context = requireContext()
                        if (AdController.instance == null) {
                            AdController.instance = AdController(context)
                        }
                        AdController.instance!!
                        AdController.showLoadingDialog(requireActivity())
                    }
                }
            )
        }
        trackingScreen()
    }


    /**
     * Initializes LiveData observers for the language list and the selected language.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        // The list state goes to UiStateObserver, and the selection, which is derived from the
        // same list, goes to SelectedLanguageObserver.
        viewModel.languagesLiveData.observe(viewLifecycleOwner, UiStateObserver(this, 4))
        viewModel.selectedLanguage.observe(viewLifecycleOwner, SelectedLanguageObserver())
    }

    private fun trackingScreen() {
        // The screen view and a plain event are both logged under the same "view_language" name
        // each time setupViews runs.
        AnalyticsTracker.logScreenView(requireContext(), "view_language")
        AnalyticsTracker.logEvent(requireContext(), "view_language", null)
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
