/*
 * Supplies the Compose content for the progress tracking fragment, with the branch chosen by
 * caseIndex. Case 0 reads the fragment's meter fields and view model flags into plain values. It
 * keeps one remembered callback object per user action and hands all of it to
 * ProgressTracking_AzMjkIA. Case 1 is wrapped by case 0 as the map slot and just calls
 * MeterMapFragment. The action callbacks are FragmentActionHandler instances that write back into
 * the same view model flags, which a later pass of case 0 reads again.
 */
package com.norvezo.reader.screens.progresstracking

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.rememberComposableLambda
import com.google.android.gms.internal.mlkit_vision_barcode.W0_2
import com.norvezo.reader.R

/**
 * Composable content of the progress tracking fragment:
 * 0 the whole screen, else the embedded meter map.
 */
class ContentComposable(val fragment: ProgressTrackingFragment, val caseIndex: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            0 -> {
                // When the low two bits of changed equal 2, the caller reports that nothing
                // changed, so the composer may skip this body and take the skipToGroupEnd branch
                // instead.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Tracing runs only while a trace is active, and each traceEventStart is
                    // closed by the traceEventEnd at the end of this branch.
                    if (isTraceInProgress()) traceEventStart(1983138853, changed, -1, "com.norvezo.reader.screens.progresstracking.ProgressTrackingFragment.onCreateView.<anonymous> (ProgressTrackingFragment.kt:62)")

                    fragment.apply {
                        // Each meter!! throws if the fragment has no meter. Nullable text fields
                        // fall back to an empty string. The address prefers propertyAddress, then
                        // accountAddress, so a null property address with an account address of
                        // "X" yields "X".
                        val name = meter!!.accountName ?: ""
                        val address =
                            meter!!.propertyAddress ?: meter!!.accountAddress ?: ""
                        val postCode = meter!!.addressPostcode ?: ""
                        val siteTime = meter!!.extendedMeterData.scheduleTimeFormatted
                        val contactNumber = meter!!.phoneNumberFormatted
                        val routeName = scheduledRoutePurpose?.name ?: ""
                        val routeNotes =
                            meter!!.extendedMeterData.progressTrackingExtraInfo ?: ""
                        val requestComment = meter!!.requestComments ?: ""
                        val comment = meter!!.comment ?: ""
                        var location = ""
                        // With GPS an empty replace group is opened and closed to keep the group
                        // structure of both branches present, and location becomes gpsLocation, or
                        // stays "" if that is null. Without GPS the text comes from W0_2.n with
                        // the invalid-location string resource.
                        if (meter!!.hasGps) {
                            composer.startReplaceGroup(-1879812872)
                            composer.endReplaceGroup()
                            location = meter!!.gpsLocation ?: location
                        } else {
                            location = W0_2.n(composer, -1879738069, R.string.progress_tracking_invalid_location, composer, 6)
                        }
                        // These view model values are read once per run of this body and passed on
                        // as plain arguments.
                        val buttonState = viewModel.buttonTextState
                        val warningTextState = viewModel.warningTextState
                        val showWarning = viewModel.showWarning
                        val showDialog = viewModel.showDialog
                        val errorDialogTextState = viewModel.errorDialogTextState
                        val showErrorDialog = viewModel.showErrorDialog
                        val tooltipToShow = viewModel.tooltipToShow

                        // Wraps the case 1 instance as a composable lambda under key 1421554644,
                        // the same key case 1 uses for its trace event, and passes it as the map
                        // content.
                        val mapFragment = rememberComposableLambda(1421554644, true, ContentComposable(fragment, 1), composer, 54)
                        // Each handler block reuses its remembered slot unless the fragment
                        // instance changed or the slot is still empty. Remembered slots are
                        // matched by position, so these five blocks must keep this order, or a
                        // handler of one kind would be read back into another's slot.
                        val tooltipChanged = composer.changedInstance(fragment)
                        var tooltipHandler = composer.rememberedValue()
                        if (tooltipChanged || tooltipHandler == Composer.Empty) {
                            // Case 1 of MeterMapViewFactory stores the chosen tooltip type into
                            // viewModel.tooltipToShow.
                            tooltipHandler = MeterMapViewFactory(fragment, 1)
                            composer.updateRememberedValue(tooltipHandler)
                        }
                        val dismissChanged = composer.changedInstance(fragment)
                        var dismissHandler = composer.rememberedValue()
                        if (dismissChanged || dismissHandler == Composer.Empty) {
                            // Case 0 clears showDialog.
                            dismissHandler = FragmentActionHandler(
                                fragment,
                                0
                            )
                            composer.updateRememberedValue(dismissHandler)
                        }
                        val arrivalChanged = composer.changedInstance(fragment)
                        var arrivalHandler = composer.rememberedValue()
                        if (arrivalChanged || arrivalHandler == Composer.Empty) {
                            // Case 1 clears showDialog and records ONSITE without the window
                            // check.
                            arrivalHandler = FragmentActionHandler(
                                fragment,
                                1
                            )
                            composer.updateRememberedValue(arrivalHandler)
                        }
                        val errorDismissChanged = composer.changedInstance(fragment)
                        var errorDismissHandler = composer.rememberedValue()
                        if (errorDismissChanged || errorDismissHandler == Composer.Empty) {
                            // Case 2 clears showErrorDialog.
                            errorDismissHandler = FragmentActionHandler(
                                fragment,
                                2
                            )
                            composer.updateRememberedValue(errorDismissHandler)
                        }
                        val trackingClickChanged = composer.changedInstance(fragment)
                        var trackingClickHandler = composer.rememberedValue()
                        if (trackingClickChanged || trackingClickHandler == Composer.Empty) {
                            // Index 3 falls to the else branch of FragmentActionHandler, the
                            // progress button logic.
                            trackingClickHandler = FragmentActionHandler(
                                fragment,
                                3
                            )
                            composer.updateRememberedValue(trackingClickHandler)
                        }
                        // The remembered slots are typed Any?, and the casts below turn them back
                        // into function types. A slot holding the wrong kind of object would fail
                        // at its cast with a ClassCastException.
                        ProgressTracking_AzMjkIA(
                            name,
                            address,
                            postCode,
                            siteTime,
                            contactNumber,
                            routeName,
                            routeNotes,
                            requestComment,
                            comment,
                            location,
                            buttonState,
                            warningTextState,
                            showWarning,
                            errorDialogTextState,
                            showErrorDialog,
                            showDialog,
                            0.0f,
                            mapFragment,
                            tooltipToShow,
                            tooltipHandler as (ProgressTrackingActivity.TooltipType) -> Unit,
                            dismissHandler as () -> Unit,
                            arrivalHandler as () -> Unit,
                            errorDismissHandler as () -> Unit,
                            trackingClickHandler as () -> Unit,
                            composer,
                            0,
                            12582912,
                            0,
                            65536
                        )
                    }

                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) traceEventStart(1421554644, changed, -1, "com.norvezo.reader.screens.progresstracking.ProgressTrackingFragment.onCreateView.<anonymous>.<anonymous> (ProgressTrackingFragment.kt:84)")

                    // Calls MeterMapFragment with this composer and no changed bits.
                    com.norvezo.reader.MeterMapFragment(composer, 0)

                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
