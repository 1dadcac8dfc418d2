/*
 * Shows a full-width, tappable date row whose left part holds the chosen date in the locale's
 * short format, or a prompt when none is set, and whose right part holds an optional clear icon
 * and a calendar icon. Tapping the row runs a remembered picker launcher built from the chosen or
 * today's date, which passes the pick to onDateSelected, while the clear icon calls onDateCleared.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.norvezo.reader.rdc.activity.composable.fields.DatePickerLauncher
import com.norvezo.reader.screens.progresstracking.CallbackInvoker
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

object DateFieldRenderer {
    @Composable
    fun RenderDateField(
        date: DateTime?,
        onDateSelected: (DateTime) -> Unit,
        onDateCleared: () -> Unit
    ) {
        // Remembered with no keys, so "today" is fixed at first composition and does not advance
        // while the field stays on screen.
        val now = remember { DateTime.now() }
        val context = LocalContext.current

        // The picker opens on the selected date, or on today when none is set
        val dayOfMonth = date?.dayOfMonth ?: now.dayOfMonth
        val monthOfYear = date?.monthOfYear ?: now.monthOfYear
        val year = date?.year ?: now.year

        // Keyed on everything it captures, so a new date or a new onDateSelected instance rebuilds
        // the launcher; a caller that creates a fresh lambda on each recomposition rebuilds it
        // every time.
        val launchPicker = remember(context, onDateSelected, year, monthOfYear, dayOfMonth) {
            DatePickerLauncher(
                context,
                year,
                monthOfYear,
                dayOfMonth,
                onDateSelected,
                1
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 4.dp)
                .clickable(role = Role.Button, onClick = { launchPicker() }),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The formatter is created once and kept across recompositions of this row.
            val fmt = remember { DateTimeFormat.shortDate() }
            val shortDate = date?.let { fmt.print(it) } ?: "Select date"

            // Weights split the width 0.7 to 0.3, so a 300 dp row gives 210 dp to the text and 90
            // dp to the icons.
            Row(
                modifier = Modifier.weight(0.7f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(shortDate)
            }

            Row(
                modifier = Modifier.weight(0.3f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The clear icon appears only when a date is set, so an empty field offers nothing
                // to clear.
                if (date != null) {
                    val handleClear = remember(onDateCleared) { CallbackInvoker(onDateCleared, 18) }
                    Row(
                        modifier = Modifier
                            .padding(end = 28.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // This icon's own clickable takes the tap, so clearing does not also open
                        // the picker.
                        Icon(
                            painter = rememberVectorPainter(Icons.Default.Clear),
                            contentDescription = "Clear",
                            modifier = Modifier.clickable(role = Role.Button, onClick = { handleClear() })
                        )
                    }
                }

                Row(
                    modifier = Modifier
                        .wrapContentWidth(Alignment.CenterHorizontally),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Icon(
                        painter = rememberVectorPainter(Icons.Default.DateRange),
                        contentDescription = "Date"
                    )
                }
            }
        }
    }
}
