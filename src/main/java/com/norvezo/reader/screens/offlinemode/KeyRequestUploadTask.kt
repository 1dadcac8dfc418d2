/*
 * Runs as a background task that uploads the activity's pending MIU identifiers through the remote
 * API and reports the outcome to the user. An empty pending list shows a temporary snackbar and
 * returns false. If the API rejects the upload, it shows an error dialog and returns false. Only
 * after a successful load does it ask the activity to remove the found MIUs.
 */
package com.norvezo.reader.screens.offlinemode

import com.norvezo.common.remote.NorvezoApi
import com.norvezo.common.ui.ProgressReporter
import com.norvezo.common.ui.async.BackgroundTask
import com.norvezo.common.ui.notifications.NotificationType
import com.norvezo.reader.ErrorDialogFragment
import com.norvezo.reader.R
import org.apache.commons.lang3.StringUtils
import app.snackbar.SnackBarPopups as PopupDisplayHelper

class KeyRequestUploadTask(private val activity: KeyRequestActivity) : BackgroundTask.CallableTask {
	override fun call(reporter: ProgressReporter): Boolean {
		try {
			val api = NorvezoApi(activity.context)
			if (activity.pendingMius.size > 0) {
				// Left-pads each identifier with zeros to eight characters, so "1234" becomes
				// "00001234"; longer values are left as they are.
				val trimmedMius = activity.pendingMius.map { StringUtils.leftPad(it, 8, "0") }
				if (!api.loadMiuKeysToDatabase(trimmedMius)) {
					ErrorDialogFragment.newInstance(activity.getString(R.string.key_request_norvezo_error))
						.show(activity.supportFragmentManager, "error")
					return false
				}
				activity.removeFoundMIUs()
			} else {
				PopupDisplayHelper.displayTempInfo(
					activity.snackbarManager,
					activity.getString(R.string.key_request_no_miu_added),
					NotificationType.ADD_MIU
				)
				return false
			}
		} catch (e: Exception) {
			ErrorDialogFragment.newInstance(activity.getString(R.string.key_request_norvezo_error) + e)
				.show(activity.supportFragmentManager, "error")
			KeyRequestActivity.logger.error("Key Request error$e")
		}
		return true
	}
}
