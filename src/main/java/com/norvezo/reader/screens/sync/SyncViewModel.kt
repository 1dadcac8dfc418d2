/*
 * Backs the sync screen. updateSyncStats turns route, read and photo counts into texts and enable
 * flags in syncData, and the run*Command methods check those flags before handing work to
 * RouteSyncTaskRunner.send. Uploads, log sending, photo recovery and route switching go to that
 * runner as lambdas. A route reload instead goes as a lazily started coroutine wrapped in
 * ReloadRouteSyncTask, so requestCancellationOfCurrentTask can stop it. Results and failures reach
 * the screen only through the MutableLiveData fields, and most errors are funnelled into
 * actionDisplayErrorLive by postExceptionError. Counts are recomputed after each upload and after
 * photo deletions are logged.
 */
package com.norvezo.reader.screens.sync

import android.app.Application
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.common.base.Strings
import com.norvezo.common.Authentication
import com.norvezo.common.Log
import com.norvezo.common.ReaderApplication
import com.norvezo.common.SsoCredentialsUtils
import com.norvezo.common.config.ReaderConfig
import com.norvezo.common.model.dao.DatabaseDao
import com.norvezo.common.model.route.ReloadRouteJob
import com.norvezo.common.model.route.Route
import com.norvezo.common.remote.HttpResponseCodes
import com.norvezo.common.remote.NorvezoApi
import com.norvezo.common.remote.response.NorvezoError
import com.norvezo.common.services.workmanager.SSOTokenRefresherWorker
import com.norvezo.common.ui.async.BackgroundTask
import com.norvezo.common.ui.runOnUIThread
import com.norvezo.common.upload.DiagnosticUploadJob
import com.norvezo.common.upload.UploadJob
import com.norvezo.common.utils.ErrorMessage
import com.norvezo.common.utils.NetworkConnectivityHelper
import com.norvezo.reader.R
import com.norvezo.reader.db.AppDatabase
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.utils.Conversion
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.db.utils.StringUtils2
import com.norvezo.reader.viewmodel.NorvezoViewModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.slf4j.LoggerFactory
import java.util.concurrent.ExecutionException

class SyncViewModel(application: Application) : NorvezoViewModel(application) {
	companion object {
		/**
		 * Shared with ReloadRouteSyncTask, which logs its own cancellation failures here.
		 */
		internal val log4 = LoggerFactory.getLogger(SyncViewModel::class.java)
	}

	val actionDisplayErrorLive = MutableLiveData<ErrorMessage>()
	val actionDeletePhotoUrisLive = MutableLiveData<List<Uri>>()
	val actionSwitchRouteLive = MutableLiveData<Int>()
	private val offlineActivityLive = MutableLiveData<Boolean>()
	private val photosActivityLive = MutableLiveData<Boolean>()
	private val sendLogFilesLive = MutableLiveData<Boolean>()
	/**
	 * Set only after a successful log upload in uploadErrorLogs; lastLogSentMessage reads it.
	 */
	private var lastLogSentMillis: Long? = null

	/**
	 * Null until updateStrandedPhotoCount has run once; while it is non-null,
	 * refreshStrandedPhotoCountAsync skips counting unless forced.
	 */
	private var strandedPhotoCount: Int? = null
	/**
	 * Holds the texts and enable flags that updateSyncStats and updateStrandedPhotoCount write and
	 * that the run*Command methods test before sending work.
	 */
	var syncData = SyncStatusState()

	/**
	 * True from the moment a route reload is requested until its coroutine posts false.
	 */
	private val cancellableTaskRunningLive = MutableLiveData<Boolean>(false)

	/**
	 * Uris awaiting a delete decision; logPhotoDeletionResult consumes them and resets the list.
	 */
	var pendingPhotoDeletionUris: List<Uri> = emptyList()

	val actionDeletePhotoUris: MutableLiveData<List<Uri>>
		get() = actionDeletePhotoUrisLive

	val actionDisplayError: MutableLiveData<ErrorMessage>
		get() = actionDisplayErrorLive

	val actionSwitchRoute: MutableLiveData<Int>
		get() = actionSwitchRouteLive

