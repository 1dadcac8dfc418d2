/*
 * Abstract DAO for photo entities that plugs into the uploadable-entity machinery. It fixes the
 * table identity to ReaderTableName.Photo and reports it through getTableName. It turns the
 * generic insertOrReplace(Identifiable) into the PhotoEntity overload. Every query, update and
 * delete below is abstract and left to the concrete implementation.
 */
package app.db.dao;

import android.database.Cursor;

import com.norvezo.reader.db.ReaderTableName;

import java.util.List;

/**
 * Custom functions for the photos DB
 */
public abstract class PhotoDao2 implements UploadableEntityDao {

    /**
     * Set once per instance and returned by getTableName, so every subclass reports the Photo
     * table.
     */
    public final ReaderTableName tableName = ReaderTableName.Photo;

    @Override
    public long insertOrReplace(Identifiable entity) {
        return insertOrReplace((PhotoEntity) entity);
    }

    public abstract List<PhotoEntity> getUnuploadedPhotoEntities();

    /**
     * Takes a page size and a starting row offset.
     */
    public abstract List<PhotoEntity> getUnuploadedPhotosPaged(int limit, int offset);

    public abstract int getUnuploadedCountForUnuploadedNewMeters();

    public abstract int getUnuploadedPhotoCount();

    @Override
    public abstract int getUnuploadedCount();

    public abstract List<String> getUnuploadedFilenames();

    public abstract List<String> getAllFilenames();

    public abstract int getPhotoCount();

    @Override
    public abstract Cursor getUnuploadedIds();

    @Override
    public abstract Cursor getAllIds();

    @Override
    public abstract void setUploaded(int id);

    /**
     * Takes a long photo id, whereas setUploaded takes an int id and returns nothing.
     */
    public abstract int setUploadedByPhotoId(long id);

    public abstract void updatePhotoFilename(long id, String filename);

    public abstract void updatePhotoMid(long id, int mid);

    public abstract int updatePhotoInvalidMeterSerialByFilename(String filename, String serial);

    public abstract void updatePhotoInvalidMeterSerial(long photoId, String serial);

    /**
     * Unlike updatePhotoInvalidMeterSerial, this takes a boxed Long, so a null id can reach the
     * implementation.
     */
    public abstract void updatePhotoMeterSerial(Long photoId, String serial);

    public abstract void updatePhotoMetadataAndSetLoadMetaToFalse(long photoId, Double latitude, Double longitude, String invalidMeterSerial);
    public abstract void updatePhotoCoordinates(long photoId, Double latitude, Double longitude);

    public abstract List<PhotoEntity> getByMid(int mid);

    public abstract List<PhotoEntity> getNonWebPhotosByMid(int mid);

    public abstract List<PhotoEntity> getWebPhotosByMid(int mid);

    public abstract List<PhotoEntity> getNonUploadedWebPhotosByMid(int mid);

    public abstract Cursor getLingeringReplacementPhotos();

    public abstract PhotoEntity getLatestReplacementPhoto(int mid);

    public abstract PhotoEntity getLatestNonWebMeterPhoto(int mid);

    public abstract PhotoEntity getLatestMeterPhoto(int mid);


    public abstract PhotoEntity getByEndsInFilename(String filename);

    public abstract void updatePhotoReview(Long photoId, String reviewer, int state, String reviewComment);

    @Override
    public abstract void setAllAsUploaded(int[] entityIds);

    @Override
    public ReaderTableName getTableName() {
        return tableName;
    }

    /**
     * Looks a photo up by a long id, while getById below takes an int.
     */
    public abstract PhotoEntity getByPhotoId(long entityId);

    public abstract long insert(PhotoEntity entity);

    public abstract long insertOrReplace(PhotoEntity entity);

    public abstract void delete(PhotoEntity entity);

    /**
     * Two delete overloads: one takes the entity object, the other only its id.
     */
    public abstract void delete(long entityId);

    @Override
    public abstract
    PhotoEntity getById(int entityId);
}
