/*
 * Links the reader's photo rows in the db to photo files on the device, and uploads both to the
 * web. Companion functions find where photos live: an app-scoped Pictures folder for downloads, a
 * folder under filesDir shared through a FileProvider, and the camera capture directories. They
 * also match files to MediaStore rows. Instance methods wrap PhotoDaoBase queries and turn jpeg
 * files that have no row into Photo objects by parsing their names. Upload sends db rows, then
 * such files, through NorvezoApi. It then deletes each file, marks the row uploaded and lowers the
 * meter's unuploaded count.
 */
package com.norvezo.common.model.dao

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.db.PhotoDaoBase
import app.db.PhotoEntity
import com.norvezo.common.ReaderApplication
import com.norvezo.common.config.ReaderConfig
import com.norvezo.common.model.Meter
import com.norvezo.common.model.Photo
import com.norvezo.common.model.route.Route
import com.norvezo.common.remote.NorvezoApi
import com.norvezo.common.remote.UriAndCredentials
import com.norvezo.common.remote.response.NorvezoError
import com.norvezo.common.services.NorvezoJobService
import com.norvezo.reader.db.utils.Conversion
import com.norvezo.reader.db.utils.forEachLongId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * All db access goes through photoQueries. File and MediaStore work happens here, beside it.
 */
