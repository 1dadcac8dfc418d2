/*
 * Performs the write for MeterNoteDaoImpl when invoked with an androidx.sqlite SQLiteConnection,
 * inserting entity through the dao's shared insertAdapter. Kind 0 returns the id from
 * insertAndReturnId, and every other kind inserts and returns null.
 */
package app.db;

import com.norvezo.reader.db.MeterNoteEntity;

public final class MeterNoteWriter implements kotlin.jvm.functions.Function1 {
    // 0 inserts and returns the new id, anything else only inserts.
    public final int kind;
    public final MeterNoteDaoImpl dao;
    public final MeterNoteEntity entity;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {

            case 0: {

                androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) obj;
                ConfigurationResultInsertAdapter insertAdapter;
                // The adapter is read from the dao at call time rather than stored here.
                insertAdapter = this.dao.insertAdapter;
                return insertAdapter.insertAndReturnId(connection, this.entity);
            }

            default: {

                androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) obj;
                ConfigurationResultInsertAdapter insertAdapter = this.dao.insertAdapter;
                insertAdapter.insert(connection, this.entity);
                return null;
            }
        }
    }

    /**
     * Argument order is dao, entity, kind.
     */
    public MeterNoteWriter(MeterNoteDaoImpl dao, MeterNoteEntity entity, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.entity = entity;

    }
}
