/*
 * Holds the Compose state for the progress tracking screen. init clears every field and picks the
 * button label from the meter's en route status. It raises a warning when fromDate lies more than
 * four whole hours ahead.
 */
package com.norvezo.reader.viewmodel

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.norvezo.common.model.Meter
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.StringUtils2
import com.norvezo.reader.screens.progresstracking.ProgressTrackingActivity
import org.joda.time.DateTime
import org.joda.time.Hours

class ProgressTrackingViewModel : ViewModel() {

    var initialized by mutableStateOf(false)
    var showDialog by mutableStateOf(false)
    var showErrorDialog by mutableStateOf(false)
    var showWarning by mutableStateOf(false)
    var buttonTextState by mutableStateOf("")
    var warningTextState by mutableStateOf("")
    var errorDialogTextState by mutableStateOf("")
    var tooltipToShow by mutableStateOf(ProgressTrackingActivity.TooltipType.NONE)

    /**
     * The fields are reset first, so a repeated call keeps nothing from the previous meter.
     */
    fun init(context: Context, meter: Meter) {
        initialized = false
        showDialog = false
        showErrorDialog = false
        showWarning = false
        buttonTextState = ""
        warningTextState = ""
        errorDialogTextState = ""
        tooltipToShow = ProgressTrackingActivity.TooltipType.NONE

        buttonTextState = if (!meter.hasEnRouteTime) {
            context.getString(R.string.button_en_route)
        } else {
            context.getString(R.string.button_arrived)
        }

        // This counts whole hours, and the count is positive only when fromDate lies ahead; a null
        // date counts as 0. For example, 4 h 59 min ahead gives 4, so no warning is shown.
        var hoursDiff = meter.extendedMeterData.fromDate?.let { Hours.hoursBetween(DateTime.now(), it).hours } ?: 0

        if (hoursDiff > 4) {
            showWarning = true
            // From 5 to 23 hours the text carries the hour count; at 24 or more a days text
            // without a number is used.
            warningTextState =
                if (hoursDiff < 24) {
                    StringUtils2.getString(
                        context.resources,
                        R.string.alert_window_warning_hours,
                        hoursDiff
                    )
                } else {
                    StringUtils2.getString(
                        context.resources,
                        R.string.alert_window_warning_days
                    )
                }
        }
        // This is set last, so an observer sees the other fields already filled.
        initialized = true
    }
}