class PhotoDao(private val photoQueries: PhotoDaoBase) {
    companion object {
        private val log: Logger = LoggerFactory.getLogger(PhotoDao::class.java)

        /**
         * Filename prefixes for the meter id and the category id. producePhotoFromFile strips them
         * with substring(3) and substring(5), so those counts must change with these strings.
         */
        const val midPrefix = "mid"
        const val mpcidPrefix = "mpcid"

        /**
         * Error message from the web when a photo's meter serial matches no meter; such a photo gets its
         * invalid meter serial recorded instead of failing the upload
         */
        const val NO_MATCHING_SERIAL_FOR_PHOTO_UPLOAD = "No matching serial for photo upload on web"

        /**
         * Folder under the app's Pictures directory that holds photos downloaded from the web.
         */
        @JvmStatic
        val downloadedPhotoFolderName = "readerDownloads"

        // Name the camera capture gives a photo: mid<mid>-<millis>[-mpcid<id>][-replaced].jpg
        val capturedPhotoNamePattern =
            Regex("^mid\\d+-(\\d+)(-mpcid\\d+)?(-replaced)?\\.jpe?g$", RegexOption.IGNORE_CASE)

        /**
         * Returns the digits after "mid<n>-". For example, "mid42-1700000000000-mpcid3.jpg" gives
         * 1700000000000. It returns null when the name does not match, or when the digits overflow
         * a Long.
         */
        fun capturedPhotoMillis(name: String): Long? = capturedPhotoNamePattern.matchEntire(name)?.groupValues?.get(1)?.toLongOrNull()

        /**
         * The whole name must match, ignoring case, so "MID7-5.JPG" counts. The jpeg checks
         * elsewhere in this class are case-sensitive.
         */
        fun isCapturedPhotoName(name: String): Boolean = capturedPhotoNamePattern.matches(name)

        /**
         * For example, photo id 17 gives "photoId-17.jpg".
         */
        @JvmStatic
        fun fileNameForDownloadedPhoto(photoId: Int): String = "photoId-$photoId.jpg"

        /**
         * Null when there is no app context, or when external storage gives no Pictures directory.
         */
        val downloadedPhotosDirectory: String?
            @JvmStatic
            get() = ReaderApplication.getAppContext()
                ?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                ?.let { File(it, downloadedPhotoFolderName).path }

        /**
         * If downloadedPhotosDirectory is null, java.io.File treats the path as the bare child
         * name. The result is then a relative "photoId-<id>.jpg".
         */
        @JvmStatic
        fun fileForDownloadedPhoto(photoId: Int): File =
            File(downloadedPhotosDirectory, fileNameForDownloadedPhoto(photoId))

        /**
         * Only resolves the path. getExternalPhotosUri and getExternalPhotosUriAsync create the
         * folder.
         */
        fun getExternalPhotosDir(context: Context): File = File(context.filesDir, "temetraplugins")

        /**
         * Creates only the last path level, and ignores the mkdir result.
         * FileProvider.getUriForFile throws IllegalArgumentException when this folder is not
         * covered by the provider's configured paths.
         */
        fun getExternalPhotosUri(context: Context): Uri {
            val dir = getExternalPhotosDir(context)

            if (!dir.exists())
                dir.mkdir()

            return FileProvider.getUriForFile(context, "com.norvezo.fileprovider", dir)
        }

        /**
         * Does the same work as getExternalPhotosUri off the main thread, then hands the Uri back
         * on Main.
         */
        fun getExternalPhotosUriAsync(
            context: Context,
            owner: LifecycleOwner?,
            onReadyOnMainThread: (Uri) -> Unit
        ) {
            // With an owner, the work is cancelled when the owner's lifecycle ends. With none, it
            // runs in a new IO scope that nothing cancels.
            val scope = owner?.lifecycleScope ?: CoroutineScope(Dispatchers.IO)
            scope.launch(Dispatchers.IO) {
                val dir = getExternalPhotosDir(context)
                if (!dir.exists())
                    dir.mkdir()

                val uri = FileProvider.getUriForFile(context, "com.norvezo.fileprovider", dir)
                // Runs as a child of the same scope, so the callback is dropped if that scope is
                // cancelled first.
                launch(Dispatchers.Main) {
                    onReadyOnMainThread.invoke(uri)
                }
            }
        }

        fun getPhotoUri(context: Context?, photo: Photo): UriAndCredentials =
            getPhotoUri(context, photo, -1, -1)

        /**
         * Web photos with an id get a resized-photo Uri from the API. The overload above passes -1
         * for width and height. Every other photo is treated as a local path.
         */
        fun getPhotoUri(context: Context?, photo: Photo, width: Int, height: Int): UriAndCredentials {
            return if (photo.isWeb && photo.photoid != null) {
                NorvezoApi(context).getResizedPhotoUri(photo.photoid!!.toInt(), width, height)
            } else {
                // Assume that it is local file system photo
                UriAndCredentials().apply {
                    uri = Uri.parse("file://${photo.filename}")
                }
            }
        }

        private fun isPrefixedJpegFile(prefix: String, dir: File, name: String): Boolean =
            name.startsWith(prefix) &&
                    (name.endsWith(".jpeg") || name.endsWith(".jpg"))

        /**
         * A jpeg counts only when no db row's filename ends with "/<name>". So any file already
         * recorded, uploaded or not, is left out. Each file costs one query.
         */
        private fun isExternalJpegFile(dao: PhotoDao, dir: File, name: String): Boolean =
            (name.endsWith(".jpeg") || name.endsWith(".jpg"))
                && dao.photoQueries.getByEndsInFilename(File.separator + name) == null

        /**
         * Looks up the existing MediaStore rows for the given file paths.
         */
        private fun queryMediaStoreUris(context: Context, paths: List<String>): List<Uri> {
            val uris = mutableListOf<Uri>()
            // Chunks of 500 keep each query's bound arguments within SQLite's host-parameter
            // limit.
            paths.chunked(500).forEach { chunk ->
                val placeholders = chunk.joinToString(",") { "?" }
                // A failing chunk is logged and skipped while the others still run, so the result
                // can be partial.
                try {
                    context.contentResolver.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA),
                        "${MediaStore.Images.Media.DATA} IN ($placeholders)",
                        chunk.toTypedArray(),
                        null
                    )?.use { cursor ->
                        val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                        while (cursor.moveToNext()) {
                            // Builds a content Uri from _ID. DATA is selected but not read.
                            uris.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(idColumn)))
                        }
                    }
                } catch (e: Exception) {
                    log.warn("Could not look up MediaStore entries for ${chunk.size} undeleted photos", e)
                }
            }
            return uris
        }

        /**
         * Scans the files into MediaStore and waits up to ten seconds for the Uris it hands back.
         */
        private fun scanIntoMediaStore(context: Context, paths: List<String>): Map<String, Uri> {
            // Scan callbacks may arrive on another thread, hence the concurrent map.
            val resolved = ConcurrentHashMap<String, Uri>()
            // One count per path. The callback counts down on failure too, so await returns early
            // once every path has reported.
            val latch = CountDownLatch(paths.size)
            try {
                // Blocks the calling thread for up to ten seconds, so it must not run on the main
                // thread.
                MediaScannerConnection.scanFile(context, paths.toTypedArray(), null) { path, uri ->
                    // A null uri means this file failed to scan
                    if (path != null && uri != null)
                        resolved[path] = uri
                    latch.countDown()
                }
                // On timeout, only the paths resolved so far are returned.
                if (!latch.await(10, TimeUnit.SECONDS))
                    log.warn("MediaStore scan timed out, ${resolved.size} of ${paths.size} photos resolved")
            } catch (e: Exception) {
                log.warn("Could not scan ${paths.size} undeleted photos into MediaStore", e)
            }
            return resolved
        }

        /**
         * Directories the camera intent may have written a photo into.
         */
        fun capturedPhotoDirectories(context: Context): List<File> {
            // The set drops a directory named twice and keeps the app-scoped one first.
            val directories = LinkedHashSet<File>()
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.let { directories.add(it) }
            // runCatching turns a throw from the public-directory lookup into "skip this
            // directory".
            runCatching { Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) }.getOrNull()?.let { directories.add(it) }
            // Directories that do not exist, or are not directories, are dropped.
            return directories.filter { it.isDirectory }
        }

        /**
         * MediaStore Uris for the given files, found by scanning them in first and then by looking up
         * existing rows for those the scan did not resolve.
         */
        fun mediaStoreUrisForPaths(context: Context, paths: List<String>): List<Uri> {
            // With no paths, no scan is started and the ten-second wait is avoided.
            if (paths.isEmpty()) return emptyList()

            val resolved = scanIntoMediaStore(context, paths)
            val uris = ArrayList<Uri>(resolved.values)
            // Example: three paths, where the scan resolves two. The third is looked up by its
            // DATA column. The list then holds two or three Uris, depending on whether a row
            // exists.
            val missing = paths.filter { it !in resolved }

            if (missing.isNotEmpty()) {
                log.info("MediaStore scan produced no entry for ${missing.size} photos, looking for existing rows")
                uris.addAll(queryMediaStoreUris(context, missing))
            }

            log.info("MediaStore lookup: ${paths.size} undeleted photos, ${uris.size} have entries that can be deleted")
            return uris
        }

        /**
         * Moves downloaded photos from the public Pictures folder to the app-scoped one, then removes the
         * public folder once it is empty.
         */
        @JvmStatic
        fun migrateDownloadedPhotosToAppScoped(context: Context) {
            // Returns early when the public folder is absent, so nothing is created on devices
            // that never had it.
            val publicDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), downloadedPhotoFolderName)
            if (!publicDir.isDirectory) return

            // Null when external storage is unavailable. The migration is then skipped entirely.
            val appScopedRoot = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: return
            val appScopedDir = File(appScopedRoot, downloadedPhotoFolderName).also { if (!it.exists()) it.mkdirs() }

            // A source is deleted only after copyTo returns; a failed copy throws and stops the
            // loop. A name already present in the app-scoped folder is left in the public folder.
            publicDir.listFiles()?.forEach { source ->
                val destination = File(appScopedDir, source.name)
                if (!destination.exists()) {
                    source.copyTo(destination)
                    source.delete()
                }
            }
            // Any file left behind keeps the public folder, so the next call tries again.
            if (publicDir.listFiles()?.isEmpty() == true) publicDir.delete()
        }
    }

    /**
     * Removes only the db row; the file stays on disk.
     */
    fun delete(photoEntity: PhotoEntity) {
        photoQueries.delete(photoEntity)
    }

    /**
     * Removes the row by id only; the file stays on disk.
     */
    fun delete(photoId: Long) {
        photoQueries.delete(photoId)
    }

    /** Strips the directory part of a path; null when nothing is left. */
    private fun String?.basenameOf(): String? = this?.substringAfterLast(File.separatorChar)?.ifEmpty { null }

    /**
     * We need to be sure that underscores have not been transformed in the filename. We try to guess what they were.
     */
    private fun getCorrectSerialFromCharSafeFilenameSerial(inputSerial: String): String {
        // Example: "AB_12" tries "AB 12", "AB-12", "AB/12", "AB.12" and "AB@12" in that order. The
        // first that matches exactly one meter wins. Every underscore becomes the same character.
        // If there is no match, or more than one meter matches, the serial keeps its underscores.
        // This can cost up to five count queries.
        if (inputSerial.contains("_")) {
            val meterDao = Route.getInstance().meterDao
            return if (meterDao.getCountOfMetersWithSerial(inputSerial.replace("_", " ")) == 1) {
                inputSerial.replace("_", " ")
            } else if (meterDao.getCountOfMetersWithSerial(inputSerial.replace("_", "-")) == 1) {
                inputSerial.replace("_", "-")
            } else if (meterDao.getCountOfMetersWithSerial(inputSerial.replace("_", "/")) == 1) {
                inputSerial.replace("_", "/")
            } else if (meterDao.getCountOfMetersWithSerial(inputSerial.replace("_", ".")) == 1) {
                inputSerial.replace("_", ".")
            } else if (meterDao.getCountOfMetersWithSerial(inputSerial.replace("_", "@")) == 1) {
                inputSerial.replace("_", "@")
            } else {
                inputSerial
            }
        }

        return inputSerial
    }

    /**
     * Unlike getExternalPhotoFiles, this keeps files that have a db row. producePhotoFromFile then
     * returns a copy of that row. A missing folder gives an empty list.
     */
    private fun getExternalPhotoFilesWithPrefix(
        prefix: String,
        context: Context
    ): List<File> = getExternalPhotosDir(context)
        .listFiles { dir, name ->
            isPrefixedJpegFile(prefix, dir, name)
        }
        ?.asList()
        .orEmpty()

    /**
     * Only files without any db row, each parsed from its name.
     */
    private fun getPhotosOnFileSystem(context: Context): List<Photo> =
        getExternalPhotoFiles(context).map(::producePhotoFromFile)

    /**
     * Case-sensitive, so "x.JPG" is not counted as an image.
     */
    private fun looksLikeAnImage(name: String) = name.endsWith(".jpg") || name.endsWith(".jpeg")

    private fun markInvalidMeterSerialByFilename(photo: Photo, invalidMeterSerial: String) {
        val filename = photo.filename

        if (filename.isNullOrEmpty()) {
            log.warn("Photo has no filename: $photo")
            return
        }

        // Matches rows by the full stored filename. Zero updated rows is only logged.
        if (photoQueries.updatePhotoInvalidMeterSerialByFilename(filename, invalidMeterSerial) == 0) {
            log.warn("No row matched filename $filename")
        }
    }

    /**
     * A file whose canonical path ends a stored filename gives a copy of that row. Otherwise the
     * fields are parsed from the name split on "-".
     */
    private fun producePhotoFromFile(photoFile: File): Photo {
        val canonicalPath = photoFile.canonicalPath

        val photoDbRecordByFileName = photoQueries.getByEndsInFilename(canonicalPath)
        if (photoDbRecordByFileName != null) {
            return Photo(photoDbRecordByFileName) // Give back copy
        }

        val photo = Photo()

        // Example: "mid42-1700000000000-mpcid3" gives mid 42, phototime 1700000000000 and
        // categoryId 3. A first part without "mid", such as "AB_12", becomes the meter serial, cut
        // at its first dash.
        val nameParts = photoFile.nameWithoutExtension.split("-")

        val midPart = nameParts.getOrNull(0)
        if (midPart != null && midPart.startsWith(midPrefix)) {
            // A non-numeric id after "mid" leaves mid unset rather than failing.
            val mid = midPart.substring(3)
            mid.toIntOrNull()?.let {
                photo.mid = it
            }
        } else if (midPart != null) {
            photo.meterserial = getCorrectSerialFromCharSafeFilenameSerial(midPart)
        }

        nameParts.getOrNull(1)?.toLongOrNull()?.let { phototime ->
            photo.phototime = DateTime(phototime)
        }

        // Only a third part starting with "mpcid" sets the category. "replaced" in that place is
        // ignored.
        nameParts.getOrNull(2)?.let { categoryPart ->
            if (categoryPart.startsWith(mpcidPrefix)) {
                val mpcid = categoryPart.substring(5)
                mpcid.toIntOrNull()?.let {
                    photo.categoryId = it
                }
            }
        }

        // Stores the absolute path, not the canonical one used for the lookup above.
        photo.filename = photoFile.absolutePath

        return photo
    }

    /**
     * A photoid means the row already exists. It is deleted and re-inserted under a new id, and
     * the meter count is left alone. A new photo is inserted and adds one to its meter's
     * unuploaded count. A missing meter is only logged. Returns the new row id.
     */
    fun addPhoto(photoEntity: PhotoEntity): Long {
        val photo = Photo(photoEntity)
        // An entity that already has a photoid replaces its row
        if (photo.photoid != null) {
            delete(photoEntity)
            photoEntity.photoid = insert(photoEntity)
            return photoEntity.photoid ?: -1
        }
        photoEntity.photoid = insert(photoEntity)
        photo.meter?.incrementUnuploadedPhotos()
            ?: log.debug("The meter with mid: ${photo.mid} should not be null")
        return photoEntity.photoid ?: -1
    }

    /**
     * Each id from the cursor is looked up and its row deleted. Ids with no row are logged.
     */
    fun deleteLingeringReplacementPhotos() {
        val photosCursor = photoQueries.getLingeringReplacementPhotos()
        photosCursor.forEachLongId(::deleteLingeringPhotoById)
    }

    /**
     * Deletes only the rows; their files stay. Meter counts are not changed.
     */
    fun deleteUnuploadedPhotosForMid(mid: Int) {
        val photos = getNonWebUnuploadedPhotosByMid(mid)
        for (photo in photos) {
            delete(photo)
        }
    }

    /**
     * Rows only, looked up one id at a time.
     */
    fun deleteUnuploadedPhotosOnHandheld() {
        val unuploadedIds = getUnuploadedIds()
        unuploadedIds.forEachLongId(::deleteUnuploadedPhotoById)
    }

    val allIds: Cursor
        get() {
            return photoQueries.getAllIds()
        }

    fun getById(photoId: Long): PhotoEntity? = photoQueries.getByPhotoId(photoId)

    fun getByMid(mid: Int): List<PhotoEntity> = photoQueries.getByMid(mid)

    /**
     * An empty array when the folder is missing. Otherwise only jpegs that no db row points at.
     */
    fun getExternalPhotoFiles(context: Context): Array<File> {
        val externalPhotosDir = getExternalPhotosDir(context)

        return if (externalPhotosDir.exists()) {
            externalPhotosDir.listFiles { dir, name -> isExternalJpegFile(this, dir, name) }!!
        } else {
            emptyArray()
        }
    }

    fun getLatestNonWebMeterPhoto(mid: Int): PhotoEntity? =
        photoQueries.getLatestNonWebMeterPhoto(mid)

    fun getLatestReplacementPhoto(meter: Meter): PhotoEntity? =
        photoQueries.getLatestReplacementPhoto(meter.mid)

    fun getNonWebPhotosByMid(mid: Int): List<PhotoEntity> =
        photoQueries.getNonWebPhotosByMid(mid)

    fun getNonWebUnuploadedPhotosByMid(mid: Int): List<PhotoEntity> =
        photoQueries.getNonUploadedWebPhotosByMid(mid)

    fun getPhotoCount(): Int = photoQueries.getPhotoCount()

    fun getPhotosForMeter(meter: Meter): List<Photo> =
        getNonWebPhotosByMid(meter.mid).map(::Photo)

    fun getPhotosFromWebForMeter(meter: Meter): List<Photo> =
        getWebPhotosByMid(meter.mid).map(::Photo)

    /**
     * The trailing dash keeps mid 4 from matching files of mid 42.
     */
    fun getPhotosOnFileSystemForMeter(context: Context, mid: Int) =
        getExternalPhotoFilesWithPrefix("$midPrefix$mid-", context)
            .map(::producePhotoFromFile)

    /**
     * Db rows first, then files with no row. A file with any row is excluded from the second part,
     * so a recorded photo is not listed from both sources.
     */
    fun getPhotosOnHandheldForUpload(context: Context): List<Photo> {
        val unuploadedPhotoEntities = photoQueries.getUnuploadedPhotoEntities()
        val photosInDb = unuploadedPhotoEntities.map { Photo(it) }

        val photosOnFileSystem: List<Photo> = getPhotosOnFileSystem(context)
        return photosInDb + photosOnFileSystem
    }

    /**
     * Scan the captured-photo directories for photos that never made it into the reader db, give those back for upload
     */
    fun getStrandedCapturedPhotos(
        context: Context,
        capturedAfterMillis: Long,
        alreadyListed: Set<String> = photoQueries.getAllFilenames().mapNotNullTo(HashSet()) { it.basenameOf() },
    ): List<Photo> {
        // The counters only feed the summary log.
        val strandedPhotos = ArrayList<Photo>()
        var alreadyRecorded = 0
        var unrecognized = 0
        var prePairingOnly = 0

        capturedPhotoDirectories(context).forEach { directory ->
            val files = directory.listFiles()
            if (files == null) {
                log.info("Cannot list $directory when looking for stranded photos, skipping it")
                return@forEach
            }
            for (file in files) {
                if (!file.isFile) continue
                val name = file.name
                // Only names that look like images are counted as unrecognized. Other files are
                // skipped silently.
                if (!isCapturedPhotoName(name)) {
                    if (looksLikeAnImage(name)) unrecognized += 1
                    continue
                }
                // By default this holds the basenames of every stored filename.
                if (name in alreadyListed) continue
                // A name whose millis cannot be read counts as 0, so it falls before any positive
                // cut-off.
                if ((capturedPhotoMillis(name) ?: 0L) < capturedAfterMillis) {
                    prePairingOnly += 1
                    continue
                }

                // Catches rows that alreadyListed missed, for example when the caller passes its
                // own set.
                if (photoQueries.getByEndsInFilename(File.separator + name) != null) {
                    alreadyRecorded += 1
                    continue
                }
                val photo = producePhotoFromFile(file)
                if (photo.comment.isNullOrEmpty()) {
                    photo.comment = "NORVEZO READER RECOVERY PHOTO"
                }

                strandedPhotos += photo
                log.info("Stranded photo selected for upload: ${file.absolutePath} ${file.length()}b")
            }
        }

        if (strandedPhotos.isNotEmpty() || alreadyRecorded > 0 || unrecognized > 0 || prePairingOnly > 0) {
            log.info(
                "Stranded photo scan: ${strandedPhotos.size} to upload, $prePairingOnly before the cut-off, " +
                        "$alreadyRecorded already have a db row, $unrecognized unrecognised image files ignored"
            )
        }
        return strandedPhotos
    }

    fun getUnuploadedIds(): Cursor = photoQueries.getUnuploadedIds()

    fun getUnuploadedMeterPhotoCountForUnuploadedNewOrReplacedMeters(context: Context): Int {
        // Db-side count, plus for each row-less file the unuploaded reads of the meter found by
        // serial. Files named "mid..." get only a mid, not a serial, so they add 0.
        return photoQueries.getUnuploadedCountForUnuploadedNewMeters() + getPhotosOnFileSystem(context).sumOf {
            it.meterserial?.let { serial ->
                Route.getInstance().meterDao.getMidBySerial(serial)?.let { mid ->
                    Route.getInstance().readDao.getUnuploadedReadCountForMid(mid)
                }
            } ?: 0
        }
    }

    /**
     * Photo rows for the meter which have not been uploaded yet
     */
    fun getUnuploadedNonWebPhotosForMeter(meter: Meter): List<Photo> =
        getNonWebUnuploadedPhotosByMid(meter.mid).map(::Photo)

    fun getUnuploadedPhotos(): List<Photo> {
        val unuploadedPhotoEntities = photoQueries.getUnuploadedPhotoEntities()
        return unuploadedPhotoEntities.map(::Photo)
    }

    fun getUnuploadedPhotosPaged(limit: Int, offset: Int): List<PhotoEntity> {
        return photoQueries.getUnuploadedPhotosPaged(limit, offset)
    }

    fun getWebPhotosByMid(mid: Int): List<PhotoEntity> = photoQueries.getWebPhotosByMid(mid)

    /**
     * True when either db rows or row-less files are waiting.
     */
    fun hasPhotosToUpload(service: NorvezoJobService) = unuploadedPhotosCount(service) > 0

    fun insert(photoEntity: PhotoEntity): Long = photoQueries.insert(photoEntity)

    fun mostRecentPhotoForMeter(meter: Meter): Photo? = getLatestNonWebMeterPhoto(meter.mid)
        ?.let(::Photo)

    /**
     * Every db row, uploaded or not, plus jpeg files with no row.
     */
    @SuppressLint("NewApi")
    fun photosCount(context: Context): Int = getPhotoCount() + getExternalPhotoFiles(context).size

    /**
     * Returns true only when the file was deleted; a missing file gives false. A row is marked
     * uploaded, not deleted. The meter count is lowered only for photos with a photoid, so a
     * file-only photo just loses its file. Errors from the meter lookup are logged and swallowed.
     */
    fun removePhoto(photo: Photo): Boolean {
        // First try to delete the file from the file system
        var fileDeleted = false
        val fileToDelete = photo.file

        if (!fileToDelete.exists()) {
            log.warn("File for photo doesn't exist")
        }
        else if (fileToDelete.delete()) {
            fileDeleted = true;
        } else {
            log.warn("Couldn't delete file ${fileToDelete.name}")
        }

        // Now update the entry in the db
        photo.photoid?.let { id ->
            if (photoQueries.setUploadedByPhotoId(id) == 0) {
                log.warn("Uploaded photo was not marked in the db, no row matched photoid $id")
            }

            try {
                // We need to also update the meter on which it is found
                photo.meter?.decrementUnuploadedPhotos()
            } catch (e: Exception) {
                log.warn("Could not find meter for photo $photo")
            }
        }
        return fileDeleted;
    }

    /**
     * Unlike removePhoto, this deletes the row. The meter count drops only for ids above -1.
     */
    fun removePhotoEntity(photoEntity: PhotoEntity) {
        File(photoEntity.filename).run {
            if (!exists()) {
                log.warn("File for photo doesn't exist")
            } else if (!delete()) {
                log.warn("Couldn't delete file ${name}")
            }
        }

        if (photoEntity.photoid != null && photoEntity.photoid!! > -1) {
            delete(photoEntity)

            // A null meter is turned into an exception so it reaches the same warning as a failed
            // lookup.
            try {
                // We need to also update the meter on which it is found
                Photo(photoEntity).meter?.decrementUnuploadedPhotos() ?: throw IllegalStateException(
                    "The meter with mid: ${photoEntity.mid} should not be null"
                )
            } catch (e: Exception) {
                log.warn("Could not find meter for photo $photoEntity")
            }
        }
    }

    /**
     * Inserts the entity, or replaces the row it conflicts with.
     */
    fun saveEntity(photoEntity: PhotoEntity) {
        photoQueries.insertOrReplace(photoEntity)
    }

    /**
     * Queue the stranded captured photos for upload as db rows: those captured after the cut-off
     * and after the last recovery (sinceMillis). Stores nowMillis as the last recovery time and
     * returns how many were queued.
     */
    fun increaseStrandedCapturedPhotoQueuedCount(context: Context, sinceMillis: Long, capturedAfterMillis: Long, nowMillis: Long): Int {
        // Uses the later of the two times. Example: cut-off 1000 and last recovery 5000 means only
        // photos captured at 5000 or later are queued.
        val strandedPhotos = getStrandedCapturedPhotos(context, maxOf(capturedAfterMillis, sinceMillis))
        // Goes through addPhoto, so each queued photo also raises its meter's unuploaded count.
        strandedPhotos.forEach { addPhoto(Photo.photoEntityFromPhoto(it)) }
        // Saved even when nothing was queued.
        ReaderConfig.lastRecoverStrandedPhotosTimestamp = nowMillis
        return strandedPhotos.size
    }

    /** How many photos the reader could import as-is if asked. Counts only, copies nothing. */
    fun strandedCapturedPhotoCount(context: Context, capturedAfterMillis: Long): Int {
        // Unlike getStrandedCapturedPhotos, this does not check rows by filename suffix. Any file
        // that is not a captured-photo name, image or not, counts as unrecognized.
        val recorded = photoQueries.getAllFilenames().mapNotNullTo(HashSet()) { it.basenameOf() }
        val recoverable = ArrayList<String>()
        val undated = ArrayList<String>()
        var alreadyRecorded = 0
        var unrecognized = 0

        capturedPhotoDirectories(context).forEach { directory ->
            val files = directory.listFiles()
            if (files == null) {
                log.info("Stranded photo count: cannot list $directory")
                return@forEach
            }

            var candidatesHere = 0
            for (file in files) {
                if (!file.isFile) continue
                if (!isCapturedPhotoName(file.name)) {
                    unrecognized += 1
                } else if (file.name in recorded) {
                    alreadyRecorded += 1
                } else {
                    candidatesHere += 1
                    // A name whose millis cannot be read counts as 0, so it is listed as before
                    // the cut-off.
                    if ((capturedPhotoMillis(file.name) ?: 0L) < capturedAfterMillis) undated += file.absolutePath else recoverable += file.absolutePath
                }
            }
            log.info("Stranded photo count: $directory holds ${files.size} files, $candidatesHere stranded")
        }

        log.info(
            "Stranded photo count: ${recoverable.size} recoverable, ${undated.size} before the cut-off " +
                "($capturedAfterMillis), $alreadyRecorded already have a db row, $unrecognized " +
                "are not captured-photo filenames"
        )
        recoverable.sorted().forEach { log.info("Stranded photo, recoverable: $it") }
        undated.sorted().forEach { log.info("Stranded photo, before cut-off: $it") }
        // Only recoverable files count. The ones before the cut-off appear only in the log.
        return recoverable.size
    }

    /**
     * Unuploaded rows plus jpeg files with no row at all.
     */
    @SuppressLint("NewApi")
    fun unuploadedPhotosCount(context: Context): Int = photoQueries.getUnuploadedPhotoCount() + getExternalPhotoFiles(context).size

    fun updatePhotoCoordinates(photoId: Long, latitude: Double?, longitude: Double?) {
        photoQueries.updatePhotoCoordinates(photoId, latitude, longitude)
    }

    fun updatePhotoFilename(photoId: Long, newFilename: String) {
        photoQueries.updatePhotoFilename(photoId, newFilename)
    }

    fun updatePhotoMetadataFromExif(photoId: Long, latitude: Double?, longitude: Double?, phototimeMillis: Long?) {
        // A null or non-positive time is stored as epoch 0. The load-meta flag is cleared either
        // way.
        val phototimeIso = if (phototimeMillis != null && phototimeMillis > 0) {
            Conversion.ISO8601.print(DateTime(phototimeMillis))
        } else {
            Conversion.ISO8601.print(DateTime(0L)) // Default sentinel value
        }
        photoQueries.updatePhotoMetadataAndSetLoadMetaToFalse(photoId, latitude, longitude, phototimeIso)
    }

    fun updatePhotoInvalidMeterSerial(photo: Photo) {
        val photoid = photo.photoid

        // A file-only photo first gets a row, with an empty serial if it had none and the route's
        // network code if blank. It is then marked by filename with an empty invalid serial. A
        // photo with a row is marked with its own serial.
        if (photoid == null) {
            // No db row.
            if (photo.meterserial == null) {
                // No serial.
                photo.meterserial = ""
            }

            if (photo.networkCode.isNullOrBlank()) {
                photo.networkCode = Route.getInstance().networkCode
            }

            insert(Photo.photoEntityFromPhoto(photo))
            markInvalidMeterSerialByFilename(photo, "")
            return
        }

        markInvalidMeterSerialByFilename(photo, photo.meterserial ?: "")
    }

    fun updatePhotoMeterSerial(photoId: Long, newMeterSerial: String) {
        photoQueries.updatePhotoMeterSerial(photoId, newMeterSerial)
    }

    fun updatePhotoMid(photoId: Long, newMid: Int) {
        photoQueries.updatePhotoMid(photoId, newMid)
    }

    fun updatePhotoReview(photoId: Long, comment: String, category: Int, photoTime: String) {
        photoQueries.updatePhotoReview(photoId, comment, category, photoTime)
    }

    @Throws(NorvezoError::class)
    fun uploadPhotos(
        context: Context,
        network: String?,
        photos: List<Photo> = getPhotosOnHandheldForUpload(context),
        undeleted: MutableList<String> = mutableListOf(),
    ): List<String> {
        // The photos default is computed at call time: db rows first, then row-less files. The
        // undeleted list passed in is added to and returned.
        val api = NorvezoApi(context)
        var lastError: NorvezoError? = null

        for (photo in photos) {
            log.info("Uploading photo ${photo.photoid}")

            // A missing file skips the upload but still falls through to removePhoto, so its row
            // is marked uploaded.
            if (File(photo.filename).exists()) {
                try {
                    api.uploadPhoto(photo, network)
                } catch (e: NorvezoError) {
                    lastError = e

                    // A serial mismatch records the invalid serial and skips removePhoto, so the
                    // file and row stay for a later attempt.
                    if (e.message?.contains(NO_MATCHING_SERIAL_FOR_PHOTO_UPLOAD) == true) {
                        // We know that this was just a serial mismatch
                        updatePhotoInvalidMeterSerial(photo)
                        continue
                    } else {
                        throw e
                    }
                }
            } else {
                log.warn("Photo in DB but not on file system")
            }

            // Only a file that still exists after a failed delete is reported. For example, a
            // missing file returns false but is not added.
            if (!removePhoto(photo) && photo.filename != null && File(photo.filename!!).exists()) {
                undeleted.add(photo.filename!!)
                log.warn("Uploaded but could not delete ${photo.filename}, will need a MediaStore delete request")
            }
        }

        // Serial mismatches do not stop the loop; the last one is rethrown here, after every other
        // photo has been tried. Any other NorvezoError is thrown at once and leaves the remaining
        // photos untouched.
        lastError?.let { throw(it) }

        return undeleted
    }

    /**
     * A missing row is logged; no exception is thrown.
     */
    private fun deleteUnuploadedPhotoById(id: Long) {
        val entity = getById(id) ?: return log.warn("No photo row for id $id")
        delete(entity)
    }

    /**
     * A missing row is logged; no exception is thrown.
     */
    private fun deleteLingeringPhotoById(id: Long) {
        val entity = getById(id) ?: return log.warn("No photo row for id $id")
        delete(entity)
    }
}
