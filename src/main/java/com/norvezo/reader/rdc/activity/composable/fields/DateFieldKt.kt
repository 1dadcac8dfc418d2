/*
 * Renders date and date-time fields. Each reads its value and error as observed state and turns
 * every pick or clear into an update sent on the pipeline. A date field holds one value cut to the
 * start of its day. A date-time field holds a date and time pair edited through two inputs in a
 * flow row, and each edit builds a new pair from the changed half plus the other half of the last
 * observed value.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.ui.primitives.DateSelectors
import com.norvezo.reader.rdc.activity.composable.primitives.RdcLabels
import com.norvezo.reader.rdc.activity.utils.toRequired
import com.norvezo.reader.rdc.activity.composable.primitives.AlignStartHz
import com.norvezo.reader.rdc.activity.composable.primitives.AlignStartVl
import com.norvezo.reader.rdc.viewmodel.FieldUpdate
import events.EventSender

@Composable
internal fun RenderDateField(dateState: FieldState.DateState, pipeline: EventSender<FieldUpdate>) {
    val dateValue = dateState.observeAsState()
    val errorMessage = dateState.observeErrorAsState()

    AlignStartHz {
        AlignStartVl {
            // The picked value is cut to the start of its day before the update is built, so the
            // stored date carries no time of day. Clearing sends a null value.
            DateSelectors.TitledDateField(
                modifier = Modifier.fillMaxWidth(),
                title = requiredLabel(dateState.fieldContext.label, dateState.fieldContext.isRequired),
                date = dateValue.value,
                onDateSelected = { dateState.updateFactory(it.withTimeAtStartOfDay()).also(pipeline::send) },
                onDateCleared = { dateState.updateFactory(null).also(pipeline::send) },
            )
            RdcLabels.ErrorText(errorMessage.value)
        }
    }
}

@Composable
internal fun RenderDateTimeField(dateTimeState: FieldState.DateTimeState, pipeline: EventSender<FieldUpdate>) {
    val dateTimeValue = dateTimeState.observeAsState()
    val errorMessage = dateTimeState.observeErrorAsState()

    AlignStartVl(
        content = {
            DateTimeInputFlowRow {
                // Kind 0 makes this handler treat the picked value as the date. This input alone
                // shows the required marker.
                DateSelectors.TitledDateField(
                    title = requiredLabel(dateTimeState.fieldContext.label, dateTimeState.fieldContext.isRequired),
                    date = dateTimeValue.value?.first?.toDateTimeAtStartOfDay(),
                    onDateSelected = DateTimeChangeHandler(pipeline, dateTimeState, dateTimeValue.value, 0),
                    onDateCleared = { dateTimeState.updateFactory(Pair(null, dateTimeValue.value?.second)).also(pipeline::send) },
                )
                // Kind 1 makes the handler treat the picked value as the time. Clearing the time
                // keeps the observed date half, just as clearing the date keeps the time half.
                DateSelectors.TitledTimeField(
                    title = dateTimeState.fieldContext.label,
                    time = dateTimeValue.value?.second,
                    onTimeSelected = DateTimeChangeHandler(pipeline, dateTimeState, dateTimeValue.value, 1),
                    onTimeCleared = { dateTimeState.updateFactory(Pair(dateTimeValue.value?.first, null)).also(pipeline::send) },
                )
            }
            RdcLabels.ErrorText(errorMessage.value)
        }
    )
}

/**
 * The marker is added only when the label has text, so a required field with an empty label gets
 * none.
 */
private fun requiredLabel(label: String, isRequired: Boolean): String =
    if (isRequired && label.isNotEmpty()) label.toRequired() else label

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun DateTimeInputFlowRow(content: @Composable () -> Unit) {
    // With at most two items per row, the date and time inputs sit side by side when there is room
    // and wrap otherwise. Items are 12 dp apart across and rows 8 dp apart.
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        maxItemsInEachRow = 2,
        content = {
            content()
        },
    )
}
