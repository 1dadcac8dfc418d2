/*
 * Builds the progress-tracking screen for an activity. On each composition it reads display text
 * from the activity's meter and the optional contact, and dialog, warning, button and tooltip
 * state from the activity's view model, then passes all of it to ProgressTracking with a map slot
 * and callbacks. Every meter read asserts non-null, so the meter must be set before this runs.
 * Callbacks are wrapped in remember keyed on the activity, so they keep their identity until the
 * activity instance changes.
 */
package com.norvezo.reader.screens.progresstracking

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvezo.reader.R
import app.db.ScheduledRoutePurpose

class ActivityContentComposable(
    private val activity: ProgressTrackingActivity,
    private val contact: ScheduledRoutePurpose?,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(it: PaddingValues) {
        val accountName = activity.meter!!.accountName.orEmpty()
        // A null property address falls back to the account address, and with both null the field
        // is empty.
        val accountAddress = activity.meter!!.propertyAddress ?: activity.meter!!.accountAddress ?: ""
        val accountPostcode = activity.meter!!.addressPostcode.orEmpty()
        val scheduleTime = activity.meter!!.extendedMeterData.scheduleTimeFormatted
        val customerPhoneNumber = activity.meter!!.phoneNumberFormatted
        val contactName = contact?.name.orEmpty()
        val extraInfo = activity.meter!!.extendedMeterData.progressTrackingExtraInfo.orEmpty()
        val extraComments = activity.meter!!.requestComments.orEmpty()
        val accountNotes = activity.meter!!.comment.orEmpty()
        // With GPS the stored location is used, and a null one still becomes empty through the
        // trailing elvis. Without GPS a localized no-location message is shown.
        val gpsLocation = if (activity.meter!!.hasGps) {
            activity.meter!!.gpsLocation
        } else {
            stringResource(R.string.no_location_available)
        } ?: ""

        val buttonTextState = activity.viewModel.buttonTextState
        val warningTextState = activity.viewModel.warningTextState
        val showWarning = activity.viewModel.showWarning
        val showDialog = activity.viewModel.showDialog
        val errorDialogTextState = activity.viewModel.errorDialogTextState
        val showErrorDialog = activity.viewModel.showErrorDialog
        val tooltipToShow = activity.viewModel.tooltipToShow
        val mapContent: @Composable () -> Unit = { activity.MeterMapFragment() }
        // At runtime the cast only checks that the object is a one-argument function. The
        // TooltipType parameter is not verified until the call.
        @Suppress("UNCHECKED_CAST")
        val mapAndTooltipCallback = remember(activity) {
            ProgressTrackingLambda(activity, 1)
        } as (ProgressTrackingActivity.TooltipType) -> Unit

        // Arguments go by ProgressTracking's parameter names, so the account name fills
        // meterNumber and the contact name fills currentReading.
        ProgressTracking(
            meterNumber = accountName,
            meterType = accountAddress,
            serviceAddress = accountPostcode,
            registerLabel = scheduleTime,
            previousReading = customerPhoneNumber,
            currentReading = contactName,
            progressTrackingExtraInfo = extraInfo,
            requestComments = extraComments,
            meterComment = accountNotes,
            lastReadingNote = gpsLocation,
            trackingButtonText = buttonTextState,
            warningMessage = warningTextState,
            hasWarning = showWarning,
            errorMessage = errorDialogTextState,
            showError = showErrorDialog,
            showOutsideApptTime = showDialog,
            topPadding = 72.dp,
            frameLayoutWithMapFrag = mapContent,
            tooltipToShow = tooltipToShow,
            onShowOrDismissTooltip = mapAndTooltipCallback,
            onDialogDismissRequest = remember(activity) { ActivityActionHandler(activity, 2) },
            onDialogPositiveClicked = remember(activity) { ActivityActionHandler(activity, 3) },
            onErrorDialogDismissClicked = remember(activity) { ActivityActionHandler(activity, 4) },
            onTrackingProgressClicked = remember(activity) { ActivityActionHandler(activity, 0) },
        )
    }
}
