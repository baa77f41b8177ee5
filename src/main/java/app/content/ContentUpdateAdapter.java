package app.content;

import mini.tools.minecrafttextures.data.entity.DownloadInfo;
import mini.tools.minecrafttextures.data.entity.FavoriteInfo;
import minecraft.textures.model.ContentEntity;

import app.dispatch.z_2;

public final class ContentUpdateAdapter extends n1.h_2 {
    @Override
    public final String b() {
        // This has the same SET list and order as the insert, plus an 18th placeholder for the
        // WHERE id. When a column changes, keep the three adapters' column order in step.
        return "UPDATE `content` SET `id` = ?,`name` = ?,`description` = ?,`pack` = ?,`position` = ?,`filesize` = ?,`support_version` = ?,`timestamp` = ?,`price` = ?,`is_purchased` = ?,`is_installed` = ?,`favorite_at` = ?,`download_id` = ?,`status` = ?,`total_bytes` = ?,`downloaded_bytes` = ?,`downloaded_at` = ? WHERE `id` = ?";
    }

    @Override
    public final void d(r1.f_2 statement,Object obj) {
        ContentEntity entity = (ContentEntity)obj;
        // Setting id to the value also used in WHERE leaves the key unchanged. If no row has this
        // id, the update touches nothing.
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
            // The column number comes second in this call, unlike the others. Price below follows
            // the same order.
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
        // Booleans map to 1 and 0, and null is kept as null rather than folded into false.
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
        // All five download columns come from this one object, or none do, matching how the
        // readers decide whether DownloadInfo exists.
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

        // Placeholder 18 is the WHERE id, the last one in the SQL.
        statement.s(18, entity.getContentId());
    }

    public ContentUpdateAdapter(z_2 database) {
        super(database);
    }
}
