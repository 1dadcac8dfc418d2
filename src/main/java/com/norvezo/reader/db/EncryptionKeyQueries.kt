/*
 * Room DAO for the encryptionkeys table. It provides REPLACE inserts, lookups by row id, by miu,
 * and by the numeric identity fields that EncryptionKeyEntity carries, plus paged reads, deletes
 * and a count. Because of the unique miu index, inserting an existing miu replaces the old row.
 */
package com.norvezo.reader.db

import android.database.Cursor
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface EncryptionKeyQueries : TableWithIds<EncryptionKeyEntity> {
    /**
     * Returns the new rowid. A replaced row gets a new encryptionkeyId, not the old one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(encryptionKey: EncryptionKeyEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(encryptionKeysEntity: EncryptionKeyEntity)

    @Query("SELECT * FROM encryptionkeys")
    fun getAll(): List<EncryptionKeyEntity>

    /**
     * LIMIT 1 caps the result; the lookup returns null when no row has that id.
     */
    @Query("SELECT * FROM encryptionkeys WHERE encryptionkeyId = :encryptionkeyId LIMIT 1")
    fun getById(encryptionkeyId: Int): EncryptionKeyEntity?

    @Query("SELECT * FROM encryptionkeys WHERE miu = :miuAsString")
    fun getEncryptionKeyByMiuSequence(miuAsString: String): EncryptionKeyEntity?

    @Query("DELETE FROM encryptionkeys WHERE encryptionkeyId = :encryptionkeyId")
    fun deleteProductKeyById(encryptionkeyId: Int?)

    @Query("DELETE FROM encryptionkeys")
    fun deleteAllProductKeys()

    /**
     * Ordering by id keeps pages stable. For example, limit 100 and offset 200 returns the 201st
     * to 300th rows.
     */
    @Query("SELECT * FROM encryptionkeys ORDER BY encryptionkeyId ASC LIMIT :limit OFFSET :offset")
    fun getAllEncryptionKeysPaged(limit: Int, offset: Int): List<EncryptionKeyEntity>

    @Query("SELECT * FROM encryptionkeys WHERE miu = :miuAsString AND manufacturer = :manufacturer LIMIT 1")
    fun getEncryptionKeyByMiuSequenceAndManufacturer(miuAsString: String, manufacturer: Short): EncryptionKeyEntity?

    @Query("SELECT * FROM encryptionkeys WHERE miu = :miuSequence AND manufacturer = :manufacturer AND productVersion = :productVersion AND mediumType = :mediumType LIMIT 1")
    fun getEncryptionKeyForMBusMiu(manufacturer: Int, miuSequence: Long, productVersion: Int, mediumType: Int): EncryptionKeyEntity?

    @Query("SELECT encryptionkeyId FROM encryptionkeys")
    override fun getAllIds(): Cursor

    /**
     * Counts all rows, including ones whose key fields are all null.
     */
    @Query("SELECT Count(*) from encryptionkeys")
    fun getCount(): Int

}
