/*
 * Wraps a PhotoEntity and its PhotoDaoImpl so that one of three write paths runs when
 * performBlocking passes in a connection. Kind 0 runs the clear-photos statement and returns null.
 * Kind 1 uses the update adapter and every other kind uses the insert adapter; both return the new
 * row id boxed as a Long.
 */
package app.db.dao;

import androidx.sqlite.SQLiteConnection;

public final class PhotoDbCallback implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final PhotoDaoImpl dao;
    public final PhotoEntity value;

    public PhotoDbCallback(PhotoDaoImpl dao, PhotoEntity value, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p0) {
        // Cast once before the switch, so every kind expects a SQLiteConnection argument.
        SQLiteConnection connection = (SQLiteConnection) p0;
        switch (kind) {
            case 0:
                this.dao.clearPhotosStatement.handle(connection, value);
                return null;
            case 1:
                return Long.valueOf(this.dao.photoEntityUpdateAdapter.insertAndReturnId(connection, value));
            // Any kind other than 0 and 1 uses the insert adapter.
            default:
                return Long.valueOf(this.dao.photoEntityInsertAdapter.insertAndReturnId(connection, value));
        }
    }
}
