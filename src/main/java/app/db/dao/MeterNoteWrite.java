package app.db.dao;

import app.sqlite.DbConnection;

import com.norvezo.reader.db.MeterNoteEntity;

/**
 * Kind 0 inserts and returns the id from insertAndReturnId. Every other kind inserts and returns
 * null.
 */
public final class MeterNoteWrite implements t9.l_2 {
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
                return this.dao.insertAdapter.insertAndReturnId((DbConnection) db, this.entity);
            default:
                this.dao.insertAdapter.insert((DbConnection) db, this.entity);
                return null;
        }
    }
}
