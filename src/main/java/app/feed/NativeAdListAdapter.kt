/*
 * Displays a list of FeedState rows: items, native-ad rows and recommended-app rows. setItems and
 * setItemsWithAds build a new row list, and submit diffs it against the previous one. A loading
 * footer is kept outside the rows and counted past their end. View types are negative for ads,
 * apps and the footer, and subclass-chosen for items. Ad rows are filled through AdController on
 * bind.
 */
package app.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ads.AdController
import mini.moon.ads.NativeAdView
import app.recommendation.RecommendationRepository
import mini.moon.recommendation.ItemRecommendedApp
import org.koin.core.context.GlobalContext

/**
 * List adapter mixing items with native-ad rows (placement [placement]) or, where no placement is
 * given, recommended-app rows: one every [initialPosition] items from position [adPlacement].
 */
abstract class NativeAdListAdapter<VH : RecyclerView.ViewHolder, T : Any>(
    val activity: FragmentActivity,
    val placement: String?,
    val diffCallback: DiffUtil.ItemCallback<T>,
    val adPlacement: Int = 0,
    val initialPosition: Int = 0,
    val adPrefix: String? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The current rows, not counting the footer, which sits at position rows.size while pending.
     */
    private var rows: List<FeedState<T>> = emptyList()
    private var footerPending = false

    /** Recommended apps waiting for a row (with an [adPrefix]: the apps not installed); PollRecommendation rotates them. */
    val pendingItems = lazy {
        // Built on first use; with a null adPrefix the queue starts empty.
        ArrayDeque(if (adPrefix == null) emptyList() else GlobalContext.get().get<RecommendationRepository>().getNotInstalled())
    }

    abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): VH

    /**
     * The default holder is a bare View whose bind does nothing; subclasses override it for a
     * visible app row.
     */
    open fun createAppViewHolder(parent: ViewGroup): AppViewHolder = AppViewHolder(View(parent.context))

    open fun bindItem(holder: VH, item: T) = onBindViewHolder(holder, item)

    open fun onBindViewHolder(holder: VH, item: T) {}

    open fun getItemType(item: T): Int = 0

    /**
     * Any adapter whose placement is set must return a real layout here, since TYPE_AD rows
     * inflate it.
     */
    open fun getAdLayoutRes(): Int = 0

    fun setItems(items: List<T>) = submit(items.map { FeedState.Item(it) })

    /**
     * With adPlacement 2 and initialPosition 5, a slot opens before items 2, 7 and 12. Ten items
     * thus become items 0–1, slot, items 2–6, slot, items 7–9. An initialPosition of 0 opens no
     * slots. A slot holds an ad when placement is non-empty; otherwise it holds a polled app, and
     * it is dropped when poll returns null.
     */
    fun setItemsWithAds(items: List<T>) {
        val poll = PollRecommendation(this)
        val out = ArrayList<FeedState<T>>()
        items.forEachIndexed { i, item ->
            if (initialPosition > 0 && i >= adPlacement && (i - adPlacement) % initialPosition == 0) {
                if (!placement.isNullOrEmpty()) out.add(FeedState.Ad())
                else poll()?.let { out.add(FeedState.App(info = it)) }
            }
            out.add(FeedState.Item(item))
        }
        submit(out)
    }

    fun showFooterPending() {
        // The guard keeps repeated calls from announcing a second footer; it is inserted just
        // after the last row.
        if (!footerPending) { footerPending = true; notifyItemInserted(rows.size) }
    }

    fun hideFooterPending() {
        if (footerPending) { footerPending = false; notifyItemRemoved(rows.size) }
    }

    /**
     * Rows are swapped before the diff is dispatched, so the callbacks it triggers already read
     * the new list; the footer is left out of the diff.
     */
    private fun submit(newRows: List<FeedState<T>>) {
        val old = rows
        rows = newRows
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = newRows.size
            override fun areItemsTheSame(o: Int, n: Int): Boolean {
                val a = old[o]; val b = newRows[n]
                // Two item rows defer to the subclass's callback; any other pair compares by
                // equality.
                return if (a is FeedState.Item && b is FeedState.Item) diffCallback.areItemsTheSame(a.data, b.data) else a == b
            }
            override fun areContentsTheSame(o: Int, n: Int): Boolean {
                val a = old[o]; val b = newRows[n]
                return if (a is FeedState.Item && b is FeedState.Item) diffCallback.areContentsTheSame(a.data, b.data) else a == b
            }
        }).dispatchUpdatesTo(this)
    }

    override fun getItemCount() = rows.size + if (footerPending) 1 else 0

    /**
     * A position past the rows is the footer.
     */
    override fun getItemViewType(position: Int): Int = when (val row = rows.getOrNull(position)) {
        null -> TYPE_FOOTER
        is FeedState.Ad -> TYPE_AD
        is FeedState.App -> TYPE_APP
        is FeedState.Item -> getItemType(row.data)
        else -> TYPE_FOOTER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_APP -> createAppViewHolder(parent)
        TYPE_FOOTER -> object : RecyclerView.ViewHolder(FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(ProgressBar(parent.context))
        }) {}
        TYPE_AD -> {
            val root = LayoutInflater.from(parent.context).inflate(getAdLayoutRes(), parent, false) as ViewGroup
            // When the ad layout has no NativeAdView inside, one is appended to its root, so the
            // lookup on bind finds a view.
            if (findAdView(root) == null) root.addView(NativeAdView(parent.context, null))
            object : RecyclerView.ViewHolder(root) {}
        }
        else -> createItemViewHolder(parent, viewType)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Ad rows exist only when placement was non-empty, which the placement!! on bind depends
        // on; footer rows bind nothing.
        when (val row = rows.getOrNull(position)) {
            is FeedState.Item -> bindItem(holder as VH, row.data)
            is FeedState.App -> (holder as AppViewHolder).bind(row.info)
            is FeedState.Ad -> AdController.getInstance(activity)
                .showNativeAd(activity, placement!!, findAdView(holder.itemView as ViewGroup)!!)
            else -> {}
        }
    }

    /**
     * Depth-first search that returns the first NativeAdView in child order.
     */
    private fun findAdView(view: View): NativeAdView? = when (view) {
        is NativeAdView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findAdView(view.getChildAt(it)) }
        else -> null
    }

    companion object {
        /**
         * Negative ids keep these apart from the default item type 0; getItemType must not return
         * -1, -2 or -3, or items would be routed to these holders.
         */
        const val TYPE_AD = -1
        const val TYPE_APP = -2
        const val TYPE_FOOTER = -3
    }
}
