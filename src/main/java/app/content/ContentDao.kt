package app.content

import kotlinx.coroutines.flow.Flow
import minecraft.textures.model.ContentEntity

/**
 * Room DAO of the `content` table; ContentDao_Impl is its hand-written implementation.
 */
interface ContentDao {
    fun observeAll(): Flow<List<ContentEntity>>

    fun observeById(id: Long): Flow<ContentEntity?>

    fun observeFavorites(): Flow<List<ContentEntity>>

    fun observeDownloaded(): Flow<List<ContentEntity>>

    /** Inserts each entity, or updates the row when its id is already stored. */
    suspend fun insertAll(vararg contents: ContentEntity)

    suspend fun upsert(content: ContentEntity)

    suspend fun updateAll(vararg contents: ContentEntity)

    suspend fun update(content: ContentEntity)
}
