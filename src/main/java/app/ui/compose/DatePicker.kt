/*
 * Renders a tappable date field: tapping the row opens a DatePickerFragment dialog, which starts
 * on the current value when there is one, and the picked day goes back through
 * onSelectedDateTimeChange as a DateTime at midnight. The caller owns the value, and this field
 * only shows it and asks for changes.
 */
package app.ui.compose

import android.app.DatePickerDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norvezo.reader.db.utils.Conversion
import org.joda.time.DateTime

@Composable
fun DatePicker(
    selectedDateTime: DateTime?,
    onSelectedDateTimeChange: (DateTime?) -> Unit,
    modifier: Modifier = Modifier,
    prefix: String = "",
    placeholder: String = "Date Picker"
) {
    val context = LocalContext.current

    // Showing the dialog needs this activity's supportFragmentManager, so the composable must be
    // hosted by an AppCompatActivity.
    val appCompatActivity = context as? AppCompatActivity
    Row(verticalAlignment = Alignment.CenterVertically, modifier = modifier.clickable {
        if (selectedDateTime == null) {
            // With no value, the dialog opens on its own default date; the listener turns the
            // dialog's zero-based month into Joda's one-based month, so picking 5 March gives m =
            // 2 and DateTime(y, 3, 5, 0, 0, 0).
            DatePickerFragment.newInstance(DatePickerDialog.OnDateSetListener { _, y, m, day ->
                onSelectedDateTimeChange.invoke(DateTime(y, m + 1, day, 0, 0, 0))
            }).also { it.show(appCompatActivity!!.supportFragmentManager, "DATE_PICKER") }
        } else {
            // Joda months run from 1 to 12 and the dialog's run from 0 to 11, so a stored December
            // (12) is passed as 11 and comes back as 11 + 1 = 12.
            DatePickerFragment.newInstance(
                selectedDateTime.year,
                selectedDateTime.monthOfYear - 1,
                selectedDateTime.dayOfMonth,
                DatePickerDialog.OnDateSetListener { _, y, m, day ->
                    onSelectedDateTimeChange.invoke(DateTime(y, m + 1, day, 0, 0, 0))
                }
            ).also { it.show(appCompatActivity!!.supportFragmentManager, "DATE_PICKER") }
        }

    }) {
        // Shows the prefix followed by the date in SHORT_DATE_PATTERN, or only the placeholder
        // when no date is set.
        Text(
            text = selectedDateTime?.let {
                "$prefix${selectedDateTime.toString(Conversion.SHORT_DATE_PATTERN)}"
            } ?: placeholder,

            modifier = Modifier
                .padding(12.dp)
                .weight(1f)
        )

        // The clear button appears only when a date is set, and it reports null, which brings the
        // placeholder back.
        if(selectedDateTime != null) {
            IconButton(onClick = { onSelectedDateTimeChange(null) }) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }



        Icon(
            modifier = Modifier.padding(end = 8.dp),
            imageVector = Icons.Default.DateRange,
            contentDescription = "Pick date",
        )
    }
}

/**
 * Preview of the empty state, where only the placeholder text appears.
 */
@Preview
@Composable
fun DatePicker_with_place_holder() {
    DatePicker(
        selectedDateTime = null,
        onSelectedDateTimeChange = {},
        placeholder = "Enter a date here"
    )
}

@Preview
@Composable
fun DatePicker_with_prefix() {
    DatePicker(
        selectedDateTime = DateTime(2020, 12, 31, 23, 59, 59),
        onSelectedDateTimeChange = {},
        prefix = "Release date "
    )
}
