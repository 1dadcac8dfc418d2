/*
 * Implements the photo DAO on a Room database. Each lookup, count and update is packaged as a
 * small callable, keyed by a kind number or by its own class, and executed synchronously through
 * DBUtil.performBlocking. Reads run read-only outside a transaction, and writes run writable
 * inside a transaction. Three methods instead run raw SQL through RoomDatabase.query and hand back
 * an open Cursor. The adapters, the clear statement and the date-time converter are created once
 * per instance, and callables built with this reach back to them.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import app.serialization.polymorphic.ListLambda;

import com.norvezo.reader.dbconverters.DateTimeConverter;

import java.util.Collections;
import java.util.List;

public final class PhotoDaoImpl extends PhotoDao2 {
   public final RoomDatabase __db;
   public final PhotoEntityAdapter __insertAdapterOfPhotoEntity;
   public final PhotoEntityAdapter __updateAdapterOfPhotoEntity;
   public final PhotoClearStatement __preparedStmtOfClear;

   public final DateTimeConverter dateTimeConverter = new DateTimeConverter();

  public PhotoDaoImpl(RoomDatabase __db) {
     this.__db = __db;
    this.__insertAdapterOfPhotoEntity = new PhotoEntityAdapter(this, 0);
    this.__updateAdapterOfPhotoEntity = new PhotoEntityAdapter(this, 1);
    this.__preparedStmtOfClear = new PhotoClearStatement();
  }

   public static List<Class<?>> getRequiredConverters() {
      return Collections.<Class<?>>emptyList();
   }

   @Override
   public void delete(final PhotoEntity photoEntity) {
     // Both delete overloads run in a write transaction. This one passes the whole entity, while
     // the next passes only the photoid value.
     DBUtil.performBlocking(__db, false, true, new PhotoDbCallback(this, photoEntity, 0));
   }

   @Override
   public void delete(final long photoId) {
     DBUtil.performBlocking(__db, false, true, new PhotoLongAction(photoId, 3));
   }

   @Override
   public List<String> getAllFilenames() {
     // Each count or filename query uses PhotoKindQuery with its own kind: 0 for the unuploaded
     // count, 1 for unuploaded filenames, 2 for all filenames, 3 for the count for unuploaded new
     // meters, 4 for the photo count and 5 for the unuploaded photo count.
     final int _kind = 2;
     return (List<String>) DBUtil.performBlocking(__db, true, false, new PhotoKindQuery(_kind));
   }

   @Override
   public Cursor getAllIds() {
     final String _sql = "SELECT photoid FROM photos";
     final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
     return __db.query(_statement);
   }

   @Override
   public PhotoEntity getById(final int id) {
     // PhotoIntQuery serves all int-keyed reads, and the trailing kind decides the SQL and whether
     // one entity or a list comes back. For example, kind 1 here does an id lookup and kind 7
     // returns every photo of a meter.
     return (PhotoEntity) DBUtil.performBlocking(__db, true, false, new PhotoIntQuery(this, id, 1));
   }

   @Override
   public PhotoEntity getByEndsInFilename(final String filename) {
     return (PhotoEntity) DBUtil.performBlocking(__db, true, false, new DbWriteAction(22, this, filename));
   }

   @Override
   public List<PhotoEntity> getByMid(final int mid) {
     return (List<PhotoEntity>) DBUtil.performBlocking(__db, true, false, new PhotoIntQuery(this, mid, 7));
   }

   @Override
   public PhotoEntity getByPhotoId(final long photoId) {
     return (PhotoEntity) DBUtil.performBlocking(__db, true, false, new PhotoIdQuery(this, photoId, 1));
   }

   @Override
   public int getPhotoCount() {
     final int _kind = 4;
     // The boxed Integer from the callable is unboxed on return, so a null result would throw
     // NullPointerException.
     return (Integer) DBUtil.performBlocking(__db, true, false, new PhotoKindQuery(_kind));
   }

   @Override
   public PhotoEntity getLatestMeterPhoto(final int mid) {
     return (PhotoEntity) DBUtil.performBlocking(__db, true, false, new PhotoIntQuery(this, mid, 6));
   }

   @Override
   public PhotoEntity getLatestNonWebMeterPhoto(final int mid) {
     final int _kind = 2;
     return (PhotoEntity) DBUtil.performBlocking(__db, true, false, new PhotoIntQuery(this, mid, _kind));
   }

   @Override
   public PhotoEntity getLatestReplacementPhoto(final int mid) {
     final int _kind = 0;
     return (PhotoEntity) DBUtil.performBlocking(__db, true, false, new PhotoIntQuery(this, mid, _kind));
   }

   @Override
   public Cursor getLingeringReplacementPhotos() {
     // The LIKE pattern is assembled per row from that row's own mid, and % matches any run of
     // characters. For example, a row with mid 42 matches a filename containing mid42-, then
     // anything, ending in -replaced.jpg, such as photo_mid42-3-replaced.jpg.
     final String _sql = "SELECT * FROM photos WHERE filename LIKE '%mid' || mid || '-%-replaced.jpg'";
     final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
     // Runs directly on the database rather than through performBlocking and returns an open
     // Cursor that the caller must close.
     return __db.query(_statement);
   }

   @Override
   public List<PhotoEntity> getNonUploadedWebPhotosByMid(final int mid) {
     final int _kind = 4;
     return (List<PhotoEntity>) DBUtil.performBlocking(__db, true, false, new PhotoIntQuery(this, mid, _kind));
   }

   @Override
   public List<PhotoEntity> getNonWebPhotosByMid(final int mid) {
     final int _kind = 3;
     return (List<PhotoEntity>) DBUtil.performBlocking(__db, true, false, new PhotoIntQuery(this, mid, _kind));
   }

   @Override
   public int getUnuploadedCount() {
     final int _kind = 0;
     return (Integer) DBUtil.performBlocking(__db, true, false, new PhotoKindQuery(_kind));
   }

   @Override
   public int getUnuploadedCountForUnuploadedNewMeters() {
     final int _kind = 3;
     return (Integer) DBUtil.performBlocking(__db, true, false, new PhotoKindQuery(_kind));
   }

   @Override
   public List<String> getUnuploadedFilenames() {
     final int _kind = 1;
     return (List<String>) DBUtil.performBlocking(__db, true, false, new PhotoKindQuery(_kind));
   }

   @Override
   public Cursor getUnuploadedIds() {
     // Selects every column of the rows with uploaded = 0, not only their ids.
     final String _sql = "SELECT * FROM photos WHERE uploaded = 0";
     final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
     return __db.query(_statement);
   }

   @Override
   public int getUnuploadedPhotoCount() {
     final int _kind = 5;
     return (Integer) DBUtil.performBlocking(__db, true, false, new PhotoKindQuery(_kind));
   }

   @Override
   public List<PhotoEntity> getUnuploadedPhotoEntities() {
     final int _kind = 11;
     return (List<PhotoEntity>) DBUtil.performBlocking(__db, true, false, new ListLambda(this, _kind));
   }

   @Override
   public List<PhotoEntity> getUnuploadedPhotosPaged(final int limit, final int offset) {
     final int _kind = 0;
     return (List<PhotoEntity>) DBUtil.performBlocking(__db, true, false, new PhotoPagedQuery(this, limit, offset, _kind));
   }

   @Override
   public List<PhotoEntity> getWebPhotosByMid(final int mid) {
     final int _kind = 5;
     return (List<PhotoEntity>) DBUtil.performBlocking(__db, true, false, new PhotoIntQuery(this, mid, _kind));
   }

   @Override
   public long insert(final PhotoEntity photoEntity) {
     // insert and insertOrReplace share PhotoDbCallback with kinds 1 and 2, and each returns the
     // Long it yields, unboxed to long.
     return (Long) DBUtil.performBlocking(__db, false, true, new PhotoDbCallback(this, photoEntity, 1));
   }

   @Override
   public long insertOrReplace(PhotoEntity photoEntity) {
     return (Long) DBUtil.performBlocking(__db, false, true, new PhotoDbCallback(this, photoEntity, 2));
   }

   @Override
   public void setAllAsUploaded(final int[] photoIds) {
     // The IN list needs one placeholder per id, so the SQL is built at call time. With photoIds
     // {4, 9, 12} it reads UPDATE photos set uploaded = 1 where photoid in (?,?,?).
     final StringBuilder _stringBuilder = new StringBuilder();
     _stringBuilder.append("UPDATE photos set uploaded = 1 ");
     _stringBuilder.append("where photoid in (");
     final int _inputSize = photoIds.length;
     StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
     _stringBuilder.append(")");
     final String _sql = _stringBuilder.toString();
     // The finished SQL travels with the id array, so the placeholder count and the array length
     // always agree.
     DBUtil.performBlocking(__db, false, true, new DaoQueryFunction(_sql, photoIds, 9));
   }

   @Override
   public void setUploaded(final int id) {
     DBUtil.performBlocking(__db, false, true, new IdQuery(id, 26));
   }

   @Override
   public int setUploadedByPhotoId(final long photoId) {
     // Returns the int the callable yields, unboxed. setUploaded above returns nothing and keys on
     // the int id instead of the long photoid.
     return (Integer) DBUtil.performBlocking(__db, false, true, new PhotoLongAction(photoId, 2));
   }

   @Override
   public void updatePhotoCoordinates(final long photoId, final Double latitude,
       final Double longitude) {
     // The boxed Double parameters allow null coordinates to be passed through to the update.
     DBUtil.performBlocking(__db, false, true, new PhotoLocationUpdate(photoId, latitude, longitude));
   }

   @Override
   public void updatePhotoFilename(final long photoId, final String filename) {
     // updatePhotoFilename and updatePhotoInvalidMeterSerial share PhotoStringLongAction and are
     // told apart only by the trailing kind: 2 for the filename and 1 for the invalid meter
     // serial.
     DBUtil.performBlocking(__db, false, true, new PhotoStringLongAction(filename, photoId, 2));
   }

   @Override
   public void updatePhotoInvalidMeterSerial(final long photoId, final String val) {
     DBUtil.performBlocking(__db, false, true, new PhotoStringLongAction(val, photoId, 1));
   }

   @Override
   public int updatePhotoInvalidMeterSerialByFilename(final String filename, final String val) {
     return (Integer) DBUtil.performBlocking(__db, false, true, new PhotoFilenameSerialAction(val, filename, 0));
   }

   @Override
   public void updatePhotoMetadataAndSetLoadMetaToFalse(final long photoId, final Double lat,
       final Double lng, final String metadata) {
     DBUtil.performBlocking(__db, false, true, new PhotoMetadataUpdate(photoId, lat, lng, metadata));
   }

   @Override
   public void updatePhotoMeterSerial(final Long photoId, final String meterSerial) {
     // Unlike most updates here, photoId is a boxed Long and is passed without unboxing.
     DBUtil.performBlocking(__db, false, true, new DbWriteAction(23, meterSerial, photoId));
   }

   @Override
   public void updatePhotoMid(final long photoId, final int mid) {
     DBUtil.performBlocking(__db, false, true, new PhotoMidUpdate(mid, photoId));
   }

   @Override
   public void updatePhotoReview(final Long photoId, final String status, final int reviewCount,
       final String deviceId) {
     final int _reviewKind = 0;
     DBUtil.performBlocking(__db, false, true, new PhotoReviewUpdate(status, reviewCount, deviceId, photoId, _reviewKind));
   }
}
