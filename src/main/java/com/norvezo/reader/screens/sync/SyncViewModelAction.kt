/*
 * Runs the no-argument button actions of the sync screen's view model, one per actionId, with each
 * instance bound to one view model. Most actions forward straight to the view model. The
 * switch-route and stranded-photo actions check connectivity first, and they report every outcome
 * by calling postValue on the view model's LiveData fields, which LiveData allows from any thread.
 * Any actionId other than 0 through 6 runs Upload All.
 */
package com.norvezo.reader.screens.sync

import android.app.Application
import android.os.Build
import com.norvezo.common.Authentication
import com.norvezo.common.Log
import com.norvezo.common.model.dao.PhotoDao
import com.norvezo.common.model.route.Route
import com.norvezo.common.utils.ErrorMessage
import com.norvezo.common.utils.NetworkConnectivityHelper
import com.norvezo.reader.R
import com.norvezo.reader.tortetix.runtime.ContinueSessionCallback
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.db.utils.StringUtils2
import org.slf4j.Logger

/**
 * No-argument actions of [SyncViewModel], selected by [actionId].
 */
class SyncViewModelAction(
    val viewModel: SyncViewModel,
    val actionId: Int,
) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            // Action 0 only shows a not-implemented message, titled with the operation-result
            // string.
            0 -> viewModel.displayMessage(
                ErrorMessage.fromTitleAndText(
                    title = ResourceUtils.getString(R.string.error_operation_result),
                    message = ResourceUtils.getString(R.string.unimplemented_feature_message)
                )
            )
            1 -> viewModel.goToPhotosPageActivity()
            // The two booleans choose what uploadReadsAndPhotos sends, matching the logged button
            // names: (true, false) sends reads only, (false, true) photos only and (true, true)
            // both.
            2 -> {
                Log.user("User clicked Upload Reads")
                viewModel.uploadReadsAndPhotos(true, false)
            }
            3 -> {
                Log.user("User clicked Upload Photos")
                viewModel.uploadReadsAndPhotos(false, true)
            }
            // Action 4 has an empty body and returns at once.
            4 -> Unit
            // Reads are uploaded first, and photos too when uploadPhotosWithSwitchRoute says so;
            // the network list is fetched only if that upload returns true, and if it returns
            // false this action posts nothing itself.
            5 -> {
                val errorMessage = viewModel.actionDisplayErrorLive
                val log4: Logger = SyncViewModel.log4
                Log.user("User clicked Switch Route")
                try {
                    if (NetworkConnectivityHelper.isNetworkAvailable()) {

                        // Send photos first
                        if (viewModel.uploadReadsAndPhotos(
                                true,
                                Route.getInstance().uploadPhotosWithSwitchRoute()
                            )
                        ) {
                            // Test we can switch route
                            if (Authentication.getInstance(viewModel.getApplication())
                                    .getNetworksSynch(viewModel.getApplication(), false).isEmpty()
                            ) {
                                // An empty network list counts as a failed switch, so the error
                                // carries a ContinueSessionCallback and nothing is posted to
                                // actionSwitchRouteLive.
                                log4.debug("No networks received on switch route")
                                val error = ErrorMessage.fromResource(
                                    titleResId = R.string.switch_routes_failed_title,
                                    messageResId = R.string.switch_routes_failed_message
                                )
                                error.callback = ContinueSessionCallback(18)
                                errorMessage.postValue(error)
                            } else {
                                log4.debug("Switching route")
                                // This is the only path that posts to actionSwitchRouteLive, and
                                // its observers receive the value 2.
                                viewModel.actionSwitchRouteLive.postValue(2)
                            }
                        }
                    } else {
                        log4.debug("No network access")
                        errorMessage.postValue(
                            ErrorMessage.fromResource(
                                titleResId = R.string.no_network_title,
                                messageResId = R.string.switch_routes_failed_message
                            )
                        )
                    }
                } catch (ex: Exception) {
                    // Exceptions from the upload or from the network fetch end here; the message
                    // is shown, or toString when the message is null.
                    log4.error("switchRouteAction", ex)
                    errorMessage.postValue(ErrorMessage.fromText(ex.message ?: ex.toString()))
                }
            }
            // Recovers stranded photos: it finds captured photos selected by the route's cutoff,
            // uploads them, reports how many there were, and then asks for the uploaded files to
            // be deleted from MediaStore.
            6 -> {
                val log4: Logger = SyncViewModel.log4
                val deletePhotoUris = viewModel.actionDeletePhotoUrisLive
                Log.user("User clicked Recover Photos")

                if (!NetworkConnectivityHelper.isNetworkAvailable()) {
                    viewModel.actionDisplayErrorLive.postValue(
                        ErrorMessage.fromResource(
                            R.string.no_network_title,
                            R.string.no_network_strandedphotos_msg
                        )
                    )
                } else {
                    // The SSO token is refreshed before any upload, and only on the
                    // network-available path.
                    viewModel.refreshSsoTokenIfNeeded()

                    val route = Route.getInstance()
                    val application = viewModel.getApplication<Application>()
                    // This list is declared outside the try so the finally block can still read
                    // the collected paths after an exception.
                    val uploadedPaths = mutableListOf<String>()
                    try {
                        val cutoffMillis = route.strandedPhotoCutoffMillis()
                        val strandedPhotos =
                            route.photoDao.getStrandedCapturedPhotos(application, cutoffMillis)
                        // The early return skips updateSyncStats but still runs finally, where
                        // uploadedPaths is empty, so no deletion is requested.
                        if (strandedPhotos.isEmpty()) {
                            viewModel.actionDisplayErrorLive.postValue(
                                ErrorMessage.fromTitleAndText(
                                    ResourceUtils.getString(R.string.strandedphotos_title),
                                    ResourceUtils.getString(R.string.no_stranded_photos_msg)
                                )
                            )
                            // Nothing to recover: the sync stats are left untouched
                            return
                        }
                        route.photoDao.uploadPhotos(
                            application,
                            route.networkCode,
                            strandedPhotos,
                            uploadedPaths
                        )
                        // updateStrandedPhotoCount runs here on success and again in the catch
                        // block, so it is called whichever way the upload ends.
                        viewModel.updateStrandedPhotoCount()
                        // The count in the message is the number of stranded photos found, not the
                        // length of uploadedPaths; for example, 5 found photos format the message
                        // with 5.
                        viewModel.actionDisplayErrorLive.postValue(
                            ErrorMessage.fromTitleAndText(
                                ResourceUtils.getString(R.string.strandedphotos_title),
                                StringUtils2.format(
                                    ResourceUtils.getString(R.string.strandedphotos_uploaded_msg),
                                    strandedPhotos.size
                                )
                            )
                        )
                    } catch (ex: Exception) {
                        log4.error("Stranded photo recovery failed", ex)
                        viewModel.postExceptionError(ex)
                        viewModel.updateStrandedPhotoCount()
                    } finally {
                        // Ask to delete whatever was uploaded, even when the recovery stopped early
                        if (uploadedPaths.isNotEmpty()) {
                            // MediaStore URIs are looked up only on API 30 (VERSION_CODES.R) and
                            // above; on older versions the list is empty and control goes to the
                            // warning branch.
                            val uris = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                                PhotoDao.mediaStoreUrisForPaths(application, uploadedPaths)
                            else
                                emptyList()

                            if (uris.isNotEmpty()) {
                                // A separate copy of the paths is kept in the view model alongside
                                // the posted URIs, and it is set before the post.
                                viewModel.pendingPhotoDeletionUris = ArrayList(uploadedPaths)
                                deletePhotoUris.postValue(uris)
                            } else {
                                log4.warn("Cannot ask to delete " + uploadedPaths.size + " uploaded photos, no MediaStore entries")
                                // With no URIs found, the number of uploaded paths is reported
                                // instead; for example, 3 uploaded photos without MediaStore
                                // entries pass 3.
                                viewModel.postPhotoCountError(uploadedPaths.size)
                            }
                        }
                    }

                    // Sync stats are refreshed after success and after a caught exception, but not
                    // after the empty-list return above.
                    viewModel.updateSyncStats()
                }
            }
            else -> {
                // Every actionId outside 0 to 6 lands here and uploads both reads and photos.
                Log.user("User clicked Upload All")
                viewModel.uploadReadsAndPhotos(true, true)
            }
        }
    }
}
