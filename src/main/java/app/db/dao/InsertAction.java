/*
 * Wraps one write of an EncryptionKey into a function over an SQLiteConnection, capturing the DAO
 * whose adapters perform it. With actionKind 0 it inserts through insertAdapter and returns the
 * new row id; any other value writes through upsertAdapter and returns null.
 */
package app.db.dao;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

public final class InsertAction implements Function1 {
    public final int actionKind;
    public final EncryptionKeyDaoImpl owner;
    public final EncryptionKey entity;

    public InsertAction(EncryptionKeyDaoImpl encryptionKeyDaoImpl, EncryptionKey encryptionKey, int actionKind) {
        this.actionKind = actionKind;
        this.owner = encryptionKeyDaoImpl;
        this.entity = encryptionKey;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.actionKind;
        SQLiteConnection sqlConnection = (SQLiteConnection) obj;
        switch (kind) {
            case 0:
                EncryptionKeyDaoImpl encryptionKeyDaoImpl = this.owner;
                EncryptionKey encryptionKey = this.entity;
                // The id is boxed to Long because invoke must return Object.
                return Long.valueOf(encryptionKeyDaoImpl.insertAdapter.insertAndReturnId(sqlConnection, encryptionKey));
            default:
                EncryptionKeyDaoImpl encryptionKeyDaoImpl2 = this.owner;
                EncryptionKey encryptionKey2 = this.entity;
                encryptionKeyDaoImpl2.upsertAdapter.insert(sqlConnection, encryptionKey2);
                return null;
        }
    }
}
