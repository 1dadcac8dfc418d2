/*
 * Renders a clickable row that shows a date or a placeholder label and opens a Material date
 * picker on tap. It keeps no state of its own: the caller holds the DateTime and must pass the
 * value from onSelectedDateTimeChange back in as time before the text changes. A picked date flows
 * from the positive button through asNormalizedDateTime to the callback, while the close icon
 * reports null. Two previews show the placeholder and prefixed states.
 */
package com.norvezo.reader.ui.compose

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.android.material.datepicker.MaterialDatePicker
import com.norvezo.reader.db.utils.Conversion
import org.joda.time.DateTime

@Composable
fun DatePicker(
    time: DateTime?,
    onSelectedDateTimeChange: (DateTime?) -> Unit,
    modifier: Modifier = Modifier,
    prefix: String = "",
    label: String = "Date Picker"
) {
    // The safe cast gives null when the host is not an AppCompatActivity, so the row still renders
    // in that case.
    val context = LocalContext.current as? AppCompatActivity
    Row(
        modifier = modifier.clickable(onClick = remember(time, context, onSelectedDateTimeChange) { {
            // Narrows context to non-null so supportFragmentManager can be reached below.
            context as AppCompatActivity
            MaterialDatePicker
                .Builder
                .datePicker()
                .setSelection(time?.millis)
                .build()
                .apply {
                    // The picker hands over the chosen day as epoch millis, converted before it is
                    // reported.
                    addOnPositiveButtonClickListener { date ->
                        onSelectedDateTimeChange(date.asNormalizedDateTime())
                    }
                }
                .also { picker -> picker.show(context.supportFragmentManager, picker.toString()) }
        } }),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = if(time == null) label else "$prefix${time.toString(Conversion.SHORT_DATE_PATTERN)}",
            modifier = Modifier.padding(12.dp).weight(1f)
        )
        // The clear button appears only while a date is set, and tapping it reports null.
        if(time != null) {
            IconButton(
                onClick = remember(onSelectedDateTimeChange) { { onSelectedDateTimeChange(null) } },
                content = { Icon(Icons.Default.Close, "Clear date selection") }
            )
        }
        Icon(
            imageVector = Icons.Default.DateRange,
            contentDescription = "Pick date",
            modifier = Modifier.padding(end = 8.dp)
        )
    }
}

@Composable
@Preview
fun DatePicker_with_place_holder() {
    DatePicker(
        time = null,
        onSelectedDateTimeChange = remember { { } },
        label = "Enter a date here"
    )
}

@Composable
@Preview
fun DatePicker_with_prefix() {
    DatePicker(
        time = DateTime(2020, 12, 31, 23, 59, 59),
        onSelectedDateTimeChange = remember { { } },
        prefix = "Release date "
    )
}
