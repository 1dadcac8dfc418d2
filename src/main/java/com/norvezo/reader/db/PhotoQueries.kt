/*
 * Room DAO for the photos table: it inserts rows, finds them by id, filename suffix or meter,
 * tracks upload state and patches single columns by photoid. Unuploaded ids or counts are read
 * first, then setUploaded or setAllAsUploaded set uploaded to 1. Per-meter reads sort by phototime
 * descending, so the first row is the newest.
 */
package com.norvezo.reader.db

import android.database.Cursor

@TableName(ReaderTableName.Photo)
@Dao
abstract class PhotoQueries : UploadableTable<PhotoEntity> {

    override val tableName: ReaderTableName = ReaderTableName.Photo

    /**
     * On a conflicting key, IGNORE leaves the stored row alone and the call returns -1 instead of
     * a new id.
     */
    @Insert(onConflict = IGNORE)
    abstract fun insert(photo: PhotoEntity) : Long

    @Query("select * from photos where photoid=:photoid")
    abstract fun getById_2(photoid: Int) : PhotoEntity

    @Query("select photoid from photos")
    abstract override fun getAllIds() : Cursor

    /**
     * Matches any filename that ends with the argument, since the pattern is '%' followed by it; a
     * % or _ inside the argument also acts as a wildcard.
     */
    @Query("select * from photos where filename LIKE '%' || :filename")
    abstract fun getByEndsInFilename(filename: String) : PhotoEntity

    @Query("select * from photos where mid=:mid AND web=0 order by phototime desc")
    abstract fun getNonWebPhotosByMid(mid: Int) : List<PhotoEntity>

    @Query("select * from photos where mid=:mid AND web=1 order by phototime desc")
    abstract fun getWebPhotosByMid(mid: Int) : List<PhotoEntity>

    /**
     * Returns null when the meter has no photo; web and non-web photos both count.
     */
    @Query("select * from photos where mid=:mid order by phototime desc limit 1")
    abstract fun getLatestMeterPhoto(mid: Int) : PhotoEntity?

    @Query("select * from photos where mid=:mid AND web=0 order by phototime desc limit 1")
    abstract fun getLatestNonWebMeterPhoto(mid: Int) : PhotoEntity?

    @Query("select * from photos where replacesMid=:mid and category=" + Constants.CATEGORY_REPLACEMENT + " AND web=0 order by phototime desc limit 1")
    abstract fun getLatestReplacementPhoto(mid: Int) : PhotoEntity?


    @Query("select * from photos where mid=:mid AND meterserial=character(0) order by phototime desc LIMIT 1")
    abstract fun getByMid(mid: Int) : List<PhotoEntity>

    @Query("select count(*) from photos")
    abstract fun getPhotoCount() : Int

    @Query("select photoid from photos where uploaded=0")
    abstract override fun getUnuploadedIds() : android.database.Cursor

    @Query("select count(*) from photos where uploaded=0")
    abstract override fun getUnuploadedCount() : Int

    /**
     * Counts only web photos, unlike getUnuploadedCount, which counts every unuploaded row.
     */
    @Query("select count(*) from photos where uploaded=0 AND web=1")
    abstract fun getUnuploadedPhotoCount() : Int

    @Query("""select count(*) from photos
         INNER JOIN meters USING (mid)
         where uploaded = 0 AND web=0 and meters.newmeterdata = 1
         """)
    /**
     * The inner join drops photos whose mid has no meter row, so only non-web photos of meters
     * flagged newmeterdata = 1 are counted.
     */
    abstract fun getUnuploadedCountForUnuploadedNewMeters() : Int

    @Query("""SELECT * FROM photos
             WHERE replacesMid != 0
             AND replacesMid NOT IN (select mid from meters)
             OR category = 0
             ORDER BY replacesMid""")
    /**
     * AND binds before OR, so the result holds photos whose nonzero replacesMid names no meter,
     * plus every photo of category 0.
     */
    abstract fun getLingeringReplacementPhotos() : android.database.Cursor

    @Query("update photos set uploaded=1 where photoid=:photoid")
    abstract override fun setUploaded(photoid: Int)

    /**
     * Room expands the array into the IN list; an empty array updates no rows.
     */
    @Query("update photos set uploaded=1 where photoid in (:ids)")
    abstract override fun setAllAsUploaded(ids: IntArray)

    @Query("select * from photos where mid=:mid AND uploaded != 1 AND web=1")
    abstract fun getNonUploadedWebPhotosByMid(mid: Int) : List<PhotoEntity>

    @Delete
    abstract fun delete(photo: PhotoEntity)

    @Query("delete from photos where photoid=:photoid")
    abstract fun delete(photoId: Int)

    @Query("update photos set filename =:newfilename WHERE photoid = :photoid")
    abstract fun updatePhotoFilename(photoid: Int, newfilename : String)

    @Query("update photos set meterserial=:meterserial WHERE photoid = :photoid")
    abstract fun updatePhotoMeterSerial(photoid: Int?, meterserial : String)

    @Query("update photos set invalidMeterSerial=:invalidmeterserial WHERE photoid = :photoid")
    abstract fun updatePhotoInvalidMeterSerial(photoid: Int, invalidmeterserial : String)

    @Query("update photos set mid=:newmid WHERE photoid = :photoid")
    abstract fun updatePhotoMid(photoid: Int, newmid: Int)

    /**
     * phototime is written only while the stored value is 0. A photo reviewed for the first time
     * gets the passed time, and a later review with another time leaves the first time in place.
     */
    @Query("""

        UPDATE photos 
        SET comment = :comment, 
            category = :category,
            phototime = CASE WHEN phototime = 0 THEN :phototime ELSE phototime END 
        WHERE photoid = :photoid

        """)
    abstract fun updatePhotoReview(photoid: Int?,
                                   comment: String,
                                   category: Int,
                                   phototime: String)

    @Insert(onConflict = REPLACE)
    abstract fun insertOrReplace(row: PhotoEntity): Long
}
