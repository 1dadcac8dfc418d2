/*
 * Runs one progress-tracking action on the activity, picked by the fixed caseIndex, so each
 * instance serves as a no-argument callback. Case 0, the progress button, picks ENROUTE or ONSITE
 * from the meter's configured events and its hasEnRouteTime flag. It then records the event,
 * raises viewModel.showDialog when ONSITE falls outside the scheduled window, or fills the error
 * dialog state on failure. Case 3 clears that dialog flag and records ONSITE without checking the
 * window. The remaining cases only go back or clear a dialog flag.
 */
package com.norvezo.reader.screens.progresstracking

import com.norvezo.common.ProgressLoggingEvents
import org.joda.time.DateTime

/**
 * Actions of the progress tracking activity, selected by [caseIndex]:
 * 0 progress button, 1 back, 2 dismiss dialog, 3 confirm ONSITE, else dismiss error dialog.
 */
class ActivityActionHandler(val activity: ProgressTrackingActivity, val caseIndex: Int) : Function0<Unit> {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                with(activity) {
                    // ENROUTE is the default. It becomes ONSITE when ENROUTE is not among the
                    // meter's configured events, or when an en-route time is already set. For
                    // example, with ENROUTE configured and hasEnRouteTime false the press logs
                    // ENROUTE, and the next press, with the flag now true, takes ONSITE.
                    var logEvent = ProgressLoggingEvents.ENROUTE
                    val logger = activity.logger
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
                                // The flag and the button text change before recordProgressEvent
                                // runs. The catch below does not undo them, so the next press goes
                                // to the ONSITE path even if recording threw.
                                currentMeter.hasEnRouteTime = true
                                viewModel.buttonTextState = "ONSITE"
                                logger.debug("Saving ENROUTE tracking event for mid: ${currentMeter.mid}")
                                recordProgressEvent(currentMeter, logEvent)
                            }

                            ProgressLoggingEvents.ONSITE -> {
                                val startDate = currentMeter.extendedMeterData.fromDate
                                val endDate = currentMeter.extendedMeterData.toDate
                                // A time exactly equal to fromDate or toDate is neither before nor
                                // after it, so it counts as inside the window and records
                                // directly.
                                val currentDate = DateTime.now()
                                // Outside the scheduled window the user has to confirm first
                                if (
                                    currentDate.isBefore(startDate)
                                    || currentDate.isAfter(endDate)
                                ) {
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
                        // Any exception from the branches above ends here and is shown to the user
                        // through the error dialog flag and text.
                        logger.error("Adding Site Arrival Time", e)
                        viewModel.showErrorDialog = true
                        viewModel.errorDialogTextState = "Error adding progress event ${e.message}"
                    }
                }
            }

            1 -> {
                activity.onBackPressed()
            }

            2 -> {
                activity.viewModel.showDialog = false
            }

            3 -> {
                with(activity) {
                    logger.debug("Saving ONSITE tracking event for mid: ")
                    viewModel.showDialog = false
                    // meter!! throws if the activity has no meter at this point.
                    recordProgressEvent(meter!!, ProgressLoggingEvents.ONSITE)
                }
            }

            else -> {
                // Any index other than 0 to 3 lands here.
                activity.viewModel.showErrorDialog = false
            }
        }
    }
}
