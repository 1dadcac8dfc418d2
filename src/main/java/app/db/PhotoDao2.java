package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import app.dispatch.TaggedLambda;

import com.norvezo.reader.dbconverters.DateTimeConverter;

import java.util.Collections;
import java.util.List;

/**
 * Room-backed DAO for photos. Query methods run read-only without a transaction. Inserts, updates
 * and deletes run in a transaction, and every call blocks until done.
 */
public final class PhotoDao2 extends PhotoDaoBase {
    public final DateTimeConverter dateTimeConverter = new DateTimeConverter();
    public final RoomDatabase database;
    public final PhotoEntityAdapter insertAdapter;
    public final PhotoEntityAdapter insertOrReplaceAdapter;
    public final PhotoIdBinder deleteAdapter;

    public PhotoDao2(RoomDatabase database) {
        this.database = database;
        // Both adapters are the same class and differ only by their tag, so the tag decides which
        // write each one performs.
        insertAdapter = new PhotoEntityAdapter(this, 0);
        insertOrReplaceAdapter = new PhotoEntityAdapter(this, 1);
        // Binds only photoid, so deletes through it are keyed by photoid alone.
        deleteAdapter = new PhotoIdBinder();
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public PhotoEntity getById(int id) {
        PhotoIntQuery query = new PhotoIntQuery(this, id, 1);
        return (PhotoEntity) DBUtil.performBlocking(database, true, false, query);
    }

    @Override
    public PhotoEntity getByPhotoId(long photoid) {
        PhotoLongQuery query = new PhotoLongQuery(this, photoid, 0);
        return (PhotoEntity) DBUtil.performBlocking(database, true, false, query);
    }

    @Override
    public long insert(PhotoEntity entity) {
        PhotoEntityTask task = new PhotoEntityTask(this, entity, 1);
        return (Long) DBUtil.performBlocking(database, false, true, task);
    }

    /**
     * The cast selects the PhotoEntity overload rather than this method. Other entity types throw
     * ClassCastException.
     */
    @Override
    public long insertOrReplace(EntityWithId entity) {
        return insertOrReplace((PhotoEntity) entity);
    }

    @Override
    public long insertOrReplace(PhotoEntity entity) {
        PhotoEntityTask task = new PhotoEntityTask(this, entity, 2);
        return (Long) DBUtil.performBlocking(database, false, true, task);
    }

    @Override
    public void delete(PhotoEntity entity) {
        PhotoEntityTask task = new PhotoEntityTask(this, entity, 0);
        DBUtil.performBlocking(database, false, true, task);
    }

    @Override
    public void delete(long photoid) {
        LongArgTask task = new LongArgTask(photoid, 2);
        DBUtil.performBlocking(database, false, true, task);
    }

    @Override
    public void updatePhotoInvalidMeterSerial(long photoid, String invalidMeterSerial) {
        StringLongTask task = new StringLongTask(invalidMeterSerial, photoid, 1);
        DBUtil.performBlocking(database, false, true, task);
    }

    @Override
    public int updatePhotoInvalidMeterSerialByFilename(String filename, String invalidMeterSerial) {
        StringPairTask task = new StringPairTask(invalidMeterSerial, filename, 0);
        return (Integer) DBUtil.performBlocking(database, false, true, task);
    }

    @Override
    public void updatePhotoMeterSerial(Long photoid, String meterSerial) {
        PairArgTask task = new PairArgTask(23, meterSerial, photoid);
        DBUtil.performBlocking(database, false, true, task);
    }

    @Override
    public void updatePhotoMid(long photoid, int mid) {
        PhotoMidUpdate task = new PhotoMidUpdate(mid, photoid);
        DBUtil.performBlocking(database, false, true, task);
    }

    @Override
    public void updatePhotoReview(Long photoid, String text, int category, String rating) {
        PhotoReviewUpdate task = new PhotoReviewUpdate(text, category, rating, photoid, 0);
        DBUtil.performBlocking(database, false, true, task);
    }

    @Override
    public void updatePhotoCoordinates(long photoid, Double lat, Double lng) {
        PhotoCoordinatesUpdate task = new PhotoCoordinatesUpdate(photoid, lat, lng);
        DBUtil.performBlocking(database, false, true, task);
    }

    @Override
    public void updatePhotoFilename(long photoid, String filename) {
        StringLongTask task = new StringLongTask(filename, photoid, 2);
        DBUtil.performBlocking(database, false, true, task);
    }

    @Override
    public void updatePhotoMetadataAndSetLoadMetaToFalse(
            long photoid,
            Double lat,
            Double lng,
            String make) {
        PhotoMetadataUpdate task = new PhotoMetadataUpdate(photoid, lat, lng, make);
        DBUtil.performBlocking(database, false, true, task);
    }

    @Override
    public void setUploaded(int photoid) {
        IntArgTask task = new IntArgTask(photoid, 26);
        DBUtil.performBlocking(database, false, true, task);
    }

    /**
     * The SQL gets one placeholder per id. For example, {4, 9, 12} gives "UPDATE photos set
     * uploaded = 1 where photoid in (?,?,?)", and the ids are bound in array order.
     */
    @Override
    public void setAllAsUploaded(int[] photoIds) {
        StringBuilder builder = androidx.compose.foundation.text.contextmenu.internal.l_2.r("UPDATE photos set uploaded = 1 where photoid in (");
        StringUtil.appendPlaceholders(builder, photoIds.length);
        String sql = builder.append(")").toString();
        SqlIdsTask task = new SqlIdsTask(sql, photoIds, 7);
        DBUtil.performBlocking(database, false, true, task);
    }

    @Override
    public int getUnuploadedCount() {
        PhotoQuery query = new PhotoQuery(0);
        return (Integer) DBUtil.performBlocking(database, true, false, query);
    }

    @Override
    public int getUnuploadedPhotoCount() {
        PhotoQuery query = new PhotoQuery(5);
        return (Integer) DBUtil.performBlocking(database, true, false, query);
    }

    @Override
    public List<PhotoEntity> getUnuploadedPhotoEntities() {
        TaggedLambda lambda = new TaggedLambda(this, 11);
        return (List) DBUtil.performBlocking(database, true, false, lambda);
    }

    @Override
    public List<PhotoEntity> getUnuploadedPhotosPaged(int limit, int offset) {
        PhotoPageQuery query = new PhotoPageQuery(this, limit, offset, 0);
        return (List) DBUtil.performBlocking(database, true, false, query);
    }

    @Override
    public List<PhotoEntity> getByMid(int mid) {
        PhotoIntQuery query = new PhotoIntQuery(this, mid, 7);
        return (List) DBUtil.performBlocking(database, true, false, query);
    }

    @Override
    public List<PhotoEntity> getNonWebPhotosByMid(int mid) {
        PhotoIntQuery query = new PhotoIntQuery(this, mid, 3);
        return (List) DBUtil.performBlocking(database, true, false, query);
    }

    @Override
    public List<PhotoEntity> getWebPhotosByMid(int mid) {
        PhotoIntQuery query = new PhotoIntQuery(this, mid, 5);
        return (List) DBUtil.performBlocking(database, true, false, query);
    }

    @Override
    public List<PhotoEntity> getNonUploadedWebPhotosByMid(int mid) {
        PhotoIntQuery query = new PhotoIntQuery(this, mid, 4);
        return (List) DBUtil.performBlocking(database, true, false, query);
    }

    @Override
    public List<String> getAllFilenames() {
        PhotoQuery query = new PhotoQuery(2);
        return (List) DBUtil.performBlocking(database, true, false, query);
    }

    @Override
    public List<String> getUnuploadedFilenames() {
        PhotoQuery query = new PhotoQuery(1);
        return (List) DBUtil.performBlocking(database, true, false, query);
    }

    @Override
    public int getUnuploadedCountForUnuploadedNewMeters() {
        PhotoQuery query = new PhotoQuery(3);
        return (Integer) DBUtil.performBlocking(database, true, false, query);
    }

    @Override
    public int setUploadedByPhotoId(long photoid) {
        LongArgTask task = new LongArgTask(photoid, 1);
        return (Integer) DBUtil.performBlocking(database, false, true, task);
    }

    @Override
    public int getPhotoCount() {
        PhotoQuery query = new PhotoQuery(4);
        return (Integer) DBUtil.performBlocking(database, true, false, query);
    }

    /**
     * This and the other Cursor methods bypass performBlocking and return an open cursor. The
     * caller must close it.
     */
    @Override
    public Cursor getAllIds() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT photoid FROM photos", 0);
        return database.query(query);
    }

