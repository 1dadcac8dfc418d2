package app.db.dao;

import androidx.room.h_2;

import sqlite.SqlStatement;

/**
 * Binds only photoid, to placeholder 1; other fields are ignored.
 */
public final class PhotoDeleteAdapter extends h_2 {

    @Override
    public void a(final SqlStatement statement, final Object object) {
        final PhotoEntity entity = (PhotoEntity) object;
        if (entity.getPhotoid() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.getPhotoid());
        }
    }
}
