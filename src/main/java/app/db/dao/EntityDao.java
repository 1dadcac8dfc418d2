/*
 * Common contract for an entity DAO: fetch one row by integer id, insert or replace an entity and
 * get back a long, and open a Cursor over all ids.
 */
package app.db.dao;

import android.database.Cursor;

public interface EntityDao {
    Identifiable getById(int id);

    long insertOrReplace(Identifiable entity);

    public Cursor getAllIds();
}
