/*
 * Performs a fragment's progress-tracking dialog and button actions, picking one by the index
 * fixed at construction.
 */
package com.norvezo.reader.screens.progresstracking

import com.norvezo.common.ProgressLoggingEvents

class FragmentDialogActions(
    private val fragment: ProgressTrackingFragment,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> fragment.viewModel.showDialog = false
            1 -> {
                fragment.log.debug("Saving ONSITE tracking event for mid: ")
                fragment.viewModel.showDialog = false
                fragment.recordProgressEvent(fragment.meter!!, ProgressLoggingEvents.ONSITE)
            }
            2 -> fragment.viewModel.showErrorDialog = false
            // The callback given to storeProgressEvent has index 4. When invoked, it reaches the
            // else branch and reopens the dialog.
            3 -> fragment.storeProgressEvent(FragmentDialogActions(fragment, 4))
            else -> fragment.viewModel.showDialog = true
        }
    }
}
