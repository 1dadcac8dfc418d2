/*
 * Asks ProviderInstaller to bring the security provider up to date through Google Play services
 * and reports the outcome to WorkManager. Either Play services exception ends the run as a
 * failure. Only the repairable case shows the user a system notification; the unavailable case is
 * just logged.
 */
package com.norvezo.common.services.workmanager

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException

import org.slf4j.Logger
import org.slf4j.LoggerFactory

import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.security.ProviderInstaller

/**
 * Checks that Google Play services and its security provider are up to date, notifying the user
 * when an update is needed.
 */
class GooglePlayServicesWorker(context: Context, val params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        try {
            log.debug("Checking if Google Play services need updating")
            // installIfNeeded blocks until it finishes, so it belongs on the worker's background
            // thread, not the main thread.
            ProviderInstaller.installIfNeeded(applicationContext)
        } catch (ex: GooglePlayServicesRepairableException) {
            log.debug("Google Play services need to be updated")

            GoogleApiAvailability
                .getInstance()
                .showErrorNotification(applicationContext, ex.connectionStatusCode) // advises users to update
            return Result.failure()
        } catch (ex: GooglePlayServicesNotAvailableException) {
            log.debug("We are unable to install up to date Provider")
            return Result.failure()
        }

        return Result.success()
    }

    companion object {
        val log: Logger = LoggerFactory.getLogger(GooglePlayServicesWorker::class.java)
    }
}