	val cancellableTaskRunning: MutableLiveData<Boolean>
		get() = cancellableTaskRunningLive

	val lastLogSentMessage: String?
		get() {
			val time = lastLogSentMillis
			// Integer division by 1000 drops the milliseconds. At 59,999 ms since the last send it
			// gives 59 and the message shows; at 60,000 ms it gives 60 and the getter returns
			// null.
			if (time != null && (System.currentTimeMillis() - time) / 1000 < 60) {
				return ResourceUtils.getString(R.string.sync_showing_last_log_sent)
			}
			return null
		}

	val offlineActivity: MutableLiveData<Boolean>
		get() = offlineActivityLive

	val photosActivity: MutableLiveData<Boolean>
		get() = photosActivityLive

	val sendLogFiles: MutableLiveData<Boolean>
		get() = sendLogFilesLive

	val syncButtonTitle: String
		get() = if (Route.getInstance().isLegacySyncRoute) {
			ResourceUtils.getString(R.string.sync_reload_route_btn)
		} else {
			ResourceUtils.getString(R.string.sync_reload_routes_btn)
		}

	init {
		// Computes the initial counts synchronously while the view model is created.
		updateSyncStats()
		pendingPhotoDeletionUris = emptyList()
	}

	/**
	 * Checks if the SSO token needs refresh and refreshes it if necessary.
	 * Uses SSO credentials from ReaderConfig to check expiry and refresh via the API.
	 */
	fun refreshSsoTokenIfNeeded() {
		val credentials = ReaderConfig.ssoCredentials
		// Called before uploads and route reloads, so the refresh is attempted before their
		// network calls start.
		if (credentials != null && SsoCredentialsUtils.shouldRefresh(credentials)) {
			val api = NorvezoApi(getApplication<Application>())
			SSOTokenRefresherWorker.refreshTokens(api, credentials)
		}
	}

	/**
	 * Reads unuploaded counts from the route DAOs and writes all upload texts and flags into
	 * syncData. Any exception is logged and swallowed, so a failure part way leaves syncData with
	 * only the fields assigned before it.
	 */
	fun updateSyncStats() {
		try {
			val route = Route.getInstance()
			val readDao = Route.getInstance().readDao
			val databaseDao = Route.getInstance().databaseDao

			val uninstalledReadsCount = readDao.distinctUnuploadedMeterCount()
			val unuploadedPhotosCount = Route.getInstance().photoDao.unuploadedPhotosCount(getApplication<Application>())

			val allowsRouteResequencing = route.isAllowResequence
			// Reads count as uploadable when unuploaded meters exist, or when resequencing is
			// allowed and the database DAO reports pending data; only uploadAllEnabled uses this
			// result.
			val canUploadReads = hasSomethingToUploadOtherThanPhotos(allowsRouteResequencing, uninstalledReadsCount, databaseDao)
			val canUploadPhotos = unuploadedPhotosCount > 0

			val enumCounter = Route.getUnfilteredRouteItems().counters.byCollectionMethod
			val allWirelessMethods = CollectionMethod.collectionMethods.filter { it.isWireless }.toTypedArray()
			val allSelnoTecCount = enumCounter.count(*allWirelessMethods)
			// Counts items not collected by a wireless method; with 120 items in total and 45
			// wireless, this is 75.
			val allOtherReadCount = enumCounter.total() - allSelnoTecCount

			// Lingering replacement photos are deleted before the count below, so they cannot hold
			// back the photo upload.
			route.photoDao.deleteLingeringReplacementPhotos()
			val unuploadedMeterPhotoCount = route.photoDao.getUnuploadedMeterPhotoCountForUnuploadedNewOrReplacedMeters(ReaderApplication.getAppContext())

			val uploadPhotosInfo: String
			// Any unuploaded photo for a new or replaced meter blocks photo upload. The info text
			// explains why, and uploadPhotosEnabled stays false.
			if (unuploadedMeterPhotoCount > 0) {
				uploadPhotosInfo = ResourceUtils.getString(R.string.sync_cant_upload_photos_due_to_replacements)
			} else {
				uploadPhotosInfo = ResourceUtils.getQuantityString(R.plurals.photo_count, unuploadedPhotosCount, unuploadedPhotosCount)
			}

			syncData.run {
				uploadReadsInfo = ResourceUtils.getQuantityString(R.plurals.reading_count, uninstalledReadsCount, uninstalledReadsCount)
				uploadReadsEnabled = uninstalledReadsCount > 0
				this.uploadPhotosInfo = uploadPhotosInfo
				uploadPhotosEnabled = unuploadedPhotosCount > 0 && unuploadedMeterPhotoCount == 0
				// Upload-all uses the wider reads test. It can therefore be enabled while
				// uploadReadsEnabled is false, for example when only resequencing data is pending.
				uploadAllEnabled = (canUploadReads || canUploadPhotos)

				val fmt = Conversion.SHORT_DT.withZone(route.networkTimeZone)
				reloadRouteInfo = ResourceUtils.getString(R.string.sync_route_last_downloaded_format, fmt.print(route.timestamp))
				switchRouteInfo = StringUtils2.format(ResourceUtils.getString(R.string.sync_switch_route_format), allOtherReadCount, allSelnoTecCount)

				// Controls whether the recover-photos row is shown; its count comes separately
				// from updateStrandedPhotoCount.
				recoverPhotosVisible = route.recoverStrandedPhotos()
			}
		} catch (e: Exception) {
			log4.error("Error updating stats", e)
		}
	}

