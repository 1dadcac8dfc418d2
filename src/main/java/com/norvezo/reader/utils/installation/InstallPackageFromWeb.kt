/*
 * Downloads an APK through the system DownloadManager into the app's external Downloads folder.
 * When that download finishes successfully, it opens the system package installer on the file
 * through a FileProvider URI. downloadFileAndInstall checks the file name, refuses a URL that
 * already has an unfinished download, registers a one-shot DownloadCompleteReceiver, checks
 * connectivity and then enqueues the request. When a progress field is supplied, a coroutine in
 * the hosting activity's lifecycleScope polls the download every 300 ms and writes a percentage
 * into that field while isInstalling stays true. Problems found before enqueueing are thrown as
 * the three nested exception types.
 */
package com.norvezo.reader.utils.installation

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.util.Patterns
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.lifecycleScope
import com.norvezo.common.utils.NetworkConnectivityHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * progress and isInstalling are each optional, but whenever progress is passed isInstalling must
 * be non-null too, because the polling loop reads it with !!.
 */
open class InstallPackageFromWeb(
    val context: Context,
    val uri: Uri,
    private val fileName: String,
    private val title: String,
    private val description: String,
    val progress: ObservableField<Int>?,
    val isInstalling: ObservableBoolean?
) {

    @Throws(NotEnoughInfoToDownloadException::class,
            AlreadyHasActiveDownloadException::class,
            NoNetworkToStartDownloadException::class)
    /**
     * Throws before anything is enqueued if the name does not end in .apk, if the same URL is
     * already pending, running or paused, or if there is no network. In the no-network case the
     * receiver registered just before is removed again. The method returns right after enqueueing,
     * and installation happens later from the broadcast callback.
     */
    fun downloadFileAndInstall() {
        logger.info("Starting download and install of apk file: $fileName, from url: $uri")
        val downloadManager: DownloadManager = ContextCompat.getSystemService(context, DownloadManager::class.java)!!
        val absoluteDownloadsFolder: File = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!
        val destinationFilePathUri: Uri = Uri.parse(absoluteDownloadsFolder.absolutePath)
        val destinationFileUri: Uri = destinationFilePathUri.buildUpon().appendPath(fileName).build()
        val fileToDownload: String = File(absoluteDownloadsFolder, fileName).absolutePath
        // Built before the name check below, so getUriForFile runs even for a name that is then
        // rejected. The installer intent later receives this content URI rather than the raw file
        // path.
        val fileToDownloadToUri: Uri = FileProvider.getUriForFile(context, "com.norvezo.fileprovider", File(fileToDownload))

        if (!fileName.endsWith(".apk") || destinationFileUri.lastPathSegment == null)
            throw NotEnoughInfoToDownloadException(fileName, destinationFileUri.toString())

        val query: DownloadManager.Query = DownloadManager.Query()
        // The status flags are OR-ed so the query matches any of the three unfinished states;
        // finished or failed downloads of the same URL do not block a new one.
        query.setFilterByStatus(DownloadManager.STATUS_PENDING or DownloadManager.STATUS_RUNNING or DownloadManager.STATUS_PAUSED)
        val takeCursor: Cursor = downloadManager.query(query)
        val hasSameSourceRunning: Boolean = takeCursor.use {
            var hasRunning = false
            while (it.moveToNext()) {
                // A row without a URI value is compared as an empty string.
                val uri: String = it.getString(it.getColumnIndex(DownloadManager.COLUMN_URI)) ?: ""
                if (uri == this.uri.toString()) {
                    logger.warn("Cancelling download for url: $uri as it is already running")
                    hasRunning = true
                    break
                }
            }
            hasRunning
        }

        if (hasSameSourceRunning) throw AlreadyHasActiveDownloadException()

        // Stays -1 until enqueue returns. The callback closure reads this var when the broadcast
        // arrives, so it sees the real id even though the closure is created before enqueueing.
        var downloadId = -1L
        lateinit var downloadCompleteReceiver: DownloadCompleteReceiver

        // Hands the downloaded package to the system installer once this download has completed successfully
        val onDownloadBroadcast: (Intent?) -> Unit = { intent ->
            val completedId = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) ?: -1L
            if (completedId == -1L || completedId != downloadId) {
                // The receiver unregisters itself on every broadcast, so a completion for another
                // download, or one without an id, must register it again to keep waiting for this
                // one. For example, if downloads 41 and 42 are queued and this one is 42, the
                // broadcast for 41 lands here and re-registers.
                ContextCompat.registerReceiver(context, downloadCompleteReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED)
            } else if (isDownloadSuccessful(downloadManager, completedId)) {
                // Reached only for this download's id with status SUCCESSFUL. NEW_TASK lets a
                // non-activity context start the installer, and the read grant lets the installer
                // open the FileProvider URI.
                val installIntent = Intent(Intent.ACTION_VIEW)
                installIntent.setDataAndType(fileToDownloadToUri, "application/vnd.android.package-archive")
                installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                context.startActivity(installIntent)
            } else {
                logger.warn("Download $completedId did not complete successfully, not installing $fileName")
            }
        }
        downloadCompleteReceiver = DownloadCompleteReceiver(onDownloadBroadcast)
        logger.info("Registering receiver for apk download")
        // Registered before the request is enqueued, so the completion broadcast cannot arrive
        // before the receiver exists.
        ContextCompat.registerReceiver(context, downloadCompleteReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED)
        val downloadUriRequest: DownloadManager.Request = DownloadManager.Request(uri)
        downloadUriRequest.setTitle(title)
        downloadUriRequest.setDescription(description)
        downloadUriRequest.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName)
        downloadUriRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
        downloadUriRequest.setAllowedOverMetered(true)

        logger.info("Queueing download request")
        if (!NetworkConnectivityHelper.isNetworkAvailable()) {
            downloadCompleteReceiver.unregister(context)
            throw NoNetworkToStartDownloadException()
        } else {
            // From here on downloadId holds the real id, which both the broadcast callback and the
            // polling loop filter on.
            downloadId = downloadManager.enqueue(downloadUriRequest)

            progress?.let { progressValue ->
                val activity: AppCompatActivity = getLifeCycleOwner(context)!!
                val coroutineScope = activity.lifecycleScope

                // Polls the download manager for progress while the installation is ongoing
                coroutineScope.launch(Dispatchers.IO) {
                    while (isInstalling!!.get()) {
                        val newQuery = DownloadManager.Query().setFilterById(downloadId)
                        val cursor: Cursor = downloadManager.query(newQuery)
                        cursor.use {
                            while (cursor.moveToNext()) {
                                // Only unfinished states update progress. After success or failure
                                // the value keeps its last percentage, and the loop keeps querying
                                // until isInstalling is cleared.
                                when (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                                    DownloadManager.STATUS_RUNNING, DownloadManager.STATUS_PENDING, DownloadManager.STATUS_PAUSED -> {
                                        val bytesDownloaded = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                                        val bytesTotal = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                                        // For example, 2,500,000 of 10,000,000 bytes gives 25.0,
                                        // which is set as 25. While nothing has arrived or the
                                        // total is not positive, 0 is written instead.
                                        val percentage: Number = if (bytesDownloaded > 0 && bytesTotal > 0) bytesDownloaded.toFloat() / bytesTotal * 100 else 0.0

                                        progressValue.set(percentage.toInt())
                                    }
                                }
                            }
                        }
                        // The delay spaces the polls and is also a suspension point, so the loop
                        // stops when lifecycleScope is cancelled.
                        delay(300)
                    }
                }

                // The lifecycleScope job completes when that scope ends, and this callback then
                // clears isInstalling.
                coroutineScope.coroutineContext.job.invokeOnCompletion { isInstalling?.set(false) }
            }
        }
    }

    /**
     * Fires at most once per registration, because onReceive unregisters before invoking the
     * callback; the callback registers again when it wants to keep listening.
     */
    class DownloadCompleteReceiver(
        val onDownloadBroadcast: (Intent?) -> Unit
    ): BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            context?.unregisterReceiver(this)
            onDownloadBroadcast.invoke(intent)
        }

        fun unregister(context: Context?) {
            context?.unregisterReceiver(this)
        }
    }

    class NotEnoughInfoToDownloadException(
        fileName: String,
        fileUrl: String
    ): Exception() {
        /**
         * The message carries the file name and the destination URI built from it, passed in as
         * fileUrl, not the download URL.
         */
        private val notEnoughInfoMessage = "There is insufficient correct information to perform the download: File Name = $fileName, File Url = $fileUrl"
        override val message: String
            get() = notEnoughInfoMessage
    }

    class NoNetworkToStartDownloadException : Exception()

    class AlreadyHasActiveDownloadException : Exception()

    fun hasAValidUrl(): Boolean {
        /**
         * True only when the whole URI string matches WEB_URL, since matches() needs a full match
         * rather than a substring.
         */
        return Patterns.WEB_URL.matcher(uri.toString()).matches()
    }

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(javaClass)

        /**
         * Returns false when the id has no row, because moveToFirst fails, as well as for any
         * status other than SUCCESSFUL.
         */
        private fun isDownloadSuccessful(downloadManager: DownloadManager, downloadId: Long): Boolean {
            return downloadManager.query(DownloadManager.Query().setFilterById(downloadId)).use {
                it.moveToFirst() && it.getInt(it.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL
            }
        }

        /**
         * Unwraps nested ContextWrappers recursively; for example, a theme wrapper around an
         * activity yields that activity. Returns null when the chain ends without an
         * AppCompatActivity.
         */
        private fun getLifeCycleOwner(context: Context): AppCompatActivity? {
            if (context is AppCompatActivity) {
                return context
            } else if (context is ContextWrapper) {
                return getLifeCycleOwner(context.baseContext)
            }

            return null
        }
    }
}
