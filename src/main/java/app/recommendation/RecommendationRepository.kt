/*
 * Source of recommended apps, either all of them or only uninstalled ones.
 */
package app.recommendation

import mini.moon.recommendation.ItemRecommendedApp

interface RecommendationRepository {
  fun getNotInstalled(): List<ItemRecommendedApp>
  fun getAll(): List<ItemRecommendedApp>
}
