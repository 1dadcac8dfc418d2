/*
 * Room DAO for the surveyinfo table. It fills in the UploadableTable contract under
 * ReaderTableName.SurveyInfo and adds lookups by meter, survey type and read. getUnuploadedIds and
 * getUnuploadedCount find rows with uploaded=0. setUploaded or setAllAsUploaded then flag them, so
 * flagged rows drop out of later unuploaded queries.
 */
package com.norvezo.reader.db

import android.database.Cursor
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
abstract class SurveyInfoQueries : UploadableTable<SurveyInfoEntity> {

    override val tableName = ReaderTableName.SurveyInfo

    @Insert
    abstract fun insert(surveyInfoEntity: SurveyInfoEntity)

    @Query("SELECT * FROM surveyinfo WHERE mid=:mid")
    abstract fun getSurveysForMeter(mid: Int): List<SurveyInfoEntity>

    /**
     * LIMIT 1 keeps one of several rows matching the meter and type, and no ORDER BY decides which
     * one.
     */
    @Query("SELECT * FROM surveyinfo WHERE mid=:mid AND type=:type LIMIT 1")
    abstract fun getSurveyForMeterByType(mid: Int, type: String?): SurveyInfoEntity

    /**
     * The alias gives the cursor the single _id column that getAllIds also returns.
     */
    @Query("SELECT surveyinfoid as _id FROM surveyinfo WHERE uploaded=0")
    abstract override fun getUnuploadedIds(): Cursor

    @Query("SELECT COUNT(*) FROM surveyinfo WHERE uploaded=0")
    abstract override fun getUnuploadedCount(): Int

    @Query("SELECT surveyinfoid as _id FROM surveyinfo")
    abstract override fun getAllIds(): Cursor

    @Query("SELECT * FROM surveyinfo WHERE surveyinfoid=:surveyinfoId")
    abstract fun getById_2(surveyinfoId: Int): SurveyInfoEntity

    @Query("SELECT * FROM surveyinfo WHERE surveyinfoid=:surveyinfoid")
    abstract fun getSurveyById(surveyinfoid: Int?): SurveyInfoEntity

    /**
     * Matches only rows whose readid is exactly 0. A null readid never satisfies readid=0 in SQL,
     * so those rows are left out.
     */
    @Query("SELECT * FROM surveyinfo WHERE mid=:mid AND type=:type AND readid=0")
    abstract fun isSurveyCompleteForMeter(mid: Int?, type: String?): List<SurveyInfoEntity?>?

    @Query("SELECT COUNT(*) FROM surveyinfo WHERE mid=:mid AND type=:type AND readid=0")
    abstract fun isSurveyForMeterReadId(mid: Int?, type: String?): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertOrReplace(surveyinfo: SurveyInfoEntity): Long

    @Query("UPDATE surveyinfo SET uploaded = 1 WHERE surveyinfoid=:surveyinfoid")
    abstract override fun setUploaded(surveyinfoid: Int)

    @Query("DELETE FROM surveyinfo WHERE readid=:readId AND type=:type")
    abstract fun deleteByReadId(readId: Int, type: String?)

    @Query("DELETE FROM surveyinfo WHERE surveyinfoid=:surveyinfoid")
    abstract fun deleteById(surveyinfoid: Int?)

    @Query("DELETE FROM surveyinfo")
    abstract fun deleteAll()

    @Query("SELECT COUNT(*) FROM surveyinfo")
    abstract fun getCount(): Int

    @Query("SELECT readid FROM surveyinfo WHERE mid=:mid AND type=:type ORDER BY surveyinfoid DESC LIMIT 1")
    abstract fun getMostRecentReadIdOnMeterOfType(mid: Int?, type: String?): Int

    /**
     * When a meter has several surveys, only the readid of the first row SQLite yields comes back.
     */
    @Query("SELECT readid FROM surveyinfo WHERE mid = :mid")
    abstract fun getSurveysReadIdByMid(mid: Int?): Int

    /**
     * Room binds one value per array element, so [4, 9] runs as IN (4, 9).
     */
    @Query("UPDATE surveyinfo SET uploaded = 1 WHERE surveyinfoid in (:ids)")
    abstract override fun setAllAsUploaded(ids: IntArray)
}
