package com.norvezo.reader.screens.meterlist

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import com.norvezo.reader.screens.garsarel.garsarel.GarsaRelViewModel

/*
    If we are a two-pane splitView, then we need to:
    1. When getting liveDialog events which are not handled by the MDVM, forward them on to the MLVM.
    2. catch any dialogs which are already shown, and clear them before closing/destroying activity
 */
class TwoPaneViewModelAdapter(
    val activity: MeterListActivity,
    val garsaRelViewModel: GarsaRelViewModel,
    val meterListViewModel: MeterListViewModel,
) {
    fun clearDialogData() {
        garsaRelViewModel.blurMeterDetails.value = false
    }

    fun liveDialogSubscription() {
        // Dialogs are moved to the list view model. The detail
        // model then closes its own copy so it is not shown twice.
        garsaRelViewModel.liveDialog.observe(activity) { liveDialog ->
            if (liveDialog != null) {
                meterListViewModel.liveDialog.value = liveDialog
                garsaRelViewModel.closeDialog()
            }
        }
    }

    fun onDestroy() {
        garsaRelViewModel.apply {
            blurMeterDetails.value = false
            closeDialog()
            dialog = null
        }
        meterListViewModel.apply {
            closeDialog()
            dialog = null
        }
        // Releases any orientation lock on the activity.
        activity.requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
    }
}
