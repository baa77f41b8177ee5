/*
 * Backs the content detail screen: it holds the shown item in LiveData, keeps a download allowance
 * in shared preferences, and turns user actions into coroutines on viewModelScope. Favorite,
 * uninstall, cancel, purchase-marking and download work is handed to small action classes that
 * take this view model and use its repository and LiveData. A purchase of "content" seen on the
 * billing flow marks the item purchased and logs an analytics event. requestDownloadContent either
 * spends one allowance unit before downloading or, for priced unpurchased items, posts a coin
 * amount with an optional sku to downloadResults.
 */
package app.content.detail

import analytics.AnalyticsHelper
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.billing.BillingRepository
import app.core.repo.AdsConfig
import app.launch.NetworkViewModel
import app.repo.ContentRepo
import app.repo.RemoteSettings
import app.store.ContentMapper
import billing.BillingHelper
import event.EventLiveData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import mini.tools.minecrafttextures.presentation.model.ContentUiModel
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max

class ContentDetailViewModel(
    content: ContentUiModel,
    val mainRepo: ContentRepo,
    val contentUiModelMapper: ContentMapper,
    val billingRepository: BillingRepository,
    val limitedUsageManager: BillingHelper,
    val coreRemoteConfigRepo: AdsConfig,
    val remoteConfigRepo: RemoteSettings
) : NetworkViewModel() {

    val content = MutableLiveData(content)
    val downloadResults = EventLiveData<Pair<Int, String?>>()
    val uninstallSuccessEvents = EventLiveData<Unit>()
    val refreshEvents = EventLiveData<Unit>()
    /**
     * Read once at construction; requestDownloadContent calls isPremiumOrRewarded afresh each time
     * rather than reading this value.
     */
    val limitedUsageState = MutableLiveData(limitedUsageManager.isPremiumOrRewarded())

    // Remote reward amount when positive, otherwise the local default; never below 1
    val maxDownloadAmount: Int = run {
        val remoteAmount = limitedUsageManager.remoteConfig.value
            .readLong("download" + "_reward_amount").takeIf { it > 0L }
        // Example: a remote value of 0 or none, with no "download" config, gives 3; a configured
        // default of 0 is raised to 1 by the max below.
        val amount = remoteAmount?.toInt() ?: (limitedUsageManager.configs["download"]?.defaultRewardAmount ?: 3)
        max(amount, 1)
    }

    // Stored remaining downloads, starting from the remote or local initial amount
    val remainAmount: MutableLiveData<Int> = run {
        val preferences = limitedUsageManager.preferences.value
        val remoteAmount = limitedUsageManager.remoteConfig.value
            .readLong("download" + "_initial_amount").takeIf { it > 0L }
        val initialAmount = max(
            remoteAmount?.toInt() ?: (limitedUsageManager.configs["download"]?.defaultInitialAmount ?: 3),
            0
        )
        // The stored count wins whenever present, so initialAmount only applies the first time; a
        // stored -2 is shown as 0.
        MutableLiveData(max(preferences.preferences.getInt("pref_download_remain_amount", initialAmount), 0))
    }

    val limitReachedEvents = EventLiveData<Unit>()
    /**
     * Set when a download is refused for lack of allowance and cleared again by addRewardAmount.
     */
    val limitReachedFlag = AtomicBoolean(false)

    var pendingRequestId: Long? = null

    // The names the screen and the coroutines read these under
    val mainRepository get() = mainRepo
    val rewardAmount get() = maxDownloadAmount
    val buyContentEvent get() = downloadResults
    val uninstallEvent get() = limitReachedEvents
    val downloadState get() = uninstallSuccessEvents
    val installEvent get() = refreshEvents
    val messageEvent get() = remainAmount
    fun isPremiumContent() = canDownload()

    // A failed download's record and partial file are cleared, so the item can be downloaded again
    suspend fun resetPendingDownload() = CancelDownloadCoroutine(this)()

    // A watched rewarded ad adds rewardAmount downloads, kept like the spent ones
    fun addRewardAmount() {
        val remain = (remainAmount.value ?: 0) + maxDownloadAmount
        remainAmount.value = remain
        limitedUsageManager.preferences.value.preferences.edit().putInt("pref_download_remain_amount", remain).apply()
        limitReachedFlag.set(false)
    }

    init {
        // Here content is the constructor parameter, so the id is that of the item passed in, not
        // a later LiveData value.
        viewModelScope.launch { ObserveContentCoroutine(this@ContentDetailViewModel, content.id)() }

        // Reacts to purchases of premium content
        viewModelScope.launch {
            billingRepository.billingDataSource.purchasedFlow.collect { list ->
                if (list.contains("content")) {
                    markPurchased()
                    // Throws if the application instance has not been set.
                    val application = BaseApplication.instance!!
                    // Each entry of the item's id map becomes a string extra of the event; with no
                    // content value the bundle stays empty.
                    val params = this@ContentDetailViewModel.content.value?.toIdMap()
                    val analytics = AnalyticsHelper(application).analyticsHolder.analytics
                    val bundle = Bundle()
                    params?.forEach { (key, value) -> bundle.putString(key, value) }
                    analytics.logEvent("content_purchase_successfully", bundle)
                }
            }
        }
    }

    fun cancelDownload() = viewModelScope.launch { CancelDownloadCoroutine(this@ContentDetailViewModel)() }

    fun toggleFavorite() = viewModelScope.launch { ToggleFavoriteAction(this@ContentDetailViewModel).toggle() }

    fun uninstallContent() = viewModelScope.launch { UninstallContentAction(this@ContentDetailViewModel).uninstall() }

    fun markPurchased() = viewModelScope.launch { MarkPurchasedCoroutine(this@ContentDetailViewModel)() }

    fun canDownload(): Boolean {
        // Returns true only for a priced, unpurchased item while premium is enabled; a price of 0
        // or null counts as free.
        if (coreRemoteConfigRepo.isPremiumDisabled()) return false
        val content = content.value ?: return false
        return content.price != null && content.price > 0 && !content.isPurchased
    }

    fun requestDownloadContent() = viewModelScope.launch {
        if (!canDownload()) {
            if (limitedUsageManager.isPremiumOrRewarded()) {
                val remain = remainAmount.value ?: 0
                // Example: remain 1 lets this download run and stores 0; the next call lands here
                // and emits limitReachedEvents.
                if (remain <= 0) {
                    limitReachedFlag.set(true)
                    limitReachedEvents.value = Unit
                    return@launch
                }
                remainAmount.value = remain - 1
                limitedUsageManager.preferences.value.preferences.edit()
                    .putInt("pref_download_remain_amount", max(remain - 1, 0)).apply()
            }
            // Started as its own coroutine, so this one returns without waiting for the download.
            viewModelScope.launch { DownloadContentCoroutine(this@ContentDetailViewModel)() }
            return@launch
        }

        val awardCoins = remoteConfigRepo.coinsForPremiumContent
        // first() takes the current purchase state; only when it is true is the sku looked up,
        // otherwise null is posted with the coins.
        val purchase = billingRepository.observePurchased("content").first()
        if (purchase == true) {
            val sku = billingRepository.skuStateFlow("content").first()
            downloadResults.value = awardCoins to sku
        } else {
            downloadResults.value = awardCoins to null
        }
    }
}
