/*
 * Shows a clickable row with the formatted date or a placeholder, a clear button when a date is
 * set, and a calendar icon; tapping the row opens a full-screen Material date picker dialog. The
 * composable keeps no state of its own: the caller owns the value and gets each change through
 * onSelectedDateTimeChange, a new day on confirm or null on clear. Dates move between Joda-Time
 * values and the picker's UTC millisecond selection.
 */
package com.norvezo.reader.ui.compose

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.android.material.datepicker.MaterialDatePicker
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.Conversion
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

@Composable
fun DatePicker(
        time: DateTime?,
        onSelectedDateTimeChange: (DateTime?) -> Unit,
        modifier: Modifier = Modifier,
        prefix: String = "",
        placeholder: String = "Date Picker"
) {
    // A safe cast, so if the host is not an AppCompatActivity this is null and a tap builds the
    // picker but never shows it.
    val context = LocalContext.current as? AppCompatActivity

    Row(modifier =
                    modifier.clickable {
                        var builder = MaterialDatePicker.Builder.datePicker()

                        // Preselects the current value so reopening the picker starts on it; with
                        // no time the picker opens with no selection. The picker reads the
                        // selection as a UTC date, so the local date is given at UTC midnight.
                        if (time != null) builder = builder.setSelection(time.toLocalDate().toDateTimeAtStartOfDay(DateTimeZone.UTC).millis)

                        val picker =
                                builder.setTheme(
                                               R.style
                                                       .ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen
                                       )
                                       .build()

                        if (context != null) {
                            // The picker's own toString() serves as the fragment tag.
                            picker.show(context.supportFragmentManager, picker.toString())
                            // Fires only on confirm; dismissing leaves the value unchanged. The
                            // selected UTC date becomes the start of that day in the default zone.
                            picker.addOnPositiveButtonClickListener {
                                // Example: choosing 31 Dec 2020 gives the millis of
                                // 2020-12-31T00:00Z, read in UTC as 2020-12-31, then returned as
                                // midnight of that day in the device zone, so the day never shifts
                                // across zones.
                                onSelectedDateTimeChange(
                                        LocalDate(it, DateTimeZone.UTC).toDateTimeAtStartOfDay()
                                )
                            }
                        }
                    },
            verticalAlignment = Alignment.CenterVertically
    ) {
        // The prefix is joined with no separator, so callers add their own trailing space.
        // weight(1f) lets the text fill the row and pushes the icons to the end.
        Text(
                text =
                        if (time == null) placeholder
                        else prefix + time.toString(Conversion.SHORT_DATE_PATTERN),
                modifier = Modifier.padding(12.dp).weight(1f)
        )
        if (time != null) {
            // Sends null, after which the caller's next value shows the placeholder and hides this
            // button.
            IconButton(onClick = { onSelectedDateTimeChange(null) }) {
                Icon(imageVector = Icons.Default.Clear, contentDescription = "Clear date")
            }
        }
        // Has no click handler, so taps on it reach the row's clickable and open the picker.
        Icon(
                imageVector = Icons.Default.DateRange,
                contentDescription = "Pick date",
                modifier = Modifier.padding(end = 8.dp)
        )
    }
}

@Preview
@Composable
fun DatePicker_with_place_holder() {
    DatePicker(null, {}, placeholder = "Enter a date here")
}

@Preview
@Composable
fun DatePicker_with_prefix() {
    var time = DateTime(2020, 12, 31, 23, 59, 59)
    // Renders "Release date " followed by 2020-12-31 in the short date pattern.
    DatePicker(time, {}, prefix = "Release date ")
}
