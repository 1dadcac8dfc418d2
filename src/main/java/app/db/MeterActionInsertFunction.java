/*
 * Wraps a single meter-action write as a one-argument function that receives the database
 * connection. The mode chooses which of the dao's two insert adapters handles the item.
 */
package app.db;

import androidx.sqlite.SQLiteConnection;

import com.norvezo.reader.db.MeterActionEntity;

import kotlin.jvm.functions.Function1;

/** Writes a meter action: mode 0 inserts it, any other mode inserts it and returns the new row id. */
public final class MeterActionInsertFunction implements Function1 {
    public final int mode;
    public final MeterActionDaoImpl dao;
    public final MeterActionEntity item;

    public MeterActionInsertFunction(MeterActionDaoImpl dao, MeterActionEntity item, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.item = item;
    }

    @Override
    public final Object invoke(Object connection) {
        SQLiteConnection _connection = (SQLiteConnection) connection;
        switch (this.mode) {
            case 0:
                this.dao.abortInsertAdapter.insert(_connection, this.item);
                return null;
            default:
                // Boxed because invoke must return Object; mode 0 returns null instead.
                return Long.valueOf(this.dao.replaceInsertAdapter.insertAndReturnId(_connection, this.item));
        }
    }
}
