/*
 * Composes the progress-tracking screen for a fragment the same way the activity screen does. It
 * reads meter fields, the fragment's scheduledRoutePurpose name and view-model state, then hands
 * them to ProgressTracking with a map slot and callbacks. Every meter read asserts non-null, so
 * the fragment's meter must be set before composition. No topPadding is passed, so
 * ProgressTracking's declared default for it applies.
 */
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
        val accountName = fragment.meter!!.accountName.orEmpty()
        // Falls back from property address to account address, then to empty text.
        val accountAddress = fragment.meter!!.propertyAddress ?: fragment.meter!!.accountAddress ?: ""
        val accountPostcode = fragment.meter!!.addressPostcode.orEmpty()
        val scheduleTime = fragment.meter!!.extendedMeterData.scheduleTimeFormatted
        val customerPhoneNumber = fragment.meter!!.phoneNumberFormatted
        val contactName = fragment.scheduledRoutePurpose?.name.orEmpty()
        val extraInfo = fragment.meter!!.extendedMeterData.progressTrackingExtraInfo.orEmpty()
        val extraComments = fragment.meter!!.requestComments.orEmpty()
        val accountNotes = fragment.meter!!.comment.orEmpty()
        // When hasGps is true but the location is null, the trailing elvis still turns it into an
        // empty string.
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
        val mapContent: @Composable () -> Unit = { fragment.MeterMapFragment() }
        // Remembered per fragment and cast unchecked, so only the function's arity is verified at
        // runtime.
        @Suppress("UNCHECKED_CAST")
        val mapAndTooltipCallback = remember(fragment) {
            MeterMapViewFactory(fragment, 1)
        } as (ProgressTrackingActivity.TooltipType) -> Unit

        // The four dialog and button callbacks are FragmentActionHandler instances with indices 0
        // to 3. Each is remembered against the fragment so it keeps its identity across
        // recompositions.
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
            frameLayoutWithMapFrag = mapContent,
            tooltipToShow = tooltipToShow,
            onShowOrDismissTooltip = mapAndTooltipCallback,
            onDialogDismissRequest = remember(fragment) { FragmentActionHandler(fragment, 0) },
            onDialogPositiveClicked = remember(fragment) { FragmentActionHandler(fragment, 1) },
            onErrorDialogDismissClicked = remember(fragment) { FragmentActionHandler(fragment, 2) },
            onTrackingProgressClicked = remember(fragment) { FragmentActionHandler(fragment, 3) },
        )
    }
}
