/*
 * Background job that uploads pending readings, photos, or both for the current route. run checks
 * what is pending, pings the server with the stored credentials when a loaded route has a network
 * code, then starts the read and photo commands asynchronously and blocks until both finish.
 * Callers set uploadReads and uploadPhotos before the job runs, and the notification text follows
 * those flags.
 */
package com.norvezo.common.upload

import com.norvezo.common.Authentication
import com.norvezo.common.R
import com.norvezo.common.command.CommandUtils
import com.norvezo.common.model.route.Route
import com.norvezo.common.remote.NorvezoApi
import com.norvezo.common.services.Job
import com.norvezo.common.services.NorvezoJobService
import com.norvezo.reader.db.utils.ResourceUtils
import org.apache.commons.lang3.time.StopWatch
import org.slf4j.LoggerFactory
import java.util.concurrent.Future

class UploadJob : Job() {
    var networkCode: String? = null
    var uploadPhotos = false
    var uploadReads = false
    /**
     * When both flags are false, the text still reads as uploading photos, because that is the
     * final else branch.
     */
    override val notificationText: String
        get() = ResourceUtils.getString(
            if (uploadReads && uploadPhotos) R.string.uploading_readings_and_photos
            else if (uploadReads) R.string.uploading_readings
            else R.string.uploading_photos
        )

    override fun run(service: NorvezoJobService) {
        // The companion lock serialises every UploadJob in the process, so two upload runs never
        // overlap.
        synchronized(lock) {
            val watch = StopWatch.createStarted()
            val api = NorvezoApi(service)
            val authentication = Authentication.getInstance()
            // A null route, which means it is still loading, makes the whole run a no-op.
            val route = Route.getInstanceOrNullWhenLoading()

            if (route != null) {
                val networkCode = route.networkCode

                val containsPhotos = uploadPhotos && route.photoDao.hasPhotosToUpload(service)
                val containsReads = uploadReads && route.databaseDao.hasSomethingToUpload(false)

                // Returns early when nothing selected is pending, for example when uploadReads is
                // true but no reads are queued and uploadPhotos is false.
                if (!containsPhotos && !containsReads) return

                // Ping only when a loaded route has a network code
                if (Route.isLoaded() && Route.getInstance().networkCode != null) {
                    if (networkCode == "unit-test-network" && NorvezoApi.TESTING_BASE_URL == null) {
                        return
                    }
                    api.ping(authentication.username, authentication.password, networkCode, null, authentication.ssoToken)
                }
                var readFuture: Future<*>? = null
                var photoFuture: Future<*>? = null

                if (containsReads) {
                    readFuture = CommandUtils.startAsync(UploadReadsCommand(networkCode))
                }

                if (containsPhotos) {
                    photoFuture = CommandUtils.startAsync(UploadPhotosCommand(networkCode))
                }
                // Both commands run concurrently. get() waits for each and rethrows any failure
                // wrapped in an ExecutionException.
                readFuture?.get()
                photoFuture?.get()

                log.debug("UploadJob took $watch")
            }
        }
    }

    companion object {
        private val log = LoggerFactory.getLogger(UploadJob::class.java)
        private val lock = Object()
    }
}
