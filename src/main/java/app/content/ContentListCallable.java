/*
 * Maps every row of a Room query into a list of ContentEntity objects. call() runs the held
 * RoomSQLiteQuery on the held MainDatabase, resolves the seventeen column indices once, then walks
 * the cursor and converts each row. Nullable columns become boxed values or null, integer flags
 * become Booleans, favorite_at becomes a FavoriteInfo and the five download columns become a
 * DownloadInfo. Unlike the single-row reader, it keeps every row and returns an empty list rather
 * than null when nothing matches. The query stays bound until finalize() releases it.
 */
package app.content;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import mini.tools.minecrafttextures.data.entity.DownloadInfo;
import mini.tools.minecrafttextures.data.entity.FavoriteInfo;
import minecraft.textures.model.ContentEntity;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import mini.tools.minecrafttextures.data.local.MainDatabase;

public final class ContentListCallable implements Callable {
    public final MainDatabase database;
    public final RoomSQLiteQuery statement;

    public ContentListCallable(MainDatabase database, RoomSQLiteQuery statement) {
        this.database = database;
        this.statement = statement;
    }

    @Override
    public final Object call() throws Exception {
        // Passing false and null asks Room for the cursor as it is, without an in-memory copy or a
        // cancellation signal.
        Cursor cursor = DBUtil.query(this.database, this.statement, false, null);
        try {
            // A missing column makes this lookup throw before any row is converted, so a mismatch
            // between the query and these names fails at once.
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
            // Capacity matches the row count, so the list does not need to grow while filling.
            ArrayList list = new ArrayList(cursor.getCount());
            // Each pass advances one row, and the loop stops once moveToNext() returns false past
            // the last row.
            while(cursor.moveToNext()) {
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
                Boolean purchased = purchasedValue == null ? null : purchasedValue != 0;
                Integer installedValue = cursor.isNull(installedIndex) ? null : cursor.getInt(installedIndex);
                // Example: is_purchased 1 and is_installed NULL give purchased true and installed
                // null.
                Boolean installed = installedValue == null ? null : installedValue != 0;
                // favorite_at alone decides the FavoriteInfo: NULL gives no favorite, and any
                // other value is wrapped as a long.
                FavoriteInfo favoriteInfo = cursor.isNull(favoriteAtIndex) ? null : new FavoriteInfo(cursor.getLong(favoriteAtIndex));
                // The download info is left out only when all of its columns are null
                DownloadInfo downloadInfo = cursor.isNull(downloadIdIndex) && cursor.isNull(statusIndex) && cursor.isNull(totalBytesIndex) && cursor.isNull(downloadedBytesIndex) && cursor.isNull(downloadedAtIndex) ? null : new DownloadInfo(cursor.getLong(downloadIdIndex), cursor.getInt(statusIndex), cursor.getLong(totalBytesIndex), cursor.getLong(downloadedBytesIndex), cursor.getLong(downloadedAtIndex));
                list.add(new ContentEntity(id, name, description, pack, position, fileSize, supportVersion, timestamp, price, favoriteInfo, downloadInfo, purchased, installed));
            }
            // Returned from inside try, so the finally block closes the cursor after the list is
            // complete.
            return list;
        }
        finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Releases the query when the callable is collected, so repeated call()s can share it.
        this.statement.release();
    }
}
