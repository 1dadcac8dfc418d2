/*
 * Streams a meter's server photos as GeotaggedPhotoUpdate events in two phases. First, every
 * stored entity that has an id is sent straight from database values. Then entities that are still
 * flagged loadMeta, belong to a location-type category and lack a location or timestamp get their
 * EXIF read, at most three at a time. The EXIF comes from the downloaded file if one exists,
 * otherwise from the image fetched through Glide. Merged values are saved with loadMeta cleared,
 * and each finished photo sends a PhotoUpdated event followed by a LoadingStateChanged event
 * carrying the count still pending.
 */
package com.norvezo.reader.syvivik

import android.content.Context
import app.db.PhotoEntity
import androidx.exifinterface.media.ExifInterface
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.norvezo.common.ReaderApplication
import com.norvezo.common.model.dao.PhotoDao
import com.norvezo.common.model.route.Route
import com.norvezo.common.remote.NorvezoApi
import com.norvezo.common.utils.GlidePhotoUtils
import com.norvezo.domain.GeotaggedPhoto
import com.norvezo.domain.GeotaggedPhotoUpdate
import com.norvezo.domain.IWebPhotoService
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Implementation of [IWebPhotoService].
 *
 * Streams a meter's photos and fills in missing location, timestamp and comment
 * from EXIF data, read from the local file or downloaded through Glide.
 */
class WebPhotoServiceImpl : IWebPhotoService {
    private val logger: Logger = LoggerFactory.getLogger(WebPhotoServiceImpl::class.java)
    /**
     * Shared by the api client and by the Glide requests made during EXIF extraction.
     */
    private val context: Context = ReaderApplication.getAppContext()
    private val api = NorvezoApi(context)

    /**
     * Both loaders build a RemoteModelLoaderRemote for the id and run it on the IO dispatcher,
     * returning whatever model it yields.
     */
    override suspend fun loadPhotoFullSize(photoId: Int): Any? = withContext(Dispatchers.IO) {
        RemoteModelLoaderRemote(photoId, api).loadFullSizeModel()
    }

    override suspend fun loadPhotoThumbnail(photoId: Int): Any? = withContext(Dispatchers.IO) {
        RemoteModelLoaderRemote(photoId, api).loadThumbnailModel()
    }

    /**
     * channelFlow is used so that the concurrently launched EXIF workers can all send into one
     * stream; when no EXIF work is needed, the last event sent is LoadingStateChanged(false, 0).
     */
    override fun streamLocationPhotosForMeter(mid: Int): Flow<GeotaggedPhotoUpdate> = channelFlow {
        val route = Route.getInstance()

        val photoEntities = withContext(Dispatchers.IO) {
            photoEntitiesForMeter(route, mid)
        }

        // A meter with no web photos sends only the idle state with a count of 0.
        if (photoEntities.isEmpty()) {
            send(GeotaggedPhotoUpdate.LoadingStateChanged(false, 0))
            return@channelFlow
        }

        // Build category lookups: pcid -> name, and set of location-type pcids
        val allCategories = route.photoCategories.categoryValues!!
        val categoryMap = allCategories.associate { it.pcid to it.name }
        val locationTypePcids = allCategories.filter { it.isLocationType }.map { it.pcid }.toSet()

        // Phase 1: emit all photos with data already in DB
        val photosNeedingExif = mutableListOf<PhotoEntity>()

        for (entity in photoEntities) {
            // An entity without a photoid is neither sent nor queued for EXIF.
            if (entity.photoid == null) continue

            val isLocationType = isLocationTypePcid(entity.category, locationTypePcids)
            val photo = buildGeotaggedPhoto(entity, mid, categoryMap[entity.category], isLocationType)
            send(GeotaggedPhotoUpdate.PhotoAvailable(photo))

            // For example, an entity with loadMeta true, a location-type pcid and a null latitude
            // is sent now and queued; the same entity with loadMeta false is only sent.
            if (entity.loadMeta && isLocationType && needsExifMetadata(photo)) {
                photosNeedingExif.add(entity)
            }
        }

        if (photosNeedingExif.isEmpty()) {
            send(GeotaggedPhotoUpdate.LoadingStateChanged(false, 0))
            return@channelFlow
        }

        // Phase 2: EXIF extraction in parallel for photos missing location/timestamp
        val remaining = AtomicInteger(photosNeedingExif.size)
        send(GeotaggedPhotoUpdate.LoadingStateChanged(true, remaining.get()))

        // Caps concurrent reads and downloads; with 7 queued photos, 3 run and 4 wait for a
        // permit.
        val semaphore = Semaphore(3)

        // coroutineScope returns only after every worker finishes, so the flow stays open until
        // the last PhotoUpdated event is sent.
        coroutineScope {
            for (entity in photosNeedingExif) {
                launch {
                    semaphore.withPermit {
                        processExifForPhoto(
                            scope = this@channelFlow,
                            entity = entity,
                            mid = mid,
                            route = route,
                            categoryMap = categoryMap,
                            remaining = remaining
                        )
                    }
                }
            }
        }
    }