	fun updateStrandedPhotoCount() {
		try {
			// When no route instance is returned, nothing is counted and the cached count stays as
			// it was.
			val route = Route.getInstanceOrNullWhenLoading()
			if (route != null) {
				// Counts captured photos against the route's stranded cutoff and caches the number
				// for refreshStrandedPhotoCountAsync.
				val uploadedPhotosCount = route.photoDao.strandedCapturedPhotoCount(getApplication<Application>(), route.strandedPhotoCutoffMillis())
				strandedPhotoCount = uploadedPhotosCount

				syncData.run {
					recoverPhotosInfo = ResourceUtils.getQuantityString(R.plurals.photo_count, uploadedPhotosCount, uploadedPhotosCount)
					recoverPhotosEnabled = uploadedPhotosCount > 0
				}
			}
		} catch (e: Exception) {
			log4.error("Error counting stranded photos", e)
		}
	}

	fun clearError() {
		// postValue lets this be called from any thread.
		actionDisplayErrorLive.postValue(null)
	}

	/**
	 * Waits for the upload job through enqueueAndWait, and every shown caller runs it inside a
	 * RouteSyncTaskRunner command. It returns false with no upload when no network is found, and
	 * false after posting the error when the job fails. Stats are recomputed on both success and
	 * failure.
	 */
	fun uploadReadsAndPhotos(uploadReads: Boolean, uploadPhotos: Boolean): Boolean {
		if (!NetworkConnectivityHelper.isNetworkAvailable()) {
			actionDisplayErrorLive.postValue(ErrorMessage.fromResource(R.string.app_name, R.string.sync_upload_reads_network_error))
			return false
		}

		// Check if SSO token needs refresh before uploading
		refreshSsoTokenIfNeeded()

		val job = UploadJob().apply {
			this.uploadReads = uploadReads
			this.uploadPhotos = uploadPhotos
		}
		try {
			job.enqueueAndWait()
			updateSyncStats()
			return true
		} catch (e: Exception) {
			// An ExecutionException wraps the real failure, so its cause is reported instead.
			if (e is ExecutionException) {
				postExceptionError(e.cause as Exception)
			} else {
				postExceptionError(e)
			}
			updateSyncStats()
			return false
		}
	}

