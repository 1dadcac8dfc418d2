/*
 * Room DAO for the useractions table, registered under ReaderTableName.UserActions. It stores
 * actions, lists them by type and time, and keeps the uploaded flag for the upload path. Every
 * insert method uses REPLACE, so inserting an action whose useractionid already exists overwrites
 * that row rather than failing.
 */
package com.norvezo.reader.db

import android.database.Cursor
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
abstract class UserActionQueries : UploadableTable<UserActionEntity> {

    override val tableName = ReaderTableName.UserActions

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertOrReplace(userAction: UserActionEntity): Long

    @Query("SELECT * FROM useractions WHERE useractionid=:useractionId")
    abstract fun getById_2(useractionId: Int): UserActionEntity

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(userAction: UserActionEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(userActions: List<UserActionEntity>)

    @Query("SELECT * FROM useractions")
    abstract fun getUserActions(): List<UserActionEntity>

    /**
     * The type filter is a substring match: "sync" also matches "autosync". A null actionType
     * makes the whole pattern null, so no rows match.
     */
    @Query("SELECT * FROM useractions WHERE type like '%' || :actionType || '%'")
    abstract fun getUserActionsByType(actionType: String?): List<UserActionEntity>

    /**
     * DISTINCT collapses repeated actiontime strings, so two actions by one user at the same time
     * give one entry.
     */
    @Query("SELECT distinct actiontime FROM useractions WHERE type like '%' || :actionType || '%' AND userid = :user")
    abstract fun getActionDateByType(actionType: String?, user: String?): List<String>

    @Query("SELECT useractionid as _id FROM useractions WHERE uploaded=0")
    abstract override fun getUnuploadedIds(): Cursor

    @Query("SELECT COUNT(*) FROM useractions WHERE uploaded=0")
    abstract override fun getUnuploadedCount(): Int

    @Query("UPDATE useractions SET uploaded = 1 WHERE useractionid=:id")
    abstract override fun setUploaded(id: Int)

    /**
     * Performs the same update as setUploaded but accepts null; a null id matches no row.
     */
    @Query("UPDATE useractions SET uploaded = 1 WHERE useractionid=:useractionId")
    abstract fun setUploadedById(useractionId: Int?)

    @Query("DELETE FROM useractions WHERE useractionid=:useractionId")
    abstract fun deleteById(useractionId: Int?)

    @Query("DELETE FROM useractions")
    abstract fun deleteAllUserActions()

    @Query("SELECT COUNT(*) FROM useractions")
    abstract fun getCount(): Int

    /**
     * Returns only ids of rows already flagged uploaded, at most 1000 per call, in the single _id
     * column.
     */
    @Query("SELECT useractionid as _id from useractions WHERE uploaded = 1 LIMIT 1000")
    abstract override fun getAllIds(): Cursor

    @Query("UPDATE useractions SET uploaded = 1 WHERE useractionid in (:ids)")
    abstract override fun setAllAsUploaded(ids: IntArray)
}
