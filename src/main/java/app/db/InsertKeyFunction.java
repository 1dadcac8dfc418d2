/*
 * Inserts one EncryptionKeyEntity through the DAO's statement helpers when invoked with a
 * SQLiteConnection. An id of 0 uses insertStatements and returns its insertAndReturnId result; any
 * other id uses otherInsertStatements and returns null.
 */
package app.db;

import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

public final class InsertKeyFunction implements Function1 {
    public final EncryptionKeyEntity entity;
    public final int id;
    public final EncryptionKeyDaoImpl keyDao;

    public InsertKeyFunction(EncryptionKeyDaoImpl encryptionKeyDaoImpl, EncryptionKeyEntity entity, int id) {
        this.id = id;
        keyDao = encryptionKeyDaoImpl;
        this.entity = entity;
    }

    @Override
    public final Object invoke(Object connection) {
        // The argument is cast to SQLiteConnection in both branches.
        switch (this.id) {
            case 0: {
                return this.keyDao.insertStatements.insertAndReturnId((SQLiteConnection) connection, this.entity);

            }
            default: {
                this.keyDao.otherInsertStatements.insert((SQLiteConnection) connection, this.entity);
                return null;
            }
        }
    }
}