	fun diagnosticUploadForSupport() {
		if (!NetworkConnectivityHelper.isNetworkAvailable()) {
			actionDisplayErrorLive.postValue(ErrorMessage.fromResource(R.string.app_name, R.string.sync_upload_reads_network_error))
			return
		}
		val route = Route.getInstance()
		// The current route's network code is passed to the diagnostic job.
		val currentServerForDiagnosticPurposes = route.getNetworkCode()
		val diagnosticUploadJob = DiagnosticUploadJob(currentServerForDiagnosticPurposes)
		diagnosticUploadJob.enqueue().then {
		}.catch_ {
		}
		// The toast is shown as soon as the job is enqueued, not when the upload finishes.
		val msg = ResourceUtils.getString(R.string.sync_diagnostic_reads_enqueued) + "\n" + ResourceUtils.getString(R.string.sync_diagnostic_ticket_warning)
		Toast.makeText(ReaderApplication.getAppContext(), msg, Toast.LENGTH_LONG).show()
	}

	// Used to display action errors from asynchronous actions
	fun displayMessage(errorMessage: ErrorMessage) {
		runOnUIThread { actionDisplayErrorLive.postValue(errorMessage) }
	}

	fun postExceptionError(e: Exception) {
		val message = e.message
		// The 401 check reads the message text and runs before the NorvezoError branch. A
		// NorvezoError whose message holds "401" is therefore reported as Unauthorised, not with
		// its own response code.
		if (message != null && message.contains("401")) {
			actionDisplayErrorLive.postValue(ErrorMessage.fromException(e, R.string.sync_upload_reads_network_error, HttpResponseCodes.Unauthorised_401.code))
		} else if (e is NorvezoError) {
			val te: NorvezoError = e
			// This one server message gets its own error whose callback calls
			// goToPhotosPageActivity.
			if (te.message?.contains("No matching serial for photo upload on web") == true) {
				actionDisplayErrorLive.postValue(ErrorMessage(
					"No matching serial for photo upload on web",
					"No matching serial on web for some photos. Edit serial or delete photo, and try sync again.",
					{
						goToPhotosPageActivity()
					}
				))
			} else {
				// Other server errors carry the response code from getErrorResponse.
				actionDisplayErrorLive.postValue(ErrorMessage.fromException(e, R.string.sync_upload_reads_network_error, te.getErrorResponse().code))
			}
		} else {
			actionDisplayErrorLive.postValue(ErrorMessage.fromException(e, R.string.sync_upload_reads_network_error))
		}
	}

	fun postPhotoCountError(nonUploadableCount: Int) {
		// nonUploadableCount is formatted into the message text.
		actionDisplayErrorLive.postValue(ErrorMessage.fromTitleAndText(
			ResourceUtils.getString(R.string.sync_cant_upload_photos_title),
			StringUtils2.format(ResourceUtils.getString(R.string.sync_cant_upload_photos_message), nonUploadableCount)
		))
	}

	fun goToOfflineModeActivity() {
		// Uses value rather than postValue, so it must be called on the main thread, as LiveData
		// requires for setValue.
		offlineActivityLive.value = true
	}

	fun goToPhotosPageActivity() {
		// Also reached from the serial-mismatch error callback; like the other value setters, it
		// needs the main thread.
		photosActivityLive.value = true
	}

	/**
	 * With 0 unuploaded meters and resequencing allowed, the result is
	 * databaseDao.hasSomethingToUpload(false). With 0 meters and no resequencing, it returns false
	 * without touching the DAO.
	 */
	fun hasSomethingToUploadOtherThanPhotos(allowedResequence: Boolean, unuploadedMeterCount: Int, databaseDao: DatabaseDao): Boolean {
		if (unuploadedMeterCount > 0) {
			return true
		} else if (allowedResequence) {
			return databaseDao.hasSomethingToUpload(false)
		} else {
			return false
		}
	}

	fun isIdle(): Boolean {
		return !RouteSyncTaskRunner.isLocked()
	}

	fun logPhotoDeletionResult(approved: Boolean) {
		// The pending list is cleared before the task starts, so a repeated call finds it empty
		// and returns at once.
		val deletedUris = pendingPhotoDeletionUris
		pendingPhotoDeletionUris = emptyList()
		if (deletedUris.isEmpty()) {
			return
		}
		// The task logs the removals, then refreshes stats through processStatsAsync.
		BackgroundTask.startNonUIBlockingTask(MediaDeleteRequestTask(deletedUris, this, approved), null)
	}

	fun processStatsAsync() {
		BackgroundTask.startNonUIBlockingTask({
			updateSyncStats()
		}, null)
	}

