/*
 * Fragment listing all recommended apps in a vertical RecyclerView with an empty-state view. It
 * binds its layout by hand, gets RecommendedAppsViewModel from Koin, and in onViewCreated wires
 * the list, observes the apps LiveData and logs a screen analytics event; onDestroyView releases
 * the adapter and binding.
 */
package app.recommendation

import analytics.AnalyticsHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import databinding.RecommendationListBinding
import mini.moon.common.emptystate.EmptyStateView
import mini.moon.recommendation.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class RecommendedAppsFragment: Fragment() {

  var binding: RecommendationListBinding? = null
  val adapter by lazy {
    RecommendedAppAdapter(R.layout.item_recommended_app_vertical)
  }
  private val viewModel: RecommendedAppsViewModel by viewModel()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(R.layout.fragment_recommendation_list, container, false)
    // Id of the view being looked up, reported if it is missing
    var missingId = R.id.emptyStateView
    // Each lookup updates missingId first, so the exception below names whichever required view
    // was not found.
    val emptyStateView = ViewBindings.findChildViewById<EmptyStateView>(view, missingId)
    if (emptyStateView != null) {
      missingId = R.id.recycleViewRecommendedApp
      val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
      if (recyclerView != null) {
        // The cast assumes the layout root is a LinearLayout; any other root throws
        // ClassCastException.
        val root = view as LinearLayout
        binding = RecommendationListBinding(root, emptyStateView, recyclerView)
        return root
      }
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Detaching the adapter breaks the link between the fragment-held adapter and the destroyed
    // RecyclerView.
    binding?.recycleViewRecommendedApp?.adapter = null
    binding = null
  }


  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding!!.recycleViewRecommendedApp.also {
      it.adapter = adapter
      it.itemAnimator = DefaultItemAnimator()
      it.layoutManager = LinearLayoutManager(it.context)
    }

    // A null or empty list shows the empty state without submitting it, so the adapter keeps
    // whatever it showed before.
    viewModel.apps.observe(viewLifecycleOwner) { data ->
      if (data.isNullOrEmpty()) {
        binding!!.emptyStateView.visibility = View.VISIBLE
      } else {
        adapter.submitList(data)
        binding!!.emptyStateView.visibility = View.GONE
      }
    }

    // Logged each time the view is created, only while attached to a context.
    context?.let {
      AnalyticsHelper(it).analyticsHolder.analytics
        .logEvent("osv_recommendation_applist_fragment", Bundle())
    }
  }

}
