/*
 * Updates an existing content row from a ContentEntity with UPDATE OR ABORT, so a constraint
 * violation aborts the statement and leaves the row as it was. createQuery() lists the seventeen
 * columns to overwrite and matches the row by id. bind() fills placeholders 1 to 17 from the
 * entity, turning null fields into NULL and flags into 1 or 0, and puts the id again at 18. The
 * binding is identical to the plain UPDATE adapter; only the conflict clause in the SQL and the
 * MainDatabase constructor parameter differ.
 */
package app.content;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import mini.tools.minecrafttextures.data.entity.DownloadInfo;
import mini.tools.minecrafttextures.data.entity.FavoriteInfo;
import mini.tools.minecrafttextures.data.local.MainDatabase;
import minecraft.textures.model.ContentEntity;

public final class ContentUpdateOrAbortAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `content` SET `id` = ?,`name` = ?,`description` = ?,`pack` = ?,`position` = ?,`filesize` = ?,`support_version` = ?,`timestamp` = ?,`price` = ?,`is_purchased` = ?,`is_installed` = ?,`favorite_at` = ?,`download_id` = ?,`status` = ?,`total_bytes` = ?,`downloaded_bytes` = ?,`downloaded_at` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement,Object obj) {
        // The cast throws ClassCastException for anything but a ContentEntity.
        ContentEntity entity = (ContentEntity)obj;
        // The new id equals the WHERE id bound at 18, so an update never moves the row to another
        // id.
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
            // bindLong is used for the Integer, so pack is stored as a SQLite integer, or NULL if
            // absent.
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
        // Example: isPurchased true binds 1, false binds 0 and null binds NULL.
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
        if(favoriteInfo != null) {
            statement.bindLong(12, favoriteInfo.favoriteAt);
        }
        else {
            // A missing FavoriteInfo clears favorite_at, so updating an entity with no favorite
            // removes a stored one.
            statement.bindNull(12);
        }

        DownloadInfo downloadInfo = entity.downloadInfo;
        if(downloadInfo != null) {
            statement.bindLong(13, downloadInfo.downloadId);
            statement.bindLong(14, downloadInfo.status);
            statement.bindLong(15, downloadInfo.totalBytes);
            statement.bindLong(16, downloadInfo.downloadedBytes);
            statement.bindLong(17, downloadInfo.downloadedAt);
        }
        else {
            statement.bindNull(13);
            statement.bindNull(14);
            statement.bindNull(15);
            statement.bindNull(16);
            // A null DownloadInfo nulls all five download columns, which the readers then treat as
            // no download.
            statement.bindNull(17);
        }

        // Must match the id bound at 1; if no row has it, nothing is updated.
        statement.bindLong(18, entity.getContentId());
    }

    public ContentUpdateOrAbortAdapter(MainDatabase database) {
        super(database);
    }
}
