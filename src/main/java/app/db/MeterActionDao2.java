/*
 * Data access contract for MeterActionEntity rows on top of BaseDao. Its default insertOrReplace
 * casts a generic EntityWithId to MeterActionEntity and forwards it to the typed overload,
 * throwing ClassCastException for any other type.
 */
package app.db;

import android.database.Cursor;

import com.norvezo.reader.db.MeterActionEntity;

import java.util.List;

public interface MeterActionDao2 extends BaseDao {

    @Override
    default long insertOrReplace(EntityWithId entity) {
        return insertOrReplace((MeterActionEntity) entity);
    }

    List<MeterActionEntity> getAllForMid(int mid);

    List<MeterActionEntity> getAllActions();

    @Override
    Cursor getAllIds();

    @Override
    MeterActionEntity getById(int id);

    void insert(MeterActionEntity entity);

    long insertOrReplace(MeterActionEntity entity);
}
