/*
 * Shows a subscription purchase screen built from a config passed in the launching intent. On
 * create it records the config's selected plan in SubscriptionViewModel, fills a feature list and
 * a plan grid, and wires the close, purchase and privacy-link buttons. The purchase button calls a
 * private extension that starts the billing flow for the selected plan, passing along the skus it
 * may upgrade from. Purchase success from BillingViewModel is handed to an ActivityLaunchObserver,
 * and entering and leaving the screen play slide animations.
 */
package mini.moon.iapv4.ui.subscription

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import subscription.PlanSelectedHandler
import subscription.PlanSpanSizeLookup
import subscription.SubscriptionViewModel
import ej.SpacingItemDecoration
import mini.moon.iapv4.R
import app.ui.observers.ActivityLaunchObserver
import purchasebinding.ActivityPurchaseBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import billing.ui.BillingViewModel
import app.purchase.FeatureAdapter
import app.purchase.PlanAdapter

class SubscriptionPurchaseActivity : AppCompatActivity() {

    // Resolved with the view model store of this activity and the config passed in the intent
    val purchaseViewModel: SubscriptionViewModel by viewModel {
        parametersOf(intent.getParcelableExtra<Parcelable>("key_config"))
    }
    private val billingViewModel: BillingViewModel by viewModel()

    lateinit var viewBinding: ActivityPurchaseBinding
    private lateinit var unlockFeatureAdapter: FeatureAdapter
    private lateinit var planPurchaseAdapter: PlanAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Sets the enter animation: slide_up for this screen and nothing for the one behind, the
        // reverse of what finish plays.
        overridePendingTransition(R.anim.slide_up, R.anim.nothing)
        super.onCreate(savedInstanceState)
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_purchase)

        // If several plans are marked selected, the last one wins; if none is, selectedPlan stays
        // as it was, and buySubscription then does nothing.
        for (plan in purchaseViewModel.config.plans) {
            if (plan.selected) purchaseViewModel.selectedPlan = plan
        }

        // Falls back to the default features when the config has none
        val features = purchaseViewModel.config.features?.takeIf { it.isNotEmpty() }
            ?: listOf(
                getString(R.string.unlock_feature_default_1),
                getString(R.string.unlock_feature_default_2),
                getString(R.string.unlock_feature_default_3)
            )
        unlockFeatureAdapter = FeatureAdapter(features)
        viewBinding.rvUnlockFeature.layoutManager = LinearLayoutManager(this)
        viewBinding.rvUnlockFeature.adapter = unlockFeatureAdapter

        planPurchaseAdapter = PlanAdapter(
            purchaseViewModel.config.plans,
            PlanSelectedHandler(this)
        )
        // Caps the grid at three columns: 2 plans give 2 columns, 5 plans give 3. An empty plan
        // list gives 0, and GridLayoutManager needs a span count of at least one.
        val spanCount = if (purchaseViewModel.config.plans.size <= 3)
            purchaseViewModel.config.plans.size else 3

        viewBinding.rvPlan.layoutManager = GridLayoutManager(this, spanCount).apply {
            spanSizeLookup = PlanSpanSizeLookup(this@SubscriptionPurchaseActivity, spanCount)
        }
        viewBinding.rvPlan.adapter = planPurchaseAdapter
        viewBinding.rvPlan.addItemDecoration(
            SpacingItemDecoration(
                resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._5sdp)
            )
        )

        viewBinding.btnClose.setOnClickListener { this@SubscriptionPurchaseActivity.finish() }
        viewBinding.btnPurchase.setOnClickListener {
            billingViewModel.buySubscription(this@SubscriptionPurchaseActivity)
        }
        // Underlines the link text by setting the flag on its paint, without changing the string.
        viewBinding.tvPrivacyPolicy.paint?.isUnderlineText = true
        viewBinding.tvPrivacyPolicy.setOnClickListener {
            // When the intent carries no privacy uri, the click does nothing.
            val uri = getCompatExtra<Uri>(Constants.KEY_PRIVACY_URI)
            if (uri != null) {
                try {
                    // Opens the link with the same slide_up animation used for this screen.
                    ContextCompat.startActivity(
                        this,
                        Intent(Intent.ACTION_VIEW, uri),
                        ActivityOptionsCompat.makeCustomAnimation(
                            this,
                            R.anim.slide_up,
                            R.anim.nothing
                        )
                            .toBundle()
                    )
                } catch (e: Exception) {
                    // no app can open the link
                }
            }
        }

        /**
         * Observers
         */
        val launchActivity = ActivityLaunchObserver(this, 3)
        // The observer is tied to this activity's lifecycle, so it only gets updates while the
        // screen is active.
        billingViewModel.purchaseSuccess.observe(this, launchActivity)
    }

    /**
     * The close button also ends up here, so every exit plays slide_down; the transition is set
     * after super.finish so it applies to this exit.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.nothing, R.anim.slide_down)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

/** Buys the plan picked on the screen; a subscription plan names the ones it may replace. */
private fun BillingViewModel.buySubscription(activity: SubscriptionPurchaseActivity) {
    // Returns without launching billing when no plan is selected.
    val plan = activity.purchaseViewModel.selectedPlan ?: return
    // A null upgradeSkus list is passed as no extra skus.
    billingDataSource.launchBillingFlow(activity, plan.sku, *plan.upgradeSkus.orEmpty().toTypedArray())
}
