/*
 * Draws a combined date and time field: one shared label, then a date button and a time button
 * side by side, with a refresh icon on the time button. The value arrives as a pair of an optional
 * date and an optional time, and each is shown in the locale's short format or as empty text.
 * Every edit builds a full LocalDateTime and sends it with the field's fieldrep_id through
 * onDateTimeFieldChange. A missing time is filled with 00:00 and a missing date with the current
 * date.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import android.app.TimePickerDialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.norvezo.reader.rdc.viewmodel.FieldState

import fieldstate.EventSender

import composable.primitives.RdcLabels
import composable.primitives.TextFieldButton

import kotlin.Pair

import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat

@Composable
fun RenderDateTimeFieldContent(

    valueState: State<Pair<LocalDate?, LocalTime?>?>,

    fieldState: FieldState.DateTimeState,

    onChange: EventSender
)
{
    // The formatters are remembered, so they are created once rather than on every recomposition.
    val dateFormat = remember { DateTimeFormat.shortDate() }
    val timeFormat = remember { DateTimeFormat.shortTime() }

    val context = LocalContext.current
    // This snapshot is read once per composition and captured by the callbacks below, which is why
    // value is one of their remember keys.
    val value = valueState.value

    // Each half is handled on its own, so a pair with a date and a null time shows the date next
    // to an empty time box.
    val dateText = value?.first?.let{ dateFormat.print(it) } ?: ""
    val timeText = value?.second?.let{ timeFormat.print(it) } ?: ""

    val time_action_label = "Enter Time"

    // Today is fixed at first composition and only seeds the date picker when no date is selected.
    val today = remember { LocalDate() }


    Column( horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top )
    {
        // The label and required marker are drawn once here for the whole field, so the date
        // button below gets a blank label and isRequired false.
        RdcLabels.FormLabel(label = fieldState.fieldContext.label, isRequired = fieldState.fieldContext.isRequired)

        Row( horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Bottom )
        {
            DateTextButton(

                dateText = dateText,

                label = "",

                isRequired = false,

                day = value?.first?.dayOfMonth ?: today.dayOfMonth,

                month = value?.first?.monthOfYear ?: today.monthOfYear,

                year = value?.first?.year ?: today.year,

                context = context,


                // keeps the selected time, replaces the date
                onActionClick =

                    remember(onChange, fieldState, value) {

                        { date: DateTime ->

                            onChange.onDateTimeFieldChange(

                                fieldState.fieldContext.fieldrep_id,

                                LocalDateTime(date.year, date.monthOfYear, date.dayOfMonth,

                                    value?.second?.hourOfDay ?: 0, value?.second?.minuteOfHour ?: 0
                                )

                            )

                        }

                    },

                // sets the date to today, keeping the selected time
                onActionLongClick =

                    remember(onChange, fieldState, value) {

                        {

                            // The date is read at click time, not taken from the remembered today.
                            // With no stored time, for example when value is null, the result is
                            // today at 00:00.
                            val date = LocalDate()

                            onChange.onDateTimeFieldChange(

                                fieldState.fieldContext.fieldrep_id,

                                LocalDateTime(date.year, date.monthOfYear, date.dayOfMonth,

                                    value?.second?.hourOfDay ?: 0, value?.second?.minuteOfHour ?: 0
                                )

                            )

                        }

                    },

            )

            TextFieldButton(

                weight = 0.65f,

                value = timeText,

                hint = "",

                actionLabel = time_action_label,
                contentPadding = PaddingValues(0.dp),
                required = fieldState.fieldContext.isRequired,

                onActionClick =

                remember(context, onChange, fieldState, value) {

                    {

                        // The platform time picker opens preset to the stored time or 00:00, and
                        // it uses 24-hour mode only when the device setting asks for it.
                        TimePickerDialog(

                            context,

                            { _, hourOfDay, minute ->

                                val dateTemp = value?.first ?: LocalDate()

                                // A picked time with no stored date falls on the current date, so
                                // picking 14:30 while value is null sends today at 14:30.
                                onChange.onDateTimeFieldChange(

                                    fieldState.fieldContext.fieldrep_id,

                                    LocalDateTime(dateTemp.year, dateTemp.monthOfYear, dateTemp.dayOfMonth,

                                        hourOfDay, minute
                                    )

                                )

                            }

                            , value?.second?.hourOfDay ?: 0

                            , value?.second?.minuteOfHour ?: 0

                            , android.text.format.DateFormat.is24HourFormat(context)

                        ).show()

                    }

                },

                // sets the time to now, keeping the selected date
                trailingIcon =

                {

                    IconButton(

                        onClick = {

                            val time = LocalTime()

                            val date = value?.first ?: LocalDate()

                            onChange.onDateTimeFieldChange(

                                fieldState.fieldContext.fieldrep_id,

                                LocalDateTime( date.year, date.monthOfYear, date.dayOfMonth, time.hourOfDay, time.minuteOfHour )

                            )

                        }

                    ) { Icon(Icons.Filled.Refresh, contentDescription = null) }

                }

            )

        }

    }

}
