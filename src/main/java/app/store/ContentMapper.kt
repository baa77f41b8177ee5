/*
 * Converts between stored content entities and the UI models shown for them, in both directions.
 * The forward direction fills the fields the entity leaves null and adds two UI-only values, a
 * thumbnail URL and a background color. The companion's reverse direction copies the shared fields
 * back.
 */
package app.store

import android.graphics.Color
import core.Mapper
import minecraft.textures.model.ContentEntity
import mini.tools.minecrafttextures.presentation.model.ContentUiModel
import kotlin.random.Random
import app.remote.ApiProvider

class ContentMapper(val apiServiceProvider: ApiProvider):Mapper<ContentEntity,ContentUiModel>() {

    /**
     * Null name and description become empty strings, and null install or purchase flags become
     * false. The thumbnail path joins pack and position with underscores: pack 5 at position 2
     * gives baseUrl + "MASTER_PLUS/TEXTURES/IMAGES/5_2_0.jpg". The background is fully opaque,
     * with each RGB channel drawn from 0 to 255 on every call, so mapping the same entity twice
     * gives different colors.
     */
    override fun toUiModel(model: ContentEntity): ContentUiModel{
        return ContentUiModel(
            id = model.contentId,
            name =  model.name.orEmpty(),
            description = model.description.orEmpty(),
            pack = model.pack,
            position = model.position,
            fileSize = model.fileSize,
            thumbnailUrl = apiServiceProvider.baseUrl +
                    "MASTER_PLUS/TEXTURES/IMAGES/" +
                    model.pack +
                    "_" + model.position +
                    "_0.jpg",
            supportVersion = model.supportVersion,
            timestamp = model.timestamp,
            price = model.price,
            backgroundColor = Color.argb(
                255,
                Random.nextInt(256),
                Random.nextInt(256),
                Random.nextInt(256)),
            downloadInfo = model.downloadInfo,
            favoriteInfo = model.favoriteInfo,
            isInstalled =  model.isInstalled ?: false,
            isPurchased =  model.isPurchased ?: false
        )
    }

    companion object {
        /**
         * The reverse mapping carries no thumbnailUrl or backgroundColor, so both are rebuilt by the next
         * toUiModel call, with a new random color.
         */
        @JvmStatic
        fun toContentData(model: ContentUiModel): ContentEntity {
            return ContentEntity(
                contentId = model.id,
                name = model.name,
                description = model.description,
                pack = model.pack,
                position = model.position,
                fileSize = model.fileSize,
                supportVersion = model.supportVersion,
                timestamp = model.timestamp,
                price = model.price,
                favoriteInfo = model.favoriteInfo,
                downloadInfo = model.downloadInfo,
                isPurchased = model.isPurchased,
                isInstalled = model.isInstalled
            )
        }
    }
}
