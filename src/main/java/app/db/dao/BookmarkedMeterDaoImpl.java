/*
 * Implements the bookmarked-meter DAO on Room by wrapping each operation in a small case-numbered
 * callable run through DBUtil.performBlocking. Writes pass read-only false and in-transaction
 * true, while reads pass read-only true outside a transaction. getAllIds skips performBlocking and
 * queries the database directly. getBookmarkedMidsForReads builds its SQL at call time so the IN
 * list can match any number of read ids.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import app.serialization.polymorphic.AllProfilesCallable;

import java.util.Collections;
import java.util.List;

public final class BookmarkedMeterDaoImpl extends BookmarkedMeterDao {
    public final RoomDatabase database;
    public final InsertAdapter insertionAdapter;

    @Override
    public long insertOrReplace(Identifiable entity) {
        return insertOrReplace((BookmarkedMeterEntity) entity);
    }

    public BookmarkedMeterDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new InsertAdapter(6);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public long insertOrReplace(BookmarkedMeterEntity entity) {
        // Calling getClass forces a NullPointerException up front when entity is null, before any
        // database work starts.
        entity.getClass();
        DbWriteAction action = new DbWriteAction(0, this, entity);
        return (Long) DBUtil.performBlocking(
                this.database,
                false,
                true,
                action);
    }

    @Override
    public BookmarkedMeterEntity getById(int id) {
        IdQuery query = new IdQuery(id, 2);
        return (BookmarkedMeterEntity) DBUtil
                .performBlocking(this.database, true, false, query);
    }

    @Override
    public void deleteById(int id) {
        IdQuery query = new IdQuery(id, 3);
        DBUtil.performBlocking(
                this.database,
                false,
                true,
                query);
    }

    @Override
    public List<BookmarkedMeterEntity> getAll() {
        AllProfilesCallable callable = new AllProfilesCallable(24);
        return (List<BookmarkedMeterEntity>) DBUtil.performBlocking(
                this.database,
                true,
                false,
                callable);
    }

    @Override
    public Cursor getAllIds() {
        // Despite the method name, this selects every column of bookmarkedmeter. The Cursor comes
        // straight from RoomDatabase.query, and the caller must close it.
        RoomSQLiteQuery query =
                RoomSQLiteQuery.acquire("SELECT * FROM bookmarkedmeter", 0);
        return database.query(query);
    }

    @Override
    public List<Integer> getBookmarkedMidsForReads(int[] readIds) {
        // The SQL is built per call because the placeholder count depends on readIds.length. For
        // three ids it becomes "...readid IN (?,?,?) AND mid IN (SELECT mid FROM
        // bookmarkedmeter)".
        StringBuilder builder = androidx.compose.foundation.text.contextmenu.internal.l_2.r("SELECT DISTINCT mid FROM reads WHERE readid IN (");
        StringUtil.appendPlaceholders(builder, readIds.length);
        String sql = builder.append(") AND mid IN (SELECT mid FROM bookmarkedmeter)").toString();
        // DaoQueryFunction case 0 binds each read id in array order to parameters 1..n, then
        // collects column 0 (mid) of each row as an Integer.
        DaoQueryFunction function = new DaoQueryFunction(sql, readIds, 0);
        return (List<Integer>) DBUtil.performBlocking(
                this.database,
                true,
                false,
                function);
    }
}
