package app.content;

import mini.tools.minecrafttextures.data.entity.DownloadInfo;
import mini.tools.minecrafttextures.data.entity.FavoriteInfo;
import mini.tools.minecrafttextures.data.local.MainDatabase;
import minecraft.textures.model.ContentEntity;

public final class ContentUpdateOrAbortAdapter extends n1.h_2 {
    @Override
    public final String b() {
        // ABORT is SQLite's default conflict action, so this statement behaves like the plain
        // UPDATE in ContentUpdateAdapter unless the table declares another conflict clause. It has
        // 18 placeholders: 17 for the SET list and a last one for the WHERE id.
        return "UPDATE OR ABORT `content` SET `id` = ?,`name` = ?,`description` = ?,`pack` = ?,`position` = ?,`filesize` = ?,`support_version` = ?,`timestamp` = ?,`price` = ?,`is_purchased` = ?,`is_installed` = ?,`favorite_at` = ?,`download_id` = ?,`status` = ?,`total_bytes` = ?,`downloaded_bytes` = ?,`downloaded_at` = ? WHERE `id` = ?";
    }

    @Override
    public final void d(r1.f_2 statement,Object obj) {
        ContentEntity entity = (ContentEntity)obj;
        // The id goes into SET as well as WHERE, with the same value both times, so the row keeps
        // its key. An entity whose id matches no row changes nothing.
        statement.s(1, entity.getContentId());

        if(entity.getName() == null) {
            statement.u(2);
        }
        else {
            statement.p(2, entity.getName());
        }

        if(entity.getDescription() == null) {
            statement.u(3);
        }
        else {
            statement.p(3, entity.getDescription());
        }

        if(entity.getPack() == null) {
            statement.u(4);
        }
        else {
            statement.s(4, entity.getPack().intValue());
        }

        if(entity.getPosition() == null) {
            statement.u(5);
        }
        else {
            statement.s(5, entity.getPosition().intValue());
        }

        if(entity.getFileSize() == null) {
            statement.u(6);
        }
        else {
            // Here the column number is the second argument, unlike the calls around it. The same
            // holds for price below.
            statement.b0(entity.getFileSize(), 6);
        }

        if(entity.getSupportVersion() == null) {
            statement.u(7);
        }
        else {
            statement.p(7, entity.getSupportVersion());
        }

        if(entity.getTimestamp() == null) {
            statement.u(8);
        }
        else {
            statement.s(8, entity.getTimestamp());
        }

        if(entity.getPrice() == null) {
            statement.u(9);
        }
        else {
            statement.b0(entity.getPrice(), 9);
        }

        Boolean purchased = entity.isPurchased;
        Integer installedValue = null;
        // true is stored as 1, false as 0, and null stays null, so the column keeps all three
        // states.
        Integer purchasedValue = purchased == null ? null : (purchased.booleanValue() ? 1 : 0);

        if(purchasedValue == null) {
            statement.u(10);
        }
        else {
            statement.s(10, purchasedValue.intValue());
        }

        Boolean installed = entity.isInstalled;
        if(installed != null) {
            installedValue = installed.booleanValue() ? 1 : 0;
        }

        if(installedValue == null) {
            statement.u(11);
        }
        else {
            statement.s(11, installedValue.intValue());
        }

        FavoriteInfo favoriteInfo = entity.favoriteInfo;
        if(favoriteInfo != null) {
            statement.s(12, favoriteInfo.favoriteAt);
        }
        else {
            statement.u(12);
        }

        DownloadInfo downloadInfo = entity.downloadInfo;
        // The five download columns are written together from one object or left out together. The
        // readers rely on this when they rebuild DownloadInfo.
        if(downloadInfo != null) {
            statement.s(13, downloadInfo.downloadId);
            statement.s(14, downloadInfo.status);
            statement.s(15, downloadInfo.totalBytes);
            statement.s(16, downloadInfo.downloadedBytes);
            statement.s(17, downloadInfo.downloadedAt);
        }
        else {
            statement.u(13);
            statement.u(14);
            statement.u(15);
            statement.u(16);
            statement.u(17);
        }

        // Placeholder 18 is the WHERE id, the last one in the SQL above.
        statement.s(18, entity.getContentId());
    }

    public ContentUpdateOrAbortAdapter(MainDatabase database) {
        super(database);
    }
}
