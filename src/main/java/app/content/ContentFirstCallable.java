/*
 * Turns the first row of a Room query into a single ContentEntity, or null when the query yields
 * no rows. call() runs the held RoomSQLiteQuery against the held MainDatabase and resolves all
 * seventeen column indices. It then maps nullable columns to boxed values, integer flags to
 * Booleans, favorite_at to a FavoriteInfo and the five download columns to a DownloadInfo. The
 * query is not released after call(), only in finalize(), so the same callable can be called more
 * than once while it is reachable.
 */
package app.content;

import android.database.Cursor;

import java.util.concurrent.Callable;

import mini.tools.minecrafttextures.data.entity.DownloadInfo;
import mini.tools.minecrafttextures.data.entity.FavoriteInfo;
import minecraft.textures.model.ContentEntity;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import mini.tools.minecrafttextures.data.local.MainDatabase;

public final class ContentFirstCallable implements Callable {
    /**
     * Database the query runs on, reused by every call() of this instance.
     */
    public final MainDatabase database;
    /**
     * Query owned by this callable; it stays unreleased until finalize().
     */
    public final RoomSQLiteQuery statement;

    public ContentFirstCallable(MainDatabase database, RoomSQLiteQuery statement) {
        this.database = database;
        this.statement = statement;
    }

    @Override
    public final Object call() throws Exception {
        // false tells Room not to copy the cursor into memory, and null passes no cancellation
        // signal; the cursor must still be closed, which the finally block does.
        Cursor cursor = DBUtil.query(this.database, this.statement, false, null);
        ContentEntity entity = null;
        try {
            // Every index is resolved before the cursor moves, so a result set lacking any one of
            // these columns throws here, before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int packIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pack");
            int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            int fileSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filesize");
            int supportVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "support_version");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
            int purchasedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_purchased");
            int installedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_installed");
            int favoriteAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favorite_at");
            int downloadIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "download_id");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int totalBytesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total_bytes");
            int downloadedBytesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloaded_bytes");
            int downloadedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloaded_at");
            // Only the first row is read and any further rows are ignored; an empty result skips
            // the block, so entity stays null.
            if(cursor.moveToFirst()) {
                long id = cursor.getLong(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                Integer pack = cursor.isNull(packIndex) ? null : cursor.getInt(packIndex);
                Integer position = cursor.isNull(positionIndex) ? null : cursor.getInt(positionIndex);
                Double fileSize = cursor.isNull(fileSizeIndex) ? null : cursor.getDouble(fileSizeIndex);
                String supportVersion = cursor.isNull(supportVersionIndex) ? null : cursor.getString(supportVersionIndex);
                Long timestamp = cursor.isNull(timestampIndex) ? null : cursor.getLong(timestampIndex);
                Double price = cursor.isNull(priceIndex) ? null : cursor.getDouble(priceIndex);
                Integer purchasedValue = cursor.isNull(purchasedIndex) ? null : cursor.getInt(purchasedIndex);
                // Any non-zero integer counts as true, so 1 or 2 give true and 0 gives false,
                // while SQL NULL stays null rather than becoming false.
                Boolean purchased = purchasedValue == null ? null : purchasedValue != 0;
                Integer installedValue = cursor.isNull(installedIndex) ? null : cursor.getInt(installedIndex);
                Boolean installed = installedValue == null ? null : installedValue != 0;
                // The download info is left out only when all of its columns are null
                if(cursor.isNull(downloadIdIndex) && cursor.isNull(statusIndex) && cursor.isNull(totalBytesIndex) && cursor.isNull(downloadedBytesIndex) && cursor.isNull(downloadedAtIndex)) {
                    entity = new ContentEntity(id, name, description, pack, position, fileSize, supportVersion, timestamp, price, cursor.isNull(favoriteAtIndex) ? null : new FavoriteInfo(cursor.getLong(favoriteAtIndex)), null, purchased, installed);
                    // Returning from inside try still runs the finally block, so the cursor is
                    // closed on this path too.
                    return entity;
                }
                // Reached when at least one download column is set; all five are read to build the
                // DownloadInfo.
                entity = new ContentEntity(id, name, description, pack, position, fileSize, supportVersion, timestamp, price, cursor.isNull(favoriteAtIndex) ? null : new FavoriteInfo(cursor.getLong(favoriteAtIndex)), new DownloadInfo(cursor.getLong(downloadIdIndex), cursor.getInt(statusIndex), cursor.getLong(totalBytesIndex), cursor.getLong(downloadedBytesIndex), cursor.getLong(downloadedAtIndex)), purchased, installed);
            }
        }
        finally {
            cursor.close();
        }

        // Null here means the result had no rows.
        return entity;
    }

    @Override
    public final void finalize() {
        // Releases the query only once the callable itself is garbage-collected, which is what
        // lets call() be repeated.
        this.statement.release();
    }
}
