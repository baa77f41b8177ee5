/*
 * Builds a content list from bundled local data for a category, filters it by supported version
 * and search text, and emits it once to the collector. Search, New, Premium and Trending read the
 * repository's full local list. Other known category paths are parsed with Gson from an asset JSON
 * file. Unknown categories emit an empty list.
 */
package app.repo

import minecraft.textures.model.ContentCategory as LocalCategory
import app.version.AppVersion
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import minecraft.textures.model.ContentEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlin.random.Random

class GetContentListFromLocal(private val category: String?, private val repo: MainRepoImpl, private val query: String?){
    private val gson = Gson()
    
    suspend operator fun invoke(collector: FlowCollector<List<ContentEntity>>){
        val categoryList = listOf("Search", "New", "Premium","Trending")
        if(category in categoryList || category in LocalCategory.values().map { it.path }) {


            var contentList = when (category) {
                
                "Trending" -> {
                    // pick 100 distinct random items, or all of them when fewer are bundled
                    val all = repo.getAllLocalContentList(true)
                   val randomIndex = mutableSetOf<Int>()
                    val selectedList = mutableListOf<ContentEntity>()
                    // The loop ends once min(100, size) distinct indices are chosen. With an empty
                    // list it never runs, so nextInt(0) is never called.
                    while (randomIndex.size < minOf(100, all.size)) {
                        val i = Random.nextInt(all.size)
                        if (!randomIndex.contains(i)) {
                            all.getOrNull(i)?.let {
                                randomIndex.add(i)
                                selectedList.add(it)
                            }

                        }
                    }
                    selectedList
                }
                "New" -> repo.getAllLocalContentList(false)
                "Premium" -> repo.getAllLocalContentList(false).filter { it.hasPrice() }

                "Search" -> repo.getAllLocalContentList(false)
                else -> {
                    // The TypeToken keeps the generic List type, so Gson builds ContentEntity
                    // items rather than raw maps.
                    gson.fromJson<List<ContentEntity>>(
                        repo.readAssetJson(category),
                        object : TypeToken<List<ContentEntity>>() {

                        }.type
                    )
                }
            }
            // filter by supported version and search query
            val versionChecked = repo.mainSharedPreferences.isVersionCheckEnabled()
            // A blank or whitespace-only query counts as no query.
            val q = query?.trim()?.ifEmpty { null }
            // When neither filter applies, the list is emitted unchanged.
            if (versionChecked || q != null) {
                val currentVersion = AppVersion.getCurrentVersion(repo.applicationContext)
                contentList = contentList.mapNotNull {
                    if(versionChecked){
                        // A current version of 0 skips the version check entirely.
                        if (currentVersion != 0){

                            // "major.minor" -> major * 1000 + minor, 0 when missing or malformed
                            val supportVersion = try {
                                // For example, "1.20" gives 1*1000+20 = 1020. A value with no dot
                                // throws on list[1] and yields 0, so the item passes for any
                                // positive current version.
                                it.supportVersion?.split(".")?.let { list-> "${list[0].toInt()*1000+list[1].toInt()}".toInt() } ?: 0
                            }
                            catch (e:Exception){
                                0
                            }
                            // Items that need a newer version than the installed one are dropped.
                            if (currentVersion < supportVersion) return@mapNotNull null
                          
                        }
                    }
                   
                    if(q != null) {
                        // Matching ignores case and checks name or description. Null fields never
                        // match.
                        if (it.name?.contains(q, true) == true ||
                            it.description?.contains(q, true) == true
                        )
                            it
                        else
                            null
                    }
                    else{
                        it
                    }
                }
            }

            collector.emit(when(category){
                "New" -> {
                    // Only New is capped at 100 items, and the cap is applied after filtering.
                    contentList.take(100)
                }
                else -> {
                    contentList
                }
            })
        }
        else{
            collector.emit(listOf())
        }
    }
}
