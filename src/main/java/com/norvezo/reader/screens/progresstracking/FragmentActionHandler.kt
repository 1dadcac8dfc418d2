/*
 * Runs one progress-tracking action on the fragment, picked by the fixed caseIndex.
 * ContentComposable uses indices 0 to 3 as the dismiss, confirm, error-dismiss and progress-button
 * callbacks. The progress-button branch chooses ENROUTE or ONSITE from the meter's configured
 * events and hasEnRouteTime. It then records the event, sets viewModel.showDialog when the time
 * falls outside fromDate..toDate, or sets the error dialog state if an exception occurs. The
 * confirm branch later clears that dialog and records ONSITE without checking the window.
 */
package com.norvezo.reader.screens.progresstracking

import com.norvezo.common.ProgressLoggingEvents
import org.joda.time.DateTime

/**
 * Actions of the progress tracking fragment, selected by [caseIndex]:
 * 0 dismiss dialog, 1 confirm ONSITE, 2 dismiss error dialog, else progress button.
 */
class FragmentActionHandler(val fragment: ProgressTrackingFragment, val caseIndex: Int) : Function0<Unit> {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                // Only hides the confirmation dialog; nothing is recorded.
                fragment.viewModel.showDialog = false
            }

            1 -> {
                fragment.log.debug("Saving ONSITE tracking event for mid: ")
                fragment.viewModel.showDialog = false
                // Records ONSITE regardless of the current time; meter!! throws if the fragment
                // has no meter.
                fragment.recordProgressEvent(fragment.meter!!, ProgressLoggingEvents.ONSITE)
            }

            2 -> {
                fragment.viewModel.showErrorDialog = false
            }

            else -> {
                with(fragment) {
                    // ONSITE is chosen when ENROUTE is not configured for the meter, or when an
                    // en-route time is already set; otherwise ENROUTE is logged first.
                    var logEvent = ProgressLoggingEvents.ENROUTE
                    val logger = log
                    val currentMeter = meter!!
                    if (currentMeter.extendedMeterData.progressLoggingEvents.contains(ProgressLoggingEvents.ENROUTE)) {
                        if (currentMeter.hasEnRouteTime) {
                            logEvent = ProgressLoggingEvents.ONSITE
                        }
                    } else {
                        logEvent = ProgressLoggingEvents.ONSITE
                    }

                    try {
                        when (logEvent) {
                            ProgressLoggingEvents.ENROUTE -> {
                                // Setting the flag before recording means the next press takes the
                                // ONSITE path, even if recordProgressEvent throws and the catch
                                // runs.
                                currentMeter.hasEnRouteTime = true
                                viewModel.buttonTextState = "ONSITE"
                                logger.debug("Saving ENROUTE tracking event for mid: ${currentMeter.mid}")
                                recordProgressEvent(currentMeter, logEvent)
                            }

                            ProgressLoggingEvents.ONSITE -> {
                                val startDate = currentMeter.extendedMeterData.fromDate
                                val endDate = currentMeter.extendedMeterData.toDate
                                val currentDate = DateTime.now()
                                // Outside the scheduled window the user has to confirm first
                                if (
                                    currentDate.isBefore(startDate)
                                    || currentDate.isAfter(endDate)
                                ) {
                                    // Only the dialog is raised here; the event is recorded later,
                                    // when the user confirms through case 1.
                                    viewModel.showDialog = true
                                } else {
                                    logger.debug("Saving ONSITE tracking event for mid: ${currentMeter.mid}")
                                    recordProgressEvent(currentMeter, logEvent)
                                }
                            }

                            else -> {
                            }
                        }
                    } catch (e: Exception) {
                        // Failures from either branch become a visible error dialog whose text
                        // includes the exception message, which may be null.
                        logger.error("Adding Site Arrival Time", e)
                        viewModel.showErrorDialog = true
                        viewModel.errorDialogTextState = "Error adding progress event ${e.message}"
                    }
                }
            }
        }
    }
}
