/*
 * Composable date and time inputs that show the current value as read-only text and change it
 * through the Android platform picker dialogs. The fields hold no value of their own: the caller
 * passes the current date or time, gets picks through the selected callback and clears through the
 * cleared callback, then recomposes with the new value. The titled fields cover a
 * FormInput.TextInput with a transparent clickable Surface, so a tap opens the dialog instead of
 * focusing the text. They show a clear button only while a value is present. RenderDateField is a
 * plain row with the same dialog logic.
 */
package com.norvezo.ui.primitives

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import theme.LocalCoreUiColors
import org.joda.time.DateTime
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat

object DateSelectors {

    @Suppress("LongParameterList")
    @Composable
    fun TitledDateField(
        modifier: Modifier = Modifier,
        title: String = "",
        hint: String = "",
        enabled: Boolean = true,
        date: DateTime?,
        onDateSelected: (DateTime) -> Unit,
        onDateCleared: () -> Unit,
    ) {
        val context = LocalContext.current
        // Remembered once, so an empty field always opens the picker on the day it first composed,
        // not on a fresh clock reading at each recomposition.
        val now = remember { DateTime.now() }
        // shortDate follows the device locale, so the same date may print differently on different
        // devices.
        val df = remember { DateTimeFormat.shortDate() }

        // With no date, the dialog opens on today's year, month and day.
        val year = date?.year ?: now.year
        val month = date?.monthOfYear ?: now.monthOfYear
        val day = date?.dayOfMonth ?: now.dayOfMonth

        // Keyed on year, month and day so the lambda is rebuilt when the date changes; without
        // those keys the dialog would reopen on a stale date.
        val onClickDate = remember(onDateSelected, context, year, month, day) {
            {
                // DatePickerDialog counts months from 0 while Joda's monthOfYear counts from 1,
                // hence month - 1 going in and m + 1 coming out. March is monthOfYear 3, passed as
                // 2, returned as 2 and rebuilt as DateTime(y, 3, d, 0, 0), which is midnight in
                // the default zone.
                DatePickerDialog(
                    context,
                    { _, y, m, d -> onDateSelected(DateTime(y, m + 1, d, 0, 0)) },
                    year,
                    month - 1,
                    day
                ).show()
            }
        }

        Box(modifier) {
            // onValueChange ignores input, so the text only ever reflects the date parameter.
            FormInput.TextInput(
                value = date?.let { df.print(it) } ?: "",
                onValueChange = {},
                label = title,
                singleLine = true,
                placeholder = hint,
                enabled = enabled,
                modifier = Modifier.fillMaxWidth(),
                trailingIcon = {
                    if (date == null) {
                        // The calendar icon appears only when the field is empty, because the
                        // clear button takes the trailing spot once a date is set.
                        Icon(Icons.Filled.DateRange, "Date")
                    }
                }
            )
            // Overlay to prevent selection and open dialog
            Surface(
                modifier = Modifier
                    .matchParentSize()
                    .padding(top = 8.dp)
                    .clip(MaterialTheme.shapes.extraSmall)
                    .clickable(enabled = enabled, role = Role.Button, onClick = { onClickDate() }),
                color = LocalCoreUiColors.current.transparentColor
            ) {}
            // Declared after the overlay, so the clear button is drawn above it and receives taps
            // there before the overlay does.
            if (date != null) {
                IconButton(
                    onClick = onDateCleared,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 4.dp),
                    enabled = enabled
                ) {
                    Icon(Icons.Filled.Clear, "Clear")
                }
            }
        }
    }

    @Suppress("LongParameterList")
    @Composable
    fun TitledTimeField(
        modifier: Modifier = Modifier,
        title: String = "",
        hint: String = "",
        enabled: Boolean = true,
        time: LocalTime?,
        onTimeSelected: (LocalTime) -> Unit,
        onTimeCleared: () -> Unit
    ) {
        val context = LocalContext.current
        val now = remember { DateTime.now() }
        val df = remember { DateTimeFormat.shortTime() }
        // now never changes after the first composition, so in practice only a change of time,
        // context or callback rebuilds this lambda.
        val onClickTime = remember(context, onTimeSelected, time, now) {
            {
                // The final true forces a 24-hour picker, while the shown text uses the locale's
                // shortTime format. The picked hour (0 to 23) and minute go straight into
                // LocalTime with zero seconds.
                TimePickerDialog(
                    context,
                    { _, th: Int, tm: Int -> onTimeSelected(LocalTime(th, tm)) },
                    time?.hourOfDay ?: now.hourOfDay,
                    time?.minuteOfHour ?: now.minuteOfHour,
                    true
                ).show()
            }
        }

        Box(modifier) {
            FormInput.TextInput(
                value = time?.let { df.print(it) } ?: "",
                onValueChange = {},
                label = title,
                singleLine = true,
                placeholder = hint,
                enabled = enabled,
                modifier = Modifier.fillMaxWidth()
            )
            // Overlay to prevent selection and open dialog
            Surface(
                modifier = Modifier
                    .matchParentSize()
                    .padding(top = 8.dp)
                    .clip(MaterialTheme.shapes.extraSmall)
                    .clickable(enabled = enabled, role = Role.Button, onClick = { onClickTime() }),
                color = LocalCoreUiColors.current.transparentColor
            ) {}
            // As with the date field, the clear button sits above the overlay and takes taps in
            // its own area.
            if (time != null) {
                IconButton(
                    onClick = onTimeCleared,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 4.dp),
                    enabled = enabled
                ) {
                    Icon(Icons.Filled.Clear, "Clear")
                }
            }
        }
    }

    @Suppress("LongParameterList")
    @Composable
    fun RenderDateField(
        date: DateTime?,
        onDateSelected: (DateTime) -> Unit,
        onDateCleared: () -> Unit,
    ) {
        val now = remember { DateTime.now() }
        val context = LocalContext.current

        // The same fallback to today applies as in TitledDateField.
        val year = date?.year ?: now.year
        val month = date?.monthOfYear ?: now.monthOfYear
        val day = date?.dayOfMonth ?: now.dayOfMonth

        // Uses the same zero-based month conversion and the same keys as the titled date field.
        val onClickDate = remember(context, onDateSelected, year, month, day) {
            {
                DatePickerDialog(
                    context,
                    { _, y, m, d -> onDateSelected(DateTime(y, m + 1, d, 0, 0)) },
                    year,
                    month - 1,
                    day
                ).show()
            }
        }

        // The whole row, including the trailing calendar icon, opens the picker. No enabled flag
        // exists here, so it is always clickable.
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(vertical = 4.dp)
                .clickable(enabled = true, role = Role.Button, onClick = onClickDate),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val df = remember { DateTimeFormat.shortDate() }

            // Text takes 70% of the width and the icons take the remaining 30%.
            Row(
                modifier = Modifier.weight(0.7f),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // "Select date" is shown as the fallback text when no date is set.
                Text(text = date?.let { df.print(it) } ?: "Select date")
            }

            Row(
                modifier = Modifier.weight(0.3f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End
            ) {
                if (date != null) {
                    // The 28dp end padding keeps the clear icon apart from the calendar icon so
                    // each can be tapped on its own.
                    Row(
                        modifier = Modifier
                            .padding(end = 28.dp),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // This inner clickable consumes its tap, so clearing does not also trigger
                        // the row's click and open the picker.
                        Icon(
                            Icons.Filled.Clear,
                            "Clear",
                            modifier = Modifier.clickable(
                                enabled = true,
                                role = Role.Button,
                                onClick = { onDateCleared() }
                            )
                        )
                    }
                }
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally)
                ) {
                    Icon(Icons.Filled.DateRange, "Date")
                }
            }
        }
    }
}
