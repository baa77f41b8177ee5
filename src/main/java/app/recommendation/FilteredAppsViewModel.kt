/*
 * Loads recommended apps that are not installed once, at construction, into a privately held
 * LiveData.
 */
package app.recommendation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mini.moon.recommendation.ItemRecommendedApp

class FilteredAppsViewModel(repository: RecommendationRepository) : ViewModel() {

  private val _apps = MutableLiveData<List<ItemRecommendedApp>>()

  init {
    _apps.value = repository.getNotInstalled()
  }
}
