package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.dispatch.TaggedLambda;

import com.norvezo.reader.dbconverters.StyleMapLayerConverter;

import java.util.Collections;
import java.util.List;

/**
 * Room-backed DAO for map styles. Reads run read-only outside a transaction and writes run inside
 * one, through DBUtil.performBlocking, so each call blocks until the database work finishes.
 */
public final class MapStyleDao2 implements RouteDao {
    public final StyleMapLayerConverter styleMapLayerConverter = new StyleMapLayerConverter();
    public final RoomDatabase database;
    public final DaoBoundAdapter insertAdapter;

    public MapStyleDao2(RoomDatabase database) {
        this.database = database;
        insertAdapter = new DaoBoundAdapter(this, 2);
    }

    /**
     * No type converters are declared, so this always returns the shared immutable empty list.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    /**
     * The cast sends the call to the MapStyleEntity overload rather than back into this method.
     * Any other entity type throws ClassCastException.
     */
    @Override
    public long insertOrReplace(EntityWithId entity) {
        return insertOrReplace((MapStyleEntity) entity);
    }

    @Override
    public MapStyleEntity getById(int id) {
        DaoIntQuery query = new DaoIntQuery(this, id, 1);
        return (MapStyleEntity) DBUtil.performBlocking(database, true, false, query);
    }

    @Override
    public List<MapStyleEntity> getAllForRoute() {
        TaggedLambda lambda = new TaggedLambda(this, 8);
        return (List) DBUtil.performBlocking(database, true, false, lambda);
    }

    /**
     * The cursor comes straight from the database without performBlocking. The caller owns it and
     * must close it.
     */
    @Override
    public Cursor getAllIds() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select mapstyleentityid from mapstyles", 0);
        return database.query(query);
    }

    /**
     * The whole list is written in one transaction.
     */
    @Override
    public void insertAll(List<MapStyleEntity> mapStyles) {
        PairArgTask task = new PairArgTask(8, this, mapStyles);
        DBUtil.performBlocking(database, false, true, task);
    }

    @Override
    public long insertOrReplace(MapStyleEntity entity) {
        PairArgTask task = new PairArgTask(9, this, entity);
        return (Long) DBUtil.performBlocking(database, false, true, task);
    }
}
