/*
 * Binds a PhotoEntity's photoid to parameter 1 of the statement it is given, binding SQL NULL when
 * the id is absent.
 */
package app.db.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;

import androidx.sqlite.SQLiteStatement;

public final class PhotoDeleteAdapter extends EntityDeleteOrUpdateAdapter {

    @Override
    public void a(final SQLiteStatement statement, final Object object) {
        // The cast throws ClassCastException for any object that is not a PhotoEntity.
        final PhotoEntity entity = (PhotoEntity) object;
        if (entity.getPhotoid() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.getPhotoid());
        }
    }
}
