package app.store

import android.content.Context
import android.content.pm.PackageManager
import core.Mapper
import minecraft.textures.model.HomeMenuItem
import minecraft.textures.model.HomeMenuItemType
import app.repo.RemoteSettings
import uimodel.HomeUiModel
import java.util.UUID

/**
 * Maps home menu entries to UI models. Each mapped entry gets a fresh random id.
 */
class PackItemMapper(private val applicationContext: Context,
                     private val remoteConfigRepo: RemoteSettings
): Mapper<HomeMenuItem, HomeUiModel>() {

    /**
     * Single-item mapping applies none of the filtering done in mapList.
     */
    override fun toUiModel(model: HomeMenuItem): HomeUiModel = toPackItem(model)

    /**
     * Keeps the input order and drops entries for which the when yields null. An APP entry with
     * null data is kept.
     */
    override fun mapList(list: List<HomeMenuItem>): ArrayList<HomeUiModel> {
        return list.mapNotNullTo(ArrayList()) { item ->
            when{
                // Unsupported items and promoted apps that are already installed are left out
                (item.type == HomeMenuItemType.UNSUPPORTED ||
                        (item.type == HomeMenuItemType.APP &&
                                (item.data!=null && existingApp(item.data!!)))) -> {
                    null
                }
                else -> {
                    toPackItem(item)
                }
            }
        }
    }

    /**
     * The package counts as installed when getPackageInfo returns. Its NameNotFoundException means
     * the package is not installed. The non-null assertion relies on the caller's null check.
     */
    private fun existingApp(packageName:String?) : Boolean{
        val pm = applicationContext.packageManager
        return try {
            pm.getPackageInfo(packageName!!, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

    }

    companion object {
        @JvmStatic
        fun toPackItem(model: HomeMenuItem): HomeUiModel{
            // Each call makes a new random UUID, so the same menu item gets a different id every
            // time. A null isAd gives isSelected false.
            return HomeUiModel(id = UUID.randomUUID().toString(),
                    type = model.type,
                    name = model.name,
                    thumbnailUrl = model.thumbnailUrl,
                    data = model.data,
                    isSelected = model.isAd == true)
        }
    }

}
