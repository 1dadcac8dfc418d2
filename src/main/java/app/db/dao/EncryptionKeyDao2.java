/*
 * Declares queries over stored encryption keys: lookups by MIU sequence, by manufacturer, or by
 * M-Bus device fields, plus paging, counting and deletion. The DbEntity-typed getById and
 * insertOrReplace satisfy BaseDao, while getById_2 and the EncryptionKey overload give typed
 * access.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.List;

public interface EncryptionKeyDao2 extends BaseDao {
    void deleteAllProductKeys();

    void deleteProductKeyById(Integer encryptionKeyID);

    List<EncryptionKey> getAll();

    List<EncryptionKey> getAllEncryptionKeysForSequences(String[] miuSequences);

    List<EncryptionKey> getAllEncryptionKeysPaged(int skip, int take);

    @Override
    Cursor getAllIds();

    @Override
    DbEntity getById(int i);

    EncryptionKey getById_2(int i);

    int getCount();

    EncryptionKey getEncryptionKeyByMiuSequence(String miuSeq);

    EncryptionKey getEncryptionKeyByMiuSequenceAndManufacturer(String miuSeq, short manufacturer);

    EncryptionKey getEncryptionKeyForMBusMiu(int manufacturer, long serial, int version, int bcdDevice);

    void insert(EncryptionKey key);

    @Override
    long insertOrReplace(DbEntity entity);

    long insertOrReplace(EncryptionKey encryptionKey);
}
