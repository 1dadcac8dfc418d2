package app.db;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

public final class ReadExtraInsert implements Function1 {
    // 0 inserts and returns the new row id, anything else inserts without a result
    public final int kind;
    public final ReadExtraEntity entity;
    public final ReadsExtrasDaoImpl dao;

    @Override
    public final Object invoke(Object obj) {
        // The block receives the connection as Object. Anything other than a SQLiteConnection fails
        // here with ClassCastException.
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (this.kind) {
            case 0:
                return this.dao.insertAdapter.insertAndReturnId(connection, this.entity);
            default:
                this.dao.updateAdapter.insert(connection, this.entity);
                // Callers of the non-zero kind always get null back, so they must not unbox the
                // result.
                return null;
        }
    }

    public ReadExtraInsert(ReadsExtrasDaoImpl readsExtrasDaoImpl, ReadExtraEntity readExtraEntity, int kind) {
        this.kind = kind;
        this.dao = readsExtrasDaoImpl;
        this.entity = readExtraEntity;
    }
}
