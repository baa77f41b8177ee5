/*
 * Builds a list of ContentEntity objects from every row of the Cursor returned by p1.b_2.b for the
 * held ContentDatabase's supportDatabase and the held b0_2 statement. Each row is mapped column by
 * column the same way as in the Room-based content readers. Nullable columns become boxed values
 * or null, integer flags become Booleans, favorite_at becomes a FavoriteInfo and the five download
 * columns a DownloadInfo. The statement is released only in finalize(), so call() can run
 * repeatedly on one instance.
 */
package app.content;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import mini.tools.minecrafttextures.data.entity.DownloadInfo;
import mini.tools.minecrafttextures.data.entity.FavoriteInfo;
import minecraft.textures.model.ContentEntity;

import app.dispatch.b0_2;

public final class ContentListAltCallable implements Callable {
    public final ContentDatabase database;
    public final b0_2 statement;

    public ContentListAltCallable(ContentDatabase database, b0_2 statement) {
        this.database = database;
        this.statement = statement;
    }

    @Override
    public final Object call() throws Exception {
        // The cursor is closed in the finally block whether the mapping completes or throws.
        Cursor cursor = p1.b_2.b(this.database.supportDatabase, this.statement);
        try {
            // All seventeen indices are taken from p1.a_2.a before the first row is read and then
            // reused for every row.
            int idIndex = p1.a_2.a(cursor, "id");
            int nameIndex = p1.a_2.a(cursor, "name");
            int descriptionIndex = p1.a_2.a(cursor, "description");
            int packIndex = p1.a_2.a(cursor, "pack");
            int positionIndex = p1.a_2.a(cursor, "position");
            int fileSizeIndex = p1.a_2.a(cursor, "filesize");
            int supportVersionIndex = p1.a_2.a(cursor, "support_version");
            int timestampIndex = p1.a_2.a(cursor, "timestamp");
            int priceIndex = p1.a_2.a(cursor, "price");
            int purchasedIndex = p1.a_2.a(cursor, "is_purchased");
            int installedIndex = p1.a_2.a(cursor, "is_installed");
            int favoriteAtIndex = p1.a_2.a(cursor, "favorite_at");
            int downloadIdIndex = p1.a_2.a(cursor, "download_id");
            int statusIndex = p1.a_2.a(cursor, "status");
            int totalBytesIndex = p1.a_2.a(cursor, "total_bytes");
            int downloadedBytesIndex = p1.a_2.a(cursor, "downloaded_bytes");
            int downloadedAtIndex = p1.a_2.a(cursor, "downloaded_at");
            // Sized to the row count up front; an empty result gives an empty list, never null.
            ArrayList list = new ArrayList(cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext() lands on row 0 and
            // the loop ends after the last row.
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
                // NULL stays null instead of false, and any non-zero value such as 1 becomes true.
                Boolean installed = installedValue == null ? null : installedValue != 0;
                FavoriteInfo favoriteInfo = cursor.isNull(favoriteAtIndex) ? null : new FavoriteInfo(cursor.getLong(favoriteAtIndex));
                // The download info is left out only when all of its columns are null
                DownloadInfo downloadInfo = cursor.isNull(downloadIdIndex) && cursor.isNull(statusIndex) && cursor.isNull(totalBytesIndex) && cursor.isNull(downloadedBytesIndex) && cursor.isNull(downloadedAtIndex) ? null : new DownloadInfo(cursor.getLong(downloadIdIndex), cursor.getInt(statusIndex), cursor.getLong(totalBytesIndex), cursor.getLong(downloadedBytesIndex), cursor.getLong(downloadedAtIndex));
                // One entity is added per row, in cursor order.
                list.add(new ContentEntity(id, name, description, pack, position, fileSize, supportVersion, timestamp, price, favoriteInfo, downloadInfo, purchased, installed));
            }
            return list;
        }
        finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Releases the statement only when this callable is garbage-collected, not after each
        // call().
        this.statement.release();
    }
}
