/*
 * Contract for meter action storage: list all actions or those of one mid, fetch one by id, and
 * insert, alongside the BaseEntity and Cursor methods from BaseDao.
 */
package app.db.dao;

import android.database.Cursor;

import com.norvezo.reader.db.MeterActionEntity;

import java.util.List;

public interface MeterActionDao2 extends BaseDao {
    List<MeterActionEntity> getAllActions();

    List<MeterActionEntity> getAllForMid(int mid);

    @Override
    Cursor getAllIds();

    @Override
    BaseEntity getById(int id);

    MeterActionEntity findById(int id);

    void insert(MeterActionEntity action);

    @Override
    long insertOrReplace(BaseEntity action);

    long insertOrReplace(MeterActionEntity action);
}
