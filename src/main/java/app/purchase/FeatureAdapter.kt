/*
 * Shows a fixed list of feature strings in a RecyclerView, one row per string. onCreateViewHolder
 * inflates the row layout through data binding, and onBindViewHolder writes the string at that
 * position into the row's feature text.
 */
package app.purchase

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import mini.moon.iapv4.R
import purchasebinding.ItemFeatureUnlockViewBinding

class FeatureAdapter(val features: List<String>) : RecyclerView.Adapter<FeatureAdapter.FeatureViewHolder>() {
    override fun getItemCount() = features.size
    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        holder.binding.feature.text = features[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return FeatureViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context),R.layout.item_feature_unlock_view,parent,false))
    }

    class FeatureViewHolder(val binding: ItemFeatureUnlockViewBinding) : RecyclerView.ViewHolder(binding.root)
}