    // The meter's photos that came from the server (web photos); their files are downloaded ones.
    private fun photoEntitiesForMeter(route: Route, mid: Int): List<PhotoEntity> =
        route.photoDao.getWebPhotosByMid(mid)

    private fun buildGeotaggedPhoto(
        entity: PhotoEntity,
        mid: Int,
        categoryName: String?,
        isLocationType: Boolean
    ): GeotaggedPhoto {
        // A stored time at or before the epoch, such as 0, is reported as a null timestamp.
        val millis = entity.phototime.millis
        return GeotaggedPhoto(
            (entity.photoid ?: -1L).toInt(),
            mid,
            entity.latitude,
            entity.longitude,
            null,
            entity.comment,
            categoryName,
            entity.category,
            if (millis <= 0L) null else millis,
            isLocationType
        )
    }

    private fun isLocationTypePcid(pcid: Int?, locationTypePcids: Set<Int>): Boolean {
        // A null pcid never counts as a location type.
        return pcid != null && locationTypePcids.contains(pcid)
    }

    // EXIF is only needed when the location or the timestamp is missing
    private fun needsExifMetadata(photo: GeotaggedPhoto): Boolean {
        return !photo.hasLocation || photo.photoTimestamp == null
    }

    /**
     * Process EXIF extraction for a single photo: read local file or download remote,
     * update the entity, persist to database, and emit the PhotoUpdated event.
     */
    private suspend fun processExifForPhoto(
        scope: ProducerScope<GeotaggedPhotoUpdate>,
        entity: PhotoEntity,
        mid: Int,
        route: Route,
        categoryMap: Map<Int, String?>,
        remaining: AtomicInteger
    ) {
        if (entity.photoid == null) return

        val photo_id = entity.photoid!!.toInt()
        // When this file exists, no network request is made.
        val localFile = PhotoDao.fileForDownloadedPhoto(photo_id)

        val exifData = if (localFile.exists()) {
            readExif(localFile)
        } else {
            // Any exception here, including the `!!` on a null URL or a failed download, is logged
            // and treated as having no EXIF data.
            val glideFile = try {
                val url = api.getResizedPhotoUri(photo_id, -1, -1)
                val glideUrl = GlidePhotoUtils.convertPhotoUrlToGlideUrl(url!!)

                // DATA caching stores the unmodified source bytes, so the file Glide returns still
                // carries its EXIF; get() blocks the calling thread until the download ends.
                Glide.with(context)
                    .asFile()
                    .load(glideUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .submit()
                    .get()
            } catch (e: Exception) {
                logger.warn("Error downloading photo $photo_id via Glide for EXIF extraction", e)
                null
            }
            if (glideFile != null) readExif(glideFile) else null
        }

        // Merge EXIF data into the entity
        if (exifData != null) {
            // The location is replaced only when the stored one is missing or exactly (0.0, 0.0)
            // and EXIF has a pair that is not both zero; a stored (0.0, 0.0) with EXIF (52.1, 0.0)
            // becomes (52.1, 0.0).
            if ((entity.latitude == null || entity.longitude == null || (entity.latitude == 0.0 && entity.longitude == 0.0))
                && exifData.latitude != null && exifData.longitude != null
                && (exifData.latitude != 0.0 || exifData.longitude != 0.0)
            ) {
                entity.latitude = exifData.latitude
                entity.longitude = exifData.longitude
            }

            // A valid stored time is never overwritten; only a missing one (millis at or below 0)
            // takes a positive EXIF time.
            if (entity.phototime.millis <= 0 && exifData.dateTimeMillis != null && exifData.dateTimeMillis > 0) {
                entity.phototime = DateTime(exifData.dateTimeMillis)
            }

            // An existing non-blank comment always wins over the EXIF comment.
            if (entity.comment.isNullOrBlank() && !exifData.comment.isNullOrBlank()) {
                entity.comment = exifData.comment
            }
        }

        // The flag is cleared even when no EXIF could be read, so phase 1 of later streams no
        // longer queues this photo.
        entity.loadMeta = false
        route.photoDao.saveEntity(entity)

        // Only location-type photos reach here, so the flag is passed as true.
        val photo = buildGeotaggedPhoto(entity, mid, categoryMap[entity.category], true)
        scope.send(GeotaggedPhotoUpdate.PhotoUpdated(photo))

        // With 3 queued photos, the counts sent are 2, 1 and then 0; the last of these reports not
        // loading.
        val newRemaining = remaining.decrementAndGet()
        scope.send(GeotaggedPhotoUpdate.LoadingStateChanged(newRemaining > 0, newRemaining))
    }

    private data class ExifData(
        val latitude: Double?,
        val longitude: Double?,
        val orientation: Int?,
        val comment: String?,
        val dateTimeMillis: Long? = null
    )

    /**
     * Returns null when the file cannot be opened or parsed.
     */
    private fun readExif(file: File): ExifData? {
        return try {
            val exif = ExifInterface(file.absolutePath)

            val latLong = exif.getLatLong()
            val lat = latLong?.getOrNull(0)
            val lng = latLong?.getOrNull(1)

            // Coordinates are kept only as a complete pair that is not (0.0, 0.0); (0.0, 13.4) is
            // kept, while (0.0, 0.0) yields two nulls.
            val exifLat = if (lat != null && lng != null && (lat != 0.0 || lng != 0.0)) lat else null
            val exifLng = if (lat != null && lng != null && (lat != 0.0 || lng != 0.0)) lng else null

            val userComment = exif.getAttribute("UserComment")

            // ORIENTATION_UNDEFINED is the default when the tag is absent, and it is mapped to null.
            val orientationValue = exif.getAttributeInt("Orientation", ExifInterface.ORIENTATION_UNDEFINED)
            val exifOrientation = if (orientationValue != ExifInterface.ORIENTATION_UNDEFINED) orientationValue else null

            // DateTimeOriginal is preferred and DateTime is the fallback; an unparseable value
            // yields a null time rather than failing the whole read.
            val dateStr = exif.getAttribute("DateTimeOriginal")
                ?: exif.getAttribute("DateTime")
            val dateTimeMillis = try {
                dateStr?.let { timestampFormatter.parseDateTime(it).millis }
            } catch (e: Exception) {
                null
            }

            ExifData(
                latitude = exifLat,
                longitude = exifLng,
                orientation = exifOrientation,
                comment = userComment.takeIf { !it.isNullOrBlank() },
                dateTimeMillis = dateTimeMillis
            )
        } catch (e: Exception) {
            logger.warn("Failed to read EXIF from file ${file.name}", e)
            null
        }
    }

    companion object {
        /**
         * Matches the EXIF date layout with colons in the date; since no zone is set, Joda parses
         * the value in its default time zone.
         */
        private val timestampFormatter: DateTimeFormatter = DateTimeFormat.forPattern("yyyy:MM:dd HH:mm:ss")
    }
}
