package com.norvezo.reader.screens.progresstracking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.norvezo.reader.R

class FragmentContentComposable(
    private val fragment: ProgressTrackingFragment,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Every meter!! throws if the fragment's meter is null when this composes.
        val accountName = fragment.meter!!.accountName.orEmpty()
        val accountAddress = fragment.meter!!.propertyAddress ?: fragment.meter!!.accountAddress ?: ""
        val accountPostcode = fragment.meter!!.addressPostcode.orEmpty()
        val scheduleTime = fragment.meter!!.extendedMeterData.scheduleTimeFormatted
        val customerPhoneNumber = fragment.meter!!.phoneNumberFormatted
        // Here the contact name comes from scheduledRoutePurpose, which may be null, giving an
        // empty string.
        val contactName = fragment.scheduledRoutePurpose?.name.orEmpty()
        val extraInfo = fragment.meter!!.extendedMeterData.progressTrackingExtraInfo.orEmpty()
        val extraComments = fragment.meter!!.requestComments.orEmpty()
        val accountNotes = fragment.meter!!.comment.orEmpty()
        // Only a null gpsLocation is replaced by "" because the string resource is never null.
        val gpsLocation = if (fragment.meter!!.hasGps) {
            fragment.meter!!.gpsLocation
        } else {
            stringResource(R.string.no_location_available)
        } ?: ""

        val buttonTextState = fragment.viewModel.buttonTextState
        val warningTextState = fragment.viewModel.warningTextState
        val showWarning = fragment.viewModel.showWarning
        val showDialog = fragment.viewModel.showDialog
        val errorDialogTextState = fragment.viewModel.errorDialogTextState
        val showErrorDialog = fragment.viewModel.showErrorDialog
        val tooltipToShow = fragment.viewModel.tooltipToShow
        val mapContent = FragmentMapContent(fragment)
        // Index 1 selects the tooltip branch, which returns Unit, so the unchecked cast to
        // (TooltipType) -> Unit holds at runtime.
        @Suppress("UNCHECKED_CAST")
        val mapAndTooltipCallback = remember(fragment) {
            FragmentMapAndTooltipHandler(fragment, 1)
        } as (ProgressTrackingActivity.TooltipType) -> Unit

        ProgressTracking(
            accountName = accountName,
            accountAddress = accountAddress,
            accountPostcode = accountPostcode,
            scheduleTime = scheduleTime,
            customerPhoneNumber = customerPhoneNumber,
            contactName = contactName,
            extraInfo = extraInfo,
            extraComments = extraComments,
            accountNotes = accountNotes,
            gpsLocation = gpsLocation,
            buttonTextState = buttonTextState,
            warningTextState = warningTextState,
            showWarning = showWarning,
            errorDialogTextState = errorDialogTextState,
            showErrorDialog = showErrorDialog,
            showDialog = showDialog,
            mapContent = mapContent,
            tooltipToShow = tooltipToShow,
            showToolTip = mapAndTooltipCallback,
            dismissDialog = remember(fragment) { FragmentDialogActions(fragment, 0) },
            markMeterAsOnSite = remember(fragment) { FragmentDialogActions(fragment, 1) },
            dismissErrorDialog = remember(fragment) { FragmentDialogActions(fragment, 2) },
            retryStoringEvent = remember(fragment) { FragmentDialogActions(fragment, 3) },
        )
    }
}
