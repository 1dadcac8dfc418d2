package com.norvezo.reader.rdc.activity.composable.fields

import com.norvezo.reader.rdc.viewmodel.FieldState
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import com.norvezo.reader.rdc.viewmodel.FieldUpdate
import events.EventSender

/**
 * Sends an update for a date-time field when one half of it is picked.
 * A [kind] of 0 handles a picked date, any other value a picked time;
 * the other half is taken from [currentPair].
 */
class DateTimeChangeHandler(
    private val pipeline: EventSender<FieldUpdate>,
    private val dateTimeState: FieldState.DateTimeState,
    private val currentPair: Pair<LocalDate?, LocalTime?>?,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?): Unit {
        when (kind) {
            0 -> {
                // The time half comes from currentPair as it was when this handler was built. A
                // value that is not a DateTime throws ClassCastException.
                val dateValue = value as DateTime
                dateTimeState.updateFactory(Pair(dateValue.toLocalDate(), currentPair?.second)).also(pipeline::send)
            }
            else -> {
                // The date half comes from currentPair. If that pair is null, the date sent is
                // null.
                val timeValue = value as LocalTime
                dateTimeState.updateFactory(Pair(currentPair?.first, timeValue)).also(pipeline::send)
            }
        }
    }
}
