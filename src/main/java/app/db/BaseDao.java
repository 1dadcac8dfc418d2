package app.db;

import android.database.Cursor;

/**
 * A DAO over a table whose rows have an int primary id: lists the ids as a cursor, loads a row by
 * id and upserts a row by its primary key (AppDatabase.copyRows works through these three).
 */
public interface BaseDao<T extends EntityWithId> {
    /** The caller owns the returned cursor and must close it. */
    Cursor getAllIds();

    T getById(int id);

    /** Inserts the row, replacing one with the same primary key; returns the row id. */
    long insertOrReplace(T row);
}