	fun refreshStrandedPhotoCountAsync(force: Boolean = false) {
		val route = Route.getInstanceOrNullWhenLoading()
		// Counts only when the route recovers stranded photos and either force is true or no count
		// has been cached yet.
		if (route != null && route.recoverStrandedPhotos() && (force || strandedPhotoCount == null)) {
			BackgroundTask.startNonUIBlockingTask({
				updateStrandedPhotoCount()
			}, null)
		}
	}

	fun requestCancellationOfCurrentTask() {
		// Launched in viewModelScope, so the request never runs if the view model has already been
		// cleared.
		viewModelScope.launch {
			RouteSyncTaskRunner.requestCancellation()
		}
	}

	fun runClearReadsCommand() {
		// The command itself only logs; when send returns false, a warning is the only effect.
		if (!RouteSyncTaskRunner.send(this, {
					log4.info("In clear reads")
		})) {
			log4.warn("Did not send command from UI request: Clear Reads")
		}
	}

	fun runRecoverStrandedPhotosCommand() {
		// Both flags must be set: visibility comes from updateSyncStats and enablement from
		// updateStrandedPhotoCount.
		if (syncData.recoverPhotosVisible && syncData.recoverPhotosEnabled) {
			if (!RouteSyncTaskRunner.send(this, {
					// Read before the DAO call so the log line below can compare it with the value
					// read afterwards.
					val oldTime = ReaderConfig.lastRecoverStrandedPhotosTimestamp
					val route = Route.getInstance()
					val uploadedPhotosCount = route.photoDao.increaseStrandedCapturedPhotoQueuedCount(
						getApplication<Application>(), oldTime, route.strandedPhotoCutoffMillis(), System.currentTimeMillis())
					// actionDisplayError.value is set directly, so the result is switched to the
					// UI thread first.
					runOnUIThread {
						if (uploadedPhotosCount == 0) {
							actionDisplayError.value = ErrorMessage.fromResource(R.string.sync_recovered_zero_photos)
						} else {
							actionDisplayError.value = ErrorMessage.fromText(ResourceUtils.getString(R.string.sync_recovered_photos_success, uploadedPhotosCount))
							log4.info("Recovered {} stranded photos. Old last time: {}, new last time: {}", uploadedPhotosCount, oldTime, ReaderConfig.lastRecoverStrandedPhotosTimestamp)
						}
					}
			})) {
				log4.warn("Did not send command from UI request: Recover Photos")
			}
		}
	}

