/*
 * Draws a date field as a labelled date button with its required marker, followed by the field's
 * error text. A selected date appears in the locale's short date format, and an unset date shows
 * empty text. When no date is set, today's day, month and year seed the picker. Clicks and long
 * clicks go to the event sender together with this field state.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext

import com.norvezo.reader.rdc.viewmodel.FieldState

import fieldstate.EventSender

import composable.primitives.RdcLabels

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

@Composable
fun RenderDateFieldContent(
    dateState: State<DateTime?>,
    fieldState: FieldState.DateState,
    onDateChange: EventSender,
    errorState: State<String?>
) {
    val dateFormat = remember { DateTimeFormat.shortDate() }
    val dateText = dateState.value?.let { dateFormat.print(it) } ?: ""
    val context = LocalContext.current
    // Today is captured once and kept across recompositions, so the fallback date stays fixed even
    // if the screen stays open past midnight.
    val today = remember { DateTime.now() }
    val fieldLabel = fieldState.fieldContext.label

    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // Both callbacks are remembered with the sender and field as keys, so a new lambda is made
        // only when one of them changes.
        DateTextButton(
            dateText = dateText,
            label = fieldLabel,
            isRequired = fieldState.fieldContext.isRequired,
            day = dateState.value?.dayOfMonth ?: today.dayOfMonth,
            month = dateState.value?.monthOfYear ?: today.monthOfYear,
            year = dateState.value?.year ?: today.year,
            context = context,
            onActionClick =

            remember(onDateChange, fieldState) {

                { date: DateTime -> onDateChange.onSurveyItemClick(fieldState, date) }

            },
            onActionLongClick =

            remember(onDateChange, fieldState) {

                {
                    onDateChange.onSurveyItemLongClick( fieldState )
                }

            }
        )
        // The current error value is passed as is, including null.
        RdcLabels.ErrorText( errorState.value )
    }

}
