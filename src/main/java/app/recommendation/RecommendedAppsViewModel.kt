/*
 * Loads every recommended app once, at construction, into the public apps LiveData the list
 * fragment observes.
 */
package app.recommendation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mini.moon.recommendation.ItemRecommendedApp

class RecommendedAppsViewModel(
  repository: RecommendationRepository
) : ViewModel() {
  val apps = MutableLiveData<List<ItemRecommendedApp>>()
  init {
    apps.value = repository.getAll()
  }
}
