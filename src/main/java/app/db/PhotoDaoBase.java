/*
 * Declares the photo DAO contract over TrackedDao. It covers inserts, targeted updates by photo id
 * or by filename, deletes, lookups by mid, filename and upload state, and paged reads of
 * unuploaded photos. Only two members have bodies here: getTableName answers from a field fixed to
 * ReaderTableName.Photo, and the generic insertOrReplace casts its argument to PhotoEntity and
 * forwards it to the typed overload. Depending on the method, photo ids appear as long, as a boxed
 * Long or as int.
 */
package app.db;

import android.database.Cursor;

import com.norvezo.reader.db.ReaderTableName;

import java.util.List;

public abstract class PhotoDaoBase implements TrackedDao {
  public final ReaderTableName photoTableName = ReaderTableName.Photo;

  // Routes the generic entity overload to the typed insert.
  @Override
  public long insertOrReplace(final EntityWithId entityWithId) {
    // An entity of any other type fails the cast with ClassCastException.
    return insertOrReplace((PhotoEntity) entityWithId);
  }

  public abstract long insert(final PhotoEntity photoEntity);

  public abstract void updatePhotoCoordinates(final long photoId, final Double latitude,
      final Double longitude);

  public abstract void updatePhotoFilename(final long photoId, final String photoFilename);

  public abstract void updatePhotoInvalidMeterSerial(final long photoId,
      final String meterSerialNumberInvalid);

  public abstract int updatePhotoInvalidMeterSerialByFilename(final String photoFilename,
      final String meterSerialNumberInvalid);

  /**
   * updatePhotoMeterSerial and updatePhotoReview take a boxed Long id, while the other photo-id
   * updates take a primitive long.
   */
  public abstract void updatePhotoMeterSerial(final Long photoId, final String meterSerial);

  public abstract void updatePhotoMid(final long photoId, final int mid);

  public abstract void updatePhotoReview(final Long photoId, final String review,
      final int reviewed, final String reviewedBy);

  public abstract void updatePhotoMetadataAndSetLoadMetaToFalse(final long photoId,
      final Double latitude, final Double longitude, final String meterSerial);

  public abstract void delete(final long photoId);

  public abstract void delete(final PhotoEntity photo);

  public abstract PhotoEntity getByPhotoId(long photoId);

  public abstract List<PhotoEntity> getNonUploadedWebPhotosByMid(int mid);

  public abstract List<PhotoEntity> getWebPhotosByMid(int mid);

  public abstract List<PhotoEntity> getByMid(int mid);

  public abstract List<PhotoEntity> getNonWebPhotosByMid(int mid);

  @Override
  public abstract Cursor getUnuploadedIds();

  @Override
  public abstract Cursor getAllIds();

  /**
   * The batch size comes first and the count of rows to skip second, the same order as
   * FailedReadDao3.getUnuploadedFailedReadIds.
   */
  public abstract List<PhotoEntity> getUnuploadedPhotosPaged(final int uploadInBatchOf,
      final int skip);

  public abstract List<PhotoEntity> getUnuploadedPhotoEntities();

  public abstract int getUnuploadedPhotoCount();

  public abstract List<String> getUnuploadedFilenames();

  public abstract int getUnuploadedCountForUnuploadedNewMeters();

  @Override
  public abstract int getUnuploadedCount();

  public abstract int getPhotoCount();

  public abstract PhotoEntity getByEndsInFilename(String fileName);

  /**
   * getById takes the int id required by TrackedDao, while getByPhotoId takes a long.
   */
  @Override
  public abstract PhotoEntity getById(final int photoId);

  public abstract PhotoEntity getLatestReplacementPhoto(int mid);

  public abstract PhotoEntity getLatestMeterPhoto(int mid);

  public abstract PhotoEntity getLatestNonWebMeterPhoto(int mid);

  public abstract long insertOrReplace(final PhotoEntity photoEntity);

  public abstract Cursor getLingeringReplacementPhotos();

  public abstract List<String> getAllFilenames();

  public abstract int setUploadedByPhotoId(long photoId);

  /**
   * The int id form comes from TrackedDao and sits beside setUploadedByPhotoId, which takes a long
   * and returns an int.
   */
  @Override
  public abstract void setUploaded(final int id);

  @Override
  public abstract void setAllAsUploaded(final int[] ids);

  @Override
  public ReaderTableName getTableName() {
    return photoTableName;
  }
}
