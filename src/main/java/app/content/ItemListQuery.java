/*
 * Runs a query against the content database and turns each result row into a ContentEntity, with
 * optional favorite and download details attached. call opens a cursor through DbQueryUtil, looks
 * up every column index by name once, then walks the rows. Nullable columns become boxed values or
 * null. The cursor is closed in a finally block whether the mapping finishes or throws. finalize
 * releases the held QueryStatement when the object is collected.
 */
package app.content;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.dbutil.CursorColumnUtil;
import app.dbutil.DbQueryUtil;
import app.dispatch.QueryStatement;
import minecraft.textures.model.ContentEntity;
import mini.tools.minecrafttextures.data.entity.DownloadInfo;
import mini.tools.minecrafttextures.data.entity.FavoriteInfo;

public final class ItemListQuery implements Callable {
    public final ContentDatabase database;
    public final QueryStatement query;

    public ItemListQuery(ContentDatabase database, QueryStatement query) {
        this.database = database;

		this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor3 = DbQueryUtil.query(database.db, query);
        try {
            // Column indexes are looked up once before the loop so that each row reads by position
            // instead of searching by name again.
            int i = CursorColumnUtil.columnIndex(cursor3, "id");
            int i2 = CursorColumnUtil.columnIndex(cursor3, "name");
            int i3 = CursorColumnUtil.columnIndex(cursor3, "description");
            int i4 = CursorColumnUtil.columnIndex(cursor3, "pack");
            int i5 = CursorColumnUtil.columnIndex(cursor3, "position");
            int i6 = CursorColumnUtil.columnIndex(cursor3, "filesize");
            int i7 = CursorColumnUtil.columnIndex(cursor3, "support_version");
            int i8 = CursorColumnUtil.columnIndex(cursor3, "timestamp");
            int i9 = CursorColumnUtil.columnIndex(cursor3, "price");
            int i10 = CursorColumnUtil.columnIndex(cursor3, "is_purchased");
            int i11 = CursorColumnUtil.columnIndex(cursor3, "is_installed");
            int i12 = CursorColumnUtil.columnIndex(cursor3, "favorite_at");
            int i13 = CursorColumnUtil.columnIndex(cursor3, "download_id");
            int i14 = CursorColumnUtil.columnIndex(cursor3, "status");
            int i15 = CursorColumnUtil.columnIndex(cursor3, "total_bytes");
            int i16 = CursorColumnUtil.columnIndex(cursor3, "downloaded_bytes");
            int i17 = CursorColumnUtil.columnIndex(cursor3, "downloaded_at");
            // The list is sized to the cursor's row count, so filling it never has to grow the
            // backing array.
            ArrayList arrayList = new ArrayList(cursor3.getCount());
            while (cursor3.moveToNext()) {
                // The id is read with no null check, unlike every other column, so it is treated
                // as always present.
                long valueOf = cursor3.getLong(i);
                String string = cursor3.isNull(i2) ? null : cursor3.getString(i2);
                String string2 = cursor3.isNull(i3) ? null : cursor3.getString(i3);
                Integer valueOf2 = cursor3.isNull(i4) ? null : Integer.valueOf(cursor3.getInt(i4));
                Integer valueOf3 = cursor3.isNull(i5) ? null : Integer.valueOf(cursor3.getInt(i5));
                Double valueOf4 = cursor3.isNull(i6) ? null : Double.valueOf(cursor3.getDouble(i6));
                String string3 = cursor3.isNull(i7) ? null : cursor3.getString(i7);
                Long valueOf5 = cursor3.isNull(i8) ? null : Long.valueOf(cursor3.getLong(i8));
                Double valueOf6 = cursor3.isNull(i9) ? null : Double.valueOf(cursor3.getDouble(i9));
                Integer valueOf7 = cursor3.isNull(i10) ? null : Integer.valueOf(cursor3.getInt(i10));
                // is_purchased is stored as an integer: any nonzero value maps to true (2 gives
                // true, 0 gives false), and a null column stays null rather than becoming false.
                Boolean valueOf8 = valueOf7 == null ? null : Boolean.valueOf(valueOf7.intValue() != 0);
                Integer valueOf9 = cursor3.isNull(i11) ? null : Integer.valueOf(cursor3.getInt(i11));
                Boolean valueOf10 = valueOf9 == null ? null : Boolean.valueOf(valueOf9.intValue() != 0);
                // Download info is present unless all of its columns are null
                if (cursor3.isNull(i12)) {
					// With no favorite_at value the entity gets a null FavoriteInfo, and only the
					// download columns decide the remaining optional argument.
					arrayList.add(new ContentEntity(valueOf, string, string2, valueOf2, valueOf3, valueOf4, string3, valueOf5, valueOf6, null, cursor3.isNull(i13) && cursor3.isNull(i14) && cursor3.isNull(i15) && cursor3.isNull(i16) && cursor3.isNull(i17) ? null : new DownloadInfo(cursor3.getLong(i13), cursor3.getInt(i14), cursor3.getLong(i15), cursor3.getLong(i16), cursor3.getLong(i17)), valueOf8, valueOf10));
				} else {
					// A non-null favorite_at becomes a FavoriteInfo holding that timestamp.
					FavoriteInfo favoriteInfo = new FavoriteInfo(cursor3.getLong(i12));
					if (cursor3.isNull(i13) && cursor3.isNull(i14) && cursor3.isNull(i15) && cursor3.isNull(i16) && cursor3.isNull(i17)) {
						arrayList.add(new ContentEntity(valueOf, string, string2, valueOf2, valueOf3, valueOf4, string3, valueOf5, valueOf6, favoriteInfo, null, valueOf8, valueOf10));
					} else {
						// At least one download column is non-null here, so each of the five
						// columns is read with getLong or getInt without its own null check.
						arrayList.add(new ContentEntity(valueOf, string, string2, valueOf2, valueOf3, valueOf4, string3, valueOf5, valueOf6, favoriteInfo, new DownloadInfo(cursor3.getLong(i13), cursor3.getInt(i14), cursor3.getLong(i15), cursor3.getLong(i16), cursor3.getLong(i17)), valueOf8, valueOf10));
					}
				}
            }
            // Holds one entity per row in cursor order, and is empty when the query matched
            // nothing.
            return arrayList;
        } finally {
            cursor3.close();
        }
    }

    @Override
    public final void finalize() {
        // Releases the statement only when the garbage collector finalizes this object, not when
        // call returns.
        query.release();
    }
}
