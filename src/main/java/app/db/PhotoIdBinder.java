/*
 * Room delete adapter for the photos table that binds only the entity's photoid;
 * PhotoDao2.delete(PhotoEntity) runs it.
 */
package app.db;

import androidx.sqlite.SQLiteStatement;

public final class PhotoIdBinder extends androidx.room.EntityDeleteOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "DELETE FROM `photos` WHERE `photoid` = ?";
    }

    @Override
    public final void bind(SQLiteStatement statement, Object o) {
        PhotoEntity entity = (PhotoEntity) o;
        // A null photoid binds NULL, and photoid = NULL is never true in SQL, so no row is
        // deleted.
        if (entity.getPhotoid() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.getPhotoid().longValue());
        }
    }
}