    /**
     * Despite the name, this selects every column of unuploaded rows, not only ids.
     */
    @Override
    public Cursor getUnuploadedIds() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM photos WHERE uploaded = 0", 0);
        return database.query(query);
    }

    /**
     * The pattern is built per row from its own mid column. A row with mid 42 matches a filename
     * ending "mid42-<anything>-replaced.jpg", with anything allowed before "mid".
     */
    @Override
    public Cursor getLingeringReplacementPhotos() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM photos WHERE filename LIKE '%mid' || mid || '-%-replaced.jpg'",
                0);
        return database.query(query);
    }

    @Override
    public PhotoEntity getLatestReplacementPhoto(int mid) {
        PhotoIntQuery query = new PhotoIntQuery(this, mid, 0);
        return (PhotoEntity) DBUtil.performBlocking(database, true, false, query);
    }

    @Override
    public PhotoEntity getLatestNonWebMeterPhoto(int mid) {
        PhotoIntQuery query = new PhotoIntQuery(this, mid, 2);
        return (PhotoEntity) DBUtil.performBlocking(database, true, false, query);
    }

    @Override
    public PhotoEntity getLatestMeterPhoto(int mid) {
        PhotoIntQuery query = new PhotoIntQuery(this, mid, 6);
        return (PhotoEntity) DBUtil.performBlocking(database, true, false, query);
    }

    /**
     * Runs read-only without a transaction, like the other lookups.
     */
    @Override
    public PhotoEntity getByEndsInFilename(String targetFilename) {
        PairArgTask task = new PairArgTask(22, this, targetFilename);
        return (PhotoEntity) DBUtil.performBlocking(database, true, false, task);
    }
}
