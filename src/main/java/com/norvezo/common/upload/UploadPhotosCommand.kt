/*
 * Uploads the current route's photos through its photo DAO, using the given network code or, when
 * that is null, the route's own.
 */
package com.norvezo.common.upload

import com.norvezo.common.ReaderApplication
import com.norvezo.common.command.ICommand
import com.norvezo.common.model.route.Route
import org.slf4j.LoggerFactory

class UploadPhotosCommand(val networkCode: String?) :
    ICommand {
    @Volatile
    private var running = false

    override fun run() {
        // The companion lock is shared by all instances, so photo uploads run one at a time.
        synchronized(lock) {
            try {
                running = true

                val networkCodeToUse = networkCode ?: Route.getInstance().networkCode
                val photoDao = Route.getInstance().photoDao
                photoDao.uploadPhotos(
                    ReaderApplication.getAppContext(),
                    networkCodeToUse
                )
            } catch (ex: Exception) {
                // Errors are logged and rethrown so the caller's Future sees the failure, and
                // finally clears running either way.
                log.error("Unexpected error.", ex)
                throw ex
            } finally {
                running = false
            }
        }
    }

    companion object {
        private val log = LoggerFactory.getLogger(UploadPhotosCommand::class.java)
        private val lock = Object()
    }
}