	fun runReloadRouteCommand(useLegacySync: Boolean) {
		// Set with value on the calling thread, so the progress state shows before the reload is
		// queued.
		cancellableTaskRunningLive.value = true
		val reloadTask = ReloadRouteJob()
		// With CoroutineStart.LAZY the body does not run at launch, only once the job is started;
		// the job is handed to RouteSyncTaskRunner inside ReloadRouteSyncTask below.
		val reloadRouteTask = viewModelScope.launch(start = CoroutineStart.LAZY) {
			try {
				if (!NetworkConnectivityHelper.isNetworkAvailable()) {
					actionDisplayErrorLive.postValue(ErrorMessage.fromResource(R.string.app_name, R.string.sync_reload_route_failed))
					// The early return skips the final postValue(false), so the flag is reset
					// here.
					cancellableTaskRunningLive.postValue(false)
					return@launch
				}

				Log.user("User clicked Reload Route [cancellation enabled]")
				refreshSsoTokenIfNeeded()
				// The database timestamp lookup and the reload run on the IO dispatcher, reporting
				// progress to progressReporter.
				withContext(Dispatchers.IO) {
					val route = Route.getInstance()
					val scheduledDownloadUnixTime = AppDatabase.getNewDatabaseTimeStamp()
					reloadTask.launchReloadRoute(route, scheduledDownloadUnixTime, true, useLegacySync, progressReporter)
				}

				updateSyncStats()
				// Posts a message only when the reload ended with an empty-route scenario; a
				// normal reload posts nothing.
				setRouteReloadOrCancellationMessage(reloadTask, null)

			} catch (e: Exception) {
				var errorMsg: ErrorMessage? = null
				// Cancelling the coroutine lands here too, because CancellationException is an
				// Exception. The flags set by ReloadRouteSyncTask.cancel choose between a
				// cancelled message, a cancel-too-late message, and a plain reload failure.
				if (reloadTask.cancellationRequested && !reloadTask.finishedToCompletion) {
					log4.info("Reload cancelled requested - did not finish to completion", e)
					errorMsg = ErrorMessage(ResourceUtils.getString(R.string.cancellation_success_title), ResourceUtils.getString(R.string.cancellation_success_text))
				} else if (reloadTask.cancellationRequested && reloadTask.finishedToCompletion) {
					log4.info("Reload cancellation requested - reload completed so cancellation had no effect", e)
					errorMsg = ErrorMessage(ResourceUtils.getString(R.string.cancellation_failed_title), ResourceUtils.getString(R.string.cancellation_failed_text))
				} else {
					log4.warn("Error reloading route", e)
					errorMsg = ErrorMessage.fromException(e, R.string.sync_reload_route_failed)
				}
				// Every reload error offers uploadErrorLogs, with the exception text, as its
				// action.
				errorMsg.callback = {
					uploadErrorLogs(e.toString())
				}
				if (e is NorvezoError) {
					// Server errors also carry their response code.
					errorMsg.errorCode = e.getErrorResponse().code
				}
				actionDisplayErrorLive.postValue(errorMsg)
				actionDisplayErrorLive.postValue(errorMsg)
			}

			// Hide progress bar button
			cancellableTaskRunningLive.postValue(false)
		}

		// The runner gets the lazy job together with the ReloadRouteJob, so cancellation can reach
		// both.
		val reloadSyncTask = ReloadRouteSyncTask(reloadRouteTask, reloadTask)
		RouteSyncTaskRunner.send(this, reloadSyncTask)
	}

	private fun setRouteReloadOrCancellationMessage(reloadTask: ReloadRouteJob, exception: java.lang.Exception?) {
		val scenario = reloadTask.emptyRouteScenario
		if (scenario != null) {
			// The pending-upload result is passed to calcMessage to build the text.
			val hasSomethingToUpload = Route.getInstance().databaseDao.hasSomethingToUpload(true)

			val errorMsg = ErrorMessage.fromTitleAndText(scenario.title, scenario.calcMessage(hasSomethingToUpload))
			actionDisplayErrorLive.postValue(errorMsg)
		}
	}

	fun runSwitchRouteCommand() {
		// Switching runs goToRouteSwitchActivity as a runner command, which performs its own
		// uploads first.
		if (!RouteSyncTaskRunner.send(this, { goToRouteSwitchActivity() })) {
			log4.warn("Did not send command from UI request: Switch Route")
		}
	}

	fun runUploadAllCommand() {
		if (syncData.uploadAllEnabled) {
			if (!RouteSyncTaskRunner.send(this, { uploadReadsAndPhotos(true, true) })) {
				log4.warn("Did not send command from UI request: Upload All")
			}
		}
	}

	fun runUploadPhotosCommand() {
		if (syncData.uploadPhotosEnabled) {
			if (!RouteSyncTaskRunner.send(this, { uploadReadsAndPhotos(false, true) })) {
				log4.warn("Did not send command from UI request: Upload Photos")
			}
		}
	}

	fun runUploadReadsCommand() {
		// Accepted whenever upload-all is enabled, so reads can be sent even when only photos or
		// resequencing data are pending.
		if (syncData.uploadReadsEnabled || syncData.uploadAllEnabled) {
			if (!RouteSyncTaskRunner.send(this, { uploadReadsAndPhotos(true, false) })) {
				log4.warn("Did not send command from UI request: Upload Reads")
			}
		}
	}

	fun sendLogFiles() {
		// Needs the main thread, since it sets value.
		sendLogFilesLive.value = true
	}

