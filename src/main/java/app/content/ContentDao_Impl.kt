/*
 * Serves the content table as Room flows and writes entities back through Room's adapters inside
 * coroutine-run transactions.
 */
package app.content

import android.app.DownloadManager
import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.flow.Flow
import minecraft.textures.model.ContentEntity
import mini.tools.minecrafttextures.data.local.MainDatabase

/**
 * ContentDao assembled from the checked-in Room pieces: the insert and update adapters form the
 * upsert, ContentUpdateOrAbortAdapter the update, and the callables read the rows. Writes run in a
 * transaction, whose end tells the observing flows to query again.
 */
@Suppress("UNCHECKED_CAST")
class ContentDao_Impl(private val db: MainDatabase) : ContentDao {
    private val upsertionAdapter = EntityUpsertionAdapter<Any>(ContentInsertAdapter(db), ContentUpdateAdapter(db))
    private val updateAdapter = ContentUpdateOrAbortAdapter(db)

    /**
     * Acquires a pooled query sized to the argument count and binds the arguments 1-based;
     * observeById(7) binds 7 to its single placeholder.
     */
    private fun query(sql: String, vararg args: Long): RoomSQLiteQuery =
        RoomSQLiteQuery.acquire(sql, args.size).apply { args.forEachIndexed { i, v -> bindLong(i + 1, v) } }

    /**
     * Each flow watches the "content" table, so any write to that table re-runs its query; the
     * false flag makes the read non-transactional.
     */
    private fun list(sql: String, vararg args: Long) = CoroutinesRoom.createFlow(
        db, false, arrayOf("content"), ContentListCallable(db, query(sql, *args))
    ) as Flow<List<ContentEntity>>

    override fun observeAll() = list("SELECT * FROM content")

    override fun observeById(id: Long) = CoroutinesRoom.createFlow(
        db, false, arrayOf("content"), ContentFirstCallable(db, query("SELECT * FROM content WHERE id = ?", id))
    ) as Flow<ContentEntity?>

    override fun observeFavorites() = list("SELECT * FROM content WHERE favorite_at IS NOT NULL ORDER BY favorite_at DESC")

    /**
     * Only rows whose status equals DownloadManager.STATUS_SUCCESSFUL count as downloaded, newest
     * download first.
     */
    override fun observeDownloaded() = list(
        "SELECT * FROM content WHERE status = ? ORDER BY downloaded_at DESC", DownloadManager.STATUS_SUCCESSFUL.toLong()
    )

    override suspend fun insertAll(vararg contents: ContentEntity) {
        // The upsertion adapter tries an insert for each entity and, on a key conflict, updates
        // that row instead, so repeated ids replace stored rows.
        CoroutinesRoom.execute(db, true) { db.runInTransaction { upsertionAdapter.upsert(contents as Array<Any>) } }
    }

    override suspend fun upsert(content: ContentEntity) = insertAll(content)

    override suspend fun updateAll(vararg contents: ContentEntity) {
        // Update-or-abort changes only rows whose id is already stored; entities without a row are
        // not inserted.
        CoroutinesRoom.execute(db, true) { db.runInTransaction { updateAdapter.handleMultiple(contents as Array<Any>) } }
    }

    override suspend fun update(content: ContentEntity) = updateAll(content)
}
