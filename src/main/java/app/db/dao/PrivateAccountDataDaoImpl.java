/*
 * Implements PadDao for private account data over Room, with each call run through
 * DBUtil.performBlocking. Inserts use DbWriteAction case 24 inside a write transaction, and id
 * lookups use IdQuery case 27. The pad-id lookup and the pad-id count share UserActionIdAction,
 * with cases 5 and 4. getAllIds bypasses performBlocking and hands back a raw Cursor.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

public final class PrivateAccountDataDaoImpl implements PadDao {
    public final RoomDatabase database;
    public final InsertAdapter insertionAdapter;

    @Override
    public long insertOrReplace(Identifiable entity) {
        return insertOrReplace((PrivateAccountDataEntity) entity);
    }

    @Override
    public long insertOrReplace(PrivateAccountDataEntity entity) {
        // Calling getClass makes a null entity throw before any database work.
        entity.getClass();
        DbWriteAction action = new DbWriteAction(24, this, entity);
        return (Long) DBUtil.performBlocking(
                this.database,
                false,
                true,
                action);
    }

    public PrivateAccountDataDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new InsertAdapter(21);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public PrivateAccountDataEntity getById(int id) {
        IdQuery query = new IdQuery(id, 27);
        return (PrivateAccountDataEntity) DBUtil
                .performBlocking(this.database, true, false, query);
    }

    @Override
    public PrivateAccountDataEntity getForPadId(Integer padId) {
        // padId is boxed and passed unchanged to UserActionIdAction, so a null padId reaches the
        // action as null.
        UserActionIdAction action = new UserActionIdAction(padId, 5);
        return (PrivateAccountDataEntity) DBUtil.performBlocking(
                this.database,
                true,
                false,
                action);
    }

    @Override
    public int getCountForPadId(Integer padId) {
        UserActionIdAction action = new UserActionIdAction(padId, 4);
        // The action's result is cast to Integer and auto-unboxed into the int return value.
        return (Integer) DBUtil.performBlocking(
                this.database,
                true,
                false,
                action);
    }

    @Override
    public Cursor getAllIds() {
        // Returns a Cursor over the padid column only; it is created outside performBlocking and
        // the caller must close it.
        RoomSQLiteQuery query =
                RoomSQLiteQuery.acquire(
                        "SELECT padid from privateaccountdata",
                        0);
        return database.query(query);
    }
}
