package app.db;

import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

/**
 * id selects the operation. Case 0 inserts the entity and returns what insertAndReturnId returns.
 * Any other id hands the entity to deleteAdapter and returns null.
 */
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
    public final Object invoke(Object sideEffect) {
        switch (this.id) {
            case 0: {
                EncryptionKeyDaoImpl encryptionKeyDaoImpl = this.keyDao;
                EncryptionKeyEntity encryptionKeyEntity = this.entity;
                return encryptionKeyDaoImpl.insertStatements.insertAndReturnId((SQLiteConnection) sideEffect, encryptionKeyEntity);

            }
            default: {
                EncryptionKeyDaoImpl encryptionKeyDaoImpl2 = this.keyDao;
                EncryptionKeyEntity encryptionKeyEntity2 = this.entity;

                encryptionKeyDaoImpl2.otherInsertStatements.insert((SQLiteConnection) sideEffect, encryptionKeyEntity2);
                return null;
            }
        }
    }
}
