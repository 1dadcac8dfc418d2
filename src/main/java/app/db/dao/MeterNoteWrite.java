/*
 * Wraps one MeterNoteEntity insert as a block that DBUtil.performBlocking runs with a connection.
 * Kind 0 returns the adapter's insertAndReturnId result, which MeterNoteDaoImpl.insertOrReplace
 * unboxes as a Long, and any other kind inserts and returns null.
 */
package app.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.norvezo.reader.db.MeterNoteEntity;

public final class MeterNoteWrite implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final MeterNoteDaoImpl dao;
    public final MeterNoteEntity entity;

    public MeterNoteWrite(MeterNoteDaoImpl dao, MeterNoteEntity entity, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Object invoke(Object db) {
        switch (this.kind) {
            case 0:
                return this.dao.insertAdapter.insertAndReturnId((SQLiteConnection) db, this.entity);
            default:
                this.dao.insertAdapter.insert((SQLiteConnection) db, this.entity);
                return null;
        }
    }
}
