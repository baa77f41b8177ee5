/*
 * Runs the introduction pager. setupViews shows a native ad, creates one SlideFragment per view
 * model slide, and wires the pager, its indicator and page listener. It also handles the skip,
 * next/start and back actions. Skip, and the button on the last slide, both go through
 * finishIntroduction, which records completion through the view model's repository, opens
 * MainActivity, then either lets a ScreenView host show its empty state or finishes the host
 * activity.
 */
package introduction

import ads.AdController
import analytics.logEvent
import analytics.logScreenView
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import app.launch.BindingFragment
import app.launch.ScreenView
import mini.moon.core.R
import mini.tools.minecrafttextures.presentation.ui.main.MainActivity
import navigation.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import pager.PageChangeListener
import pager.PagerAdapter
import ui.binding.IntroductionBinding
import ui.clicks.setSingleClickListener
import ui.slide.SlideFragment

class IntroductionFragment : BindingFragment<IntroductionBinding, IntroductionViewModel>() {

    override val layoutRes: Int get() = R.layout.core_introduction_fragment

    override val viewModel: IntroductionViewModel by viewModel()
    private val pagerAdapter by lazy { PagerAdapter(childFragmentManager) }

    override fun setupViews() {

        val activity = requireActivity()

        // Creates the shared controller only when none exists yet, so an instance made elsewhere
        // is reused.
        if (AdController.instance == null) {
            AdController.instance = AdController(activity)
        }
        AdController.instance!!.showNativeAd(
            activity,
            "native_core",
            binding.nativeAdView
        )

        // Each slide reaches its fragment under the key arg_slide, in list order.
        viewModel.slides.forEach { slide ->
            pagerAdapter.fragments.add(SlideFragment().apply {
                arguments = bundleOf("arg_slide" to slide)
            })
        }
        binding.viewPager.apply {
            addOnPageChangeListener(PageChangeListener(
                PageSelectionListener(this@IntroductionFragment, binding)
            ))
            // With the two default slides, a limit of 3 keeps every page alive.
            this.offscreenPageLimit = 3
            adapter = pagerAdapter
        }
        binding.indicator.setViewPager(binding.viewPager)

        binding.btnSkip.setSingleClickListener {
            finishIntroduction(this@IntroductionFragment)
            requireContext()?.let {
                it.logEvent("click_introduction_skip", null)
            }
        }

        binding.btnNextOrStart.setSingleClickListener {
            // On the last index the button finishes; otherwise it moves one page forward, for
            // example from 0 to 1, and PageSelectionListener then changes the label.
            if (binding.viewPager.currentItem == viewModel.slides.lastIndex) {
                finishIntroduction(this@IntroductionFragment)
                requireContext()?.let {
                    it.logEvent("click_introduction_start", null)
                }
            } else {
                binding.viewPager.currentItem = binding.viewPager.currentItem + 1

                requireContext()?.let {
                    it.logEvent("click_introduction_next", null)
                }
            }
        }

        // Tied to the view lifecycle, this callback replaces the default back action with the
        // loading dialog while the introduction is showing.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val context = requireContext()
                    if (AdController.instance == null) {
                        AdController.instance = AdController(context)
                    }
                    AdController.instance!!
                    AdController.showLoadingDialog(
                        requireActivity()
                    )
                }
            })

        requireContext().logScreenView("view_introduction")
        requireContext().logEvent("view_introduction", null)
    }

    companion object {

        const val initialPage = 0

        fun finishIntroduction(
            fragment: IntroductionFragment
        ) = with(fragment) {
            viewModel.marketingRepo.markIntroductionDone()
            val context = requireContext()
            Navigator.instance!!
            // After MainActivity starts, a ScreenView host hides its loading state and shows its
            // empty state; any other host makes the elvis fall through to finishing the activity.
            startActivity(Intent(context, MainActivity::class.java))
            (activity as? ScreenView)?.hideLoading()
            (activity as? ScreenView)?.showEmpty() ?: activity?.finish()
        }
    }


}
