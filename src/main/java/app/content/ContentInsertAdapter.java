package app.content;

import mini.tools.minecrafttextures.data.entity.DownloadInfo;
import mini.tools.minecrafttextures.data.entity.FavoriteInfo;
import minecraft.textures.model.ContentEntity;

import app.dispatch.z_2;

public final class ContentInsertAdapter extends n1.i_2 {
    @Override
    public final String b() {
        // There are 17 placeholders, one per column and in the same order as the list. There is no
        // WHERE, so unlike the update adapters nothing is bound after downloaded_at.
        return "INSERT INTO `content` (`id`,`name`,`description`,`pack`,`position`,`filesize`,`support_version`,`timestamp`,`price`,`is_purchased`,`is_installed`,`favorite_at`,`download_id`,`status`,`total_bytes`,`downloaded_bytes`,`downloaded_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(r1.f_2 statement,Object obj) {
        ContentEntity entity = (ContentEntity)obj;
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
            // The column number is the second argument here, unlike the calls around it. The same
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
        // true becomes 1, false 0, and null stays null, so the readers can give back all three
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
            // favorite_at is written only when favoriteInfo exists. The readers create
            // FavoriteInfo again only when this column is not null.
            statement.s(12, favoriteInfo.favoriteAt);
        }
        else {
            statement.u(12);
        }

        DownloadInfo downloadInfo = entity.downloadInfo;
        if(downloadInfo != null) {
            statement.s(13, downloadInfo.downloadId);
            statement.s(14, downloadInfo.status);
            statement.s(15, downloadInfo.totalBytes);
            statement.s(16, downloadInfo.downloadedBytes);
            statement.s(17, downloadInfo.downloadedAt);
            // Returning here keeps the five calls below for entities without download info. That
            // way the download columns come either from one object or from none.
            return;
        }

        statement.u(13);
        statement.u(14);
        statement.u(15);
        statement.u(16);
        statement.u(17);
    }

    public ContentInsertAdapter(z_2 database) {
        super(database);
    }
}
