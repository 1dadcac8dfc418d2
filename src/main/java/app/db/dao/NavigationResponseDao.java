/*
 * Room DAO for the navigationresponses table. Reads run through DBUtil.performBlocking as
 * read-only, non-transactional blocks. Inserts and the two field updates run as writable
 * transactions. The exit point update is built with ExitPointWriter and the progress update with
 * NavigationProgressWriter. getAllIds returns an open Cursor from database.query for the caller to
 * close.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.norvezo.reader.dbconverters.DateTimeConverter;

import java.util.Collections;
import java.util.List;

public final class NavigationResponseDao implements NavigationResponseRepository {

    public final DateTimeConverter dateTimeConverter = new DateTimeConverter();
    public final RoomDatabase database;
    public final RouteInsertAdapter insertAdapter;

    @Override
    public long insertOrReplace(BaseEntity entity) {
        // Casts, then dispatches; other entity types throw ClassCastException.
        return insertOrReplace((NavigationResponseEntity) entity);
    }

    @Override
    public NavigationResponseEntity getById(int id) {
        AutoCenterCallback action = new AutoCenterCallback(this, id, 3);
        return (NavigationResponseEntity) DBUtil.performBlocking(database, true, false, action);
    }

    @Override
    public long insertOrReplace(NavigationResponseEntity item) {
        DbWriteAction action = new DbWriteAction(19, this, item);
        // Writable transaction; the Long result is unboxed.
        return (Long) DBUtil.performBlocking(database, false, true, action);
    }

    public NavigationResponseDao(RoomDatabase database) {
        this.database = database;
        insertAdapter = new RouteInsertAdapter(this, 6);
    }

    /**
     * This DAO declares no extra type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<NavigationResponseTuple> getAllDataTuplesReversed() {
        DbReadAction action = new DbReadAction(27);
        return (List) DBUtil.performBlocking(database, true, false, action);
    }

    @Override
    public Cursor getAllIds() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT navigationresponseid from navigationresponses", 0);
        // The 0 matches the absence of placeholders; the caller must close the Cursor.
        return database.query(statement);
    }

    @Override
    public NavigationResponseTuple getMostRecentTuple() {
        DbReadAction action = new DbReadAction(26);
        return (NavigationResponseTuple) DBUtil.performBlocking(database, true, false, action);
    }

    @Override
    public void writeExitPointOnEntity(long entityId, double x, double y) {
        // ExitPointWriter takes its arguments in a different order: x becomes exitlongitude, y
        // exitlatitude, and entityId the row id. For example, (42, 2.35, 48.85) writes longitude
        // 2.35 and latitude 48.85 to row 42.
        ExitPointWriter action = new ExitPointWriter(x, y, entityId);
        DBUtil.performBlocking(database, false, true, action);
    }

    @Override
    public void writeProgressToEntity(long entityId, String progress) {
        // The progress text and row id run as one writable transaction.
        NavigationProgressWriter action = new NavigationProgressWriter(progress, entityId, 0);
        DBUtil.performBlocking(database, false, true, action);
    }

}
