/*
 * Reads the recommendations JSON array from ConfigReader and parses it with Gson; a missing or
 * unparsable value yields an empty list.
 */
package app.recommendation

import android.app.Application
import app.config.ConfigReader
import com.google.gson.Gson
import mini.moon.recommendation.ItemRecommendedApp

class RecommendationRepositoryImpl(
  private val context: Application,
  private val config: ConfigReader
) : RecommendationRepository {
  override fun getNotInstalled(): List<ItemRecommendedApp> {
    // An empty config value short-circuits to an empty list before Gson runs.
    return config.readString("recommendations").takeIf { it.isNotEmpty() }?.let { jsonString ->
      try {
        val gson = Gson()
        val appListType = gson.fromJson(jsonString, Array<ItemRecommendedApp>::class.java).toList()
        // Keeps only apps with no launch intent, treating them as not installed; if the package
        // lookup throws, the app is kept.
        appListType.filter { app ->
          return@filter try {
            context.packageManager.getLaunchIntentForPackage(app.packageName) == null
          } catch (e: Exception) {
            true
          }
        }
      } catch (e: Exception) {
        emptyList()
      }
    } ?: emptyList()
  }

  /**
   * Same parsing as getNotInstalled without the installed-app filter.
   */
  override fun getAll(): List<ItemRecommendedApp> {
    return config.readString("recommendations").takeIf { it.isNotEmpty() }?.let { jsonString ->
      try {
        val gson = Gson()
        val appListType = gson.fromJson(jsonString, Array<ItemRecommendedApp>::class.java).toList()
        appListType
      } catch (e: Exception) {
        emptyList()
      }
    } ?: emptyList()
  }
}
