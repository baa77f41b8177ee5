/*
 * Writes ContentEntity objects into the content table through Room's insertion machinery.
 * createQuery() supplies an INSERT with seventeen placeholders in a fixed column order. bind()
 * fills those placeholders from one entity, turning null fields into SQL NULL, Booleans into 1 or
 * 0, and the optional FavoriteInfo and DownloadInfo into their columns. The encoding mirrors what
 * the content readers decode, so a written entity reads back with the same null and flag values.
 */
package app.content;

import mini.tools.minecrafttextures.data.entity.DownloadInfo;
import mini.tools.minecrafttextures.data.entity.FavoriteInfo;
import minecraft.textures.model.ContentEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ContentInsertAdapter extends EntityInsertionAdapter<Object> {
    @Override
    public final String createQuery() {
        // No conflict clause is given, so SQLite's default ABORT handling applies if a table
        // constraint is violated.
        return "INSERT INTO `content` (`id`,`name`,`description`,`pack`,`position`,`filesize`,`support_version`,`timestamp`,`price`,`is_purchased`,`is_installed`,`favorite_at`,`download_id`,`status`,`total_bytes`,`downloaded_bytes`,`downloaded_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement,Object obj) {
        // Any object that is not a ContentEntity makes this cast throw ClassCastException.
        ContentEntity entity = (ContentEntity)obj;
        // Placeholder numbers follow the column list in createQuery(); moving a column in one
        // place without the other shifts every later value into the wrong column.
        statement.bindLong(1, entity.getContentId());

        if(entity.getName() == null) {
            statement.bindNull(2);
        }
        else {
            statement.bindString(2, entity.getName());
        }

        if(entity.getDescription() == null) {
            statement.bindNull(3);
        }
        else {
            statement.bindString(3, entity.getDescription());
        }

        if(entity.getPack() == null) {
            statement.bindNull(4);
        }
        else {
            // bindLong is the only integer binder, so the Integer is widened to long.
            statement.bindLong(4, entity.getPack().intValue());
        }

        if(entity.getPosition() == null) {
            statement.bindNull(5);
        }
        else {
            statement.bindLong(5, entity.getPosition().intValue());
        }

        if(entity.getFileSize() == null) {
            statement.bindNull(6);
        }
        else {
            statement.bindDouble(6, entity.getFileSize());
        }

        if(entity.getSupportVersion() == null) {
            statement.bindNull(7);
        }
        else {
            statement.bindString(7, entity.getSupportVersion());
        }

        if(entity.getTimestamp() == null) {
            statement.bindNull(8);
        }
        else {
            statement.bindLong(8, entity.getTimestamp());
        }

        if(entity.getPrice() == null) {
            statement.bindNull(9);
        }
        else {
            statement.bindDouble(9, entity.getPrice());
        }

        Boolean purchased = entity.isPurchased;
        Integer installedValue = null;
        // Stores true as 1 and false as 0, the values the readers turn back into Booleans; a null
        // flag becomes NULL instead of 0.
        Integer purchasedValue = purchased == null ? null : (purchased.booleanValue() ? 1 : 0);

        if(purchasedValue == null) {
            statement.bindNull(10);
        }
        else {
            statement.bindLong(10, purchasedValue.intValue());
        }

        Boolean installed = entity.isInstalled;
        if(installed != null) {
            installedValue = installed.booleanValue() ? 1 : 0;
        }

        if(installedValue == null) {
            statement.bindNull(11);
        }
        else {
            statement.bindLong(11, installedValue.intValue());
        }

        FavoriteInfo favoriteInfo = entity.favoriteInfo;
        // A null FavoriteInfo leaves favorite_at NULL, which the readers map back to no
        // FavoriteInfo.
        if(favoriteInfo != null) {
            statement.bindLong(12, favoriteInfo.favoriteAt);
        }
        else {
            statement.bindNull(12);
        }

        DownloadInfo downloadInfo = entity.downloadInfo;
        if(downloadInfo != null) {
            statement.bindLong(13, downloadInfo.downloadId);
            statement.bindLong(14, downloadInfo.status);
            statement.bindLong(15, downloadInfo.totalBytes);
            statement.bindLong(16, downloadInfo.downloadedBytes);
            statement.bindLong(17, downloadInfo.downloadedAt);
            // Returning here skips the NULL bindings below, so the five download columns are
            // either all written or all NULL.
            return;
        }

        statement.bindNull(13);
        statement.bindNull(14);
        statement.bindNull(15);
        statement.bindNull(16);
        statement.bindNull(17);
    }

    public ContentInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
