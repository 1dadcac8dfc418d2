/*
 * Declares reads and writes for encryption key entities on top of BaseDao. The generic
 * insertOrReplace casts to the typed overload, so any other EntityWithId fails with
 * ClassCastException. Lookups go by id, by miu sequence with or without manufacturer, by a set of
 * sequences, by MBus fields, and in pages.
 */
package app.db;

import android.database.Cursor;

import java.util.List;

public interface EncryptionKeyDao2 extends BaseDao {

    List<EncryptionKeyEntity> getAll();

    List<EncryptionKeyEntity> getAllEncryptionKeysPaged(int limit, int offset);

    List<EncryptionKeyEntity> getAllEncryptionKeysForSequences(String[] miuSequences);

    @Override
    Cursor getAllIds();

    @Override
    EncryptionKeyEntity getById(int keyId);

    @Override
    default long insertOrReplace(EntityWithId entity) {
        return insertOrReplace((EncryptionKeyEntity) entity);
    }

    long insertOrReplace(EncryptionKeyEntity encryptionKey);

    void markUsed(int keyId, long ts);

    void deleteProductKeyById(Integer encryptionKeyId);

    void deleteAllProductKeys();

    EncryptionKeyEntity getEncryptionKeyByMiuSequenceAndManufacturer(String miu_sequence, short miu_manufacturer);

    EncryptionKeyEntity getEncryptionKeyByMiuSequence(String miu_sequence);

    int getCount();

    EncryptionKeyEntity getEncryptionKeyForMBusMiu(int manufacturer, long miuSequence, int productVersion, int mediumType);

    void insert(EncryptionKeyEntity parentEncryptionKey);
}
