/*
 * Runs as a background callable for KeyRequestActivity: gathers the MIUs of requests still
 * PENDING, pads them and hands them to NorvezoApi in one call. The Boolean result is true only
 * when that call reports success; every other path shows a dialog or snackbar and returns false.
 * Item statuses are not changed here.
 */
package com.norvezo.reader.screens.offlinemode

import app.snackbar.SnackBarPopups
import com.norvezo.common.remote.NorvezoApi
import com.norvezo.common.ui.ProgressReporter
import com.norvezo.common.ui.async.BackgroundTask
import com.norvezo.common.ui.notifications.NotificationType
import com.norvezo.reader.ErrorDialogFragment
import com.norvezo.reader.R
import org.apache.commons.lang3.StringUtils

// Requests keys for all pending MIUs; alerts the user when nothing is pending or the request fails
class UploadKeysTask(
    private val activity: KeyRequestActivity
) : BackgroundTask.CallableTask<Boolean> {

    override fun call(reporter: ProgressReporter): Boolean {
        val it = activity
        return try {
            val api = NorvezoApi(it.context)
            // Each MIU is left-padded with zeros to eight characters, so "12345" becomes
            // "00012345"; longer MIUs pass unchanged.
            val toUpload = it.keyItems.filter { item ->
                item.status == KeyStatus.PENDING
            }.map { item ->
                StringUtils.leftPad(
                    item.miu,
                    8,
                    "0"
                )
            }

            when {
                toUpload.isNotEmpty() -> {

                    if (api.loadMiuKeysToDatabase(
                            toUpload
                        )
                    )
                        true
                    else {
                        // A false result from the API shows the generic key request error dialog.
                        val msg = it.getString(
                            R.string.keyrequest_errors
                        )
                        ErrorDialogFragment.newInstance(msg).show(
                            it.supportFragmentManager,
                            "error"
                        )
                        false
                    }
                }

                else -> {
                    // Nothing pending is reported as a short info message, not as an error.
                    SnackBarPopups.displayTempInfo(
                        it.snackbarManager,
                        it.getString(
                            R.string.no_pending_keys_to_request
                        ),
                        NotificationType.ADD_MIU
                    )

                    false
                }
            }
        } catch (e: Exception) {
            // Any exception, including one from the API constructor, shows the error text followed
            // by the exception's text, is logged, and yields false.
            ErrorDialogFragment.newInstance(
                it.getString(R.string.keyrequest_errors) + e
            ).show(
                it.supportFragmentManager,
                "error"
            )
            KeyRequestActivity.logger.error("Key Request error$e")
            false
        }
    }
}
