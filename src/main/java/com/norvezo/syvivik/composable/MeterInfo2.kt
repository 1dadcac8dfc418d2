/*
 * Lays out info entries as a grid of rows, where each entry takes a number of column slots out of
 * a fixed total and drawing stops after a maximum row count. TopMeterDisplay walks the entries in
 * order and packs them greedily into rows. It hands each filled row to InfoRow, which draws the
 * entries side by side and then an underline divider. Each entry is drawn by InfoColumn, whose
 * width weight is its share of the columns; tapping it opens a dropdown with the same text, since
 * the inline text scrolls as a marquee. InfoImage picks the entry's icon from keywords in its icon
 * string.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.norvezo.ui.containers.Rows
import com.norvezo.ui.containers.Space
import app.fieldwork.data.DynamicTopOfFormInfo
import collections.FilterOptions
import theme.LocalCoreUiColors

object MeterInfo {

    @Composable
    fun TopMeterDisplay(
        totalColumns: Int = 2,
        maxRows: Int = 4,
        topInfos: FilterOptions<DynamicTopOfFormInfo>,
    ) {

        Column(modifier = Modifier) {
            // Collects the entries of the row being built; it is flushed to InfoRow once the next
            // entry would not fit.
            var row = ArrayList<DynamicTopOfFormInfo>()
            var totalColumnsOccupied = 0
            // Counts rows already drawn, so it is compared against maxRows before drawing another.
            var actualMaxRowIndex = 0

            // Greedy packing in input order: with totalColumns 2 and entries occupying 1, 1, 2,
            // the first two fill row one (1+1 is not over 2), and the third (2+2 > 2) flushes row
            // one and starts row two.
            for (info in topInfos) {
                // should we start a new row?
                if (totalColumnsOccupied + info.columnsOccupied > totalColumns) {
                    // this contraption only needs to do as many rows as specified in maxRows constraint
                    if (actualMaxRowIndex >= maxRows) {
                        // Entries after this point are dropped, and the unflushed row is not drawn
                        // either, because the check below fails once the count equals maxRows.
                        break
                    }
                    InfoRow(row, totalColumns = totalColumns)
                    row = ArrayList()
                    actualMaxRowIndex++
                    totalColumnsOccupied = 0
                }
                row.add(info)
                totalColumnsOccupied += info.columnsOccupied
            }
            // Draws the last partial row only while under the limit. With maxRows 4 and four rows
            // already drawn, the leftover row is skipped, so at most four rows appear.
            if (row.isNotEmpty() && actualMaxRowIndex < maxRows) {
                InfoRow(row, totalColumns = totalColumns)
            }
        }
    }

    @Composable
    private fun InfoRow(collectedInfo: ArrayList<DynamicTopOfFormInfo>, totalColumns: Int) {

        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth(),
        ) {
            collectedInfo.forEach { info ->
                InfoColumn(
                    iconInfo = info,
                    totalColumns = totalColumns
                )
            }
        }
        // The divider follows every row, including the last one drawn.
        Space.UnderlinedDelineationSpace()
    }

    @Composable
    fun RowScope.InfoColumn(
        iconInfo: DynamicTopOfFormInfo,
        totalColumns: Int,
    ) {

        // Remembered per entry so the open or closed state survives recomposition; the click below
        // opens it and dismissal closes it.
        var expanded by remember { mutableStateOf(false) }

        // Weights are relative within the Row, so an entry occupying 1 of 2 columns gets weight
        // 0.5 and half the shared width, after the 8 dp spacing.
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .weight(iconInfo.columnsOccupied.toFloat() / totalColumns)
                .padding(horizontal = 3.dp, vertical = 0.dp)
                .clickable { expanded = true },
        ) {
            Rows.FullWidthRow(Alignment.CenterVertically) {
                InfoImage(iconInfo = iconInfo)

                // Long text scrolls in place instead of wrapping, and the dropdown opened by a tap
                // shows the same text.
                Text(
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .wrapContentWidth()
                        .basicMarquee(),
                    text = iconInfo.text,
                    style = MaterialTheme.typography.bodyMedium,
                    color = LocalCoreUiColors.current.primaryTextDark,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                modifier = Modifier
                    .background(color = MaterialTheme.colorScheme.primary)
                    .padding(horizontal = 8.dp, vertical = 0.dp)
            )  {
                Text(
                    text = iconInfo.text,
                    style = MaterialTheme.typography.bodyMedium,
                    color = LocalCoreUiColors.current.primaryTextLight,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }

    @Composable
    private fun InfoImage(
        iconInfo: DynamicTopOfFormInfo
    ) {

        // pick the icon by the first keyword found, defaulting to the meter icon
        val icon = remember(iconInfo.icon) {
            // Order matters because the first matching keyword wins: an icon string containing
            // both "user" and "message" gets the user icon. "comment" maps to the same drawable as
            // the fallback. The result is only recomputed when the icon string changes.
            when {
                iconInfo.icon.contains("comment") -> R.drawable.info_meter_icon
                iconInfo.icon.contains("person") -> R.drawable.info_person_icon
                iconInfo.icon.contains("location") -> R.drawable.info_location_icon
                iconInfo.icon.contains("tag") -> R.drawable.info_tag_icon
                iconInfo.icon.contains("private_account_data") -> R.drawable.info_private_account_data_icon
                iconInfo.icon.contains("user") -> R.drawable.user_icon_details
                iconInfo.icon.contains("schedule") -> R.drawable.schedule_icon_details
                iconInfo.icon.contains("message") -> R.drawable.message_icon_details
                else -> R.drawable.info_meter_icon
            }
        }

        // Keying on the icon string makes the vector painter be rebuilt when the string changes,
        // rather than reused from the old icon.
        key(iconInfo.icon) {
            Icon(
                painter = rememberVectorPainter(ImageVector.vectorResource(id = icon)),
                contentDescription = "An icon to label meter information",
                modifier = Modifier
                    .width(18.dp),
                tint = LocalCoreUiColors.current.detailsIconGray
            )
        }
    }

}
