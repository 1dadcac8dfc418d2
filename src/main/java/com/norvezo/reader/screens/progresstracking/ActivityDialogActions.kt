/*
 * Runs one of several progress-tracking screen actions on an activity, chosen by the index given
 * at construction.
 */
package com.norvezo.reader.screens.progresstracking

import com.norvezo.common.ProgressLoggingEvents

class ActivityDialogActions(
    private val activity: ProgressTrackingActivity,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> activity.onBackPressed()
            1 -> activity.viewModel.showDialog = false
            2 -> {
                activity.logger.debug("Saving ONSITE tracking event for mid: ")
                activity.viewModel.showDialog = false
                activity.saveProgressEvent(activity.meter!!, ProgressLoggingEvents.ONSITE)
            }
            3 -> activity.viewModel.showErrorDialog = false
            // Gives storeProgressEvent an instance with index 5. When invoked, that instance falls
            // to the else branch and sets showDialog back to true.
            4 -> activity.storeProgressEvent(ActivityDialogActions(activity, 5))
            else -> activity.viewModel.showDialog = true
        }
    }
}