	fun uploadErrorLogs(description: String) {
		if (!RouteSyncTaskRunner.send(this) {
				// The progress title is set before the network check, so it shows even when no
				// connection is found.
				progressReporter.setTitle(ResourceUtils.getString(R.string.taskdialog_uploading_logs))
				Log.user("User clicked upload error logs")
				if (!NetworkConnectivityHelper.isNetworkAvailable()) {
					actionDisplayErrorLive.postValue(ErrorMessage.fromResource(R.string.error_uploading_logs, R.string.no_internet_connection_detected))
				} else {
					var route: Route? = null
					try {
						// A route that cannot be loaded is tolerated, and the network falls back
						// to ReaderConfig.mostRecentNetwork.
						route = Route.getInstance()
					} catch (e: Exception) {
						log4.debug("Cannot load route", e)
					}
					var network = if (route != null) route.networkCode else ReaderConfig.mostRecentNetwork
					var data: String? = description
					// When no network is known at all, logs go under a fixed fallback code and are
					// prefixed with a "!No network!" marker.
					if (network == null) {
						network = "DEM1CH"
						// For a single-line description such as boom, trimIndent strips the shared
						// indent and the outer blank lines, giving !No network! with boom on the
						// next line.
						data = ("\n                !No network!\n                " + Strings.nullToEmpty(data) + "\n                ").trimIndent()
					}
					try {
						NorvezoApi(getApplication<Application>()).uploadLogs(data, network)
						// The last-sent time is updated only after a successful upload.
						lastLogSentMillis = System.currentTimeMillis()
						runOnUIThread { Toast.makeText(getApplication<Application>(), ResourceUtils.getString(R.string.log_sent), Toast.LENGTH_SHORT).show() }
					} catch (e: Exception) {
						log4.error("Something went wrong sending logs ", e)
						// Upload failures go through postExceptionError, so a message holding 401
						// is shown as unauthorised.
						postExceptionError(e)
					}
				}
			}) {
			log4.warn("Did not send command from UI request: Send Error logs")
		}
	}

	/**
	 * Logs the removed Uris from runInBackground, then refreshes stats in returnToForeground
	 * whatever the logging result was.
	 */
	private inner class MediaDeleteRequestTask(private val deletedUris: List<Uri>,
	                                           private val syncViewModel: SyncViewModel,
	                                           private val processed: Boolean) : IToBackgroundThread<Boolean> {
		override fun runInBackground(): Boolean {
			return MediaStoreDeletion.logRemovals(deletedUris, "meter_photo_delete", syncViewModel.getApplication<Application>())
		}

		override fun returnToForeground(result: Boolean) {
			processStatsAsync()
		}
	}


}
/**
 * Switch route: the reads (and the photos when the route asks for them) go up first; when the
 * server still lists networks, the sync screen is told (2) to open the route list.
 */
private fun SyncViewModel.goToRouteSwitchActivity() {
	Log.user("User clicked Switch Route")
	try {
		if (NetworkConnectivityHelper.isNetworkAvailable()) {
			// When uploadReadsAndPhotos fails, nothing more is posted here, because it has already
			// posted its own error.
			if (uploadReadsAndPhotos(true, Route.getInstance().uploadPhotosWithSwitchRoute())) {
				// An empty network list after a successful upload is reported as a failed switch;
				// otherwise 2 is posted to actionSwitchRouteLive.
				if (Authentication.getInstance(getApplication()).getNetworksSynch(getApplication(), false).isEmpty()) {
					SyncViewModel.log4.debug("No networks received on switch route")
					actionDisplayErrorLive.postValue(ErrorMessage.fromResource(R.string.switch_routes_failed_message, R.string.switch_routes_failed_title))
				} else {
					SyncViewModel.log4.debug("Switching route")
					actionSwitchRouteLive.postValue(2)
				}
			}
		} else {
			// Without a network, nothing is uploaded and only the no-network error is posted.
			actionDisplayErrorLive.postValue(ErrorMessage.fromResource(R.string.switch_routes_failed_message, R.string.no_network_title))
		}
	} catch (ex: Exception) {
		SyncViewModel.log4.error("switchRouteAction", ex)
		// Any exception, including one from the network lookup, is shown with its message, or with
		// its toString when the message is null.
		actionDisplayErrorLive.postValue(ErrorMessage.fromText(ex.message ?: ex.toString()))
	}
}
