/*
 * Holds one MeterActionEntity and its MeterActionDaoImpl until invoke supplies a SQLiteConnection;
 * kind 0 writes through insertAdapter and returns null, while any other kind writes through
 * replaceAdapter and returns its insertAndReturnId result.
 */
package app.db.dao;

import com.norvezo.reader.db.MeterActionEntity;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class MeterActionInsertLambda implements Function1 {

    public final MeterActionEntity entity;

    public final MeterActionDaoImpl dao;

    public final int kind;

    public MeterActionInsertLambda(MeterActionDaoImpl dao, MeterActionEntity entity, int kind) {
        this.dao = dao;
        this.entity = entity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object connection) {
        switch (kind) {
            case 0:
                dao.insertAdapter.insert((SQLiteConnection) connection, this.entity);
                return null;
            default:
                return dao.replaceAdapter.insertAndReturnId((SQLiteConnection) connection, this.entity);
        }
    }

}
