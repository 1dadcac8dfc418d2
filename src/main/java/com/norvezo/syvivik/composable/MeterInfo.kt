/*
 * Lays out a list of meter info items as rows at the top of a form, packing items left to right by
 * how many columns each one occupies. TopMeterDisplay walks the list and hands each filled row to
 * InfoRow. InfoRow draws one InfoColumn per item and then an underlined divider. Each InfoColumn
 * shows an icon and a one-line value, sized by its share of the columns, and opens a dropdown with
 * the title and value when tapped.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.norvezo.syvivik.domain.formdata.DynamicTopOfFormInfo
import com.norvezo.ui.R
import com.norvezo.ui.containers.Rows
import com.norvezo.ui.containers.Space
import com.norvezo.ui.primitives.CoreText
import com.norvezo.ui.primitives.PrimitiveLabels
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import kotlinx.collections.immutable.ImmutableList

object MeterInfo {

    // A top display for the form which shows information related to a meter
    @Composable
    fun TopMeterDisplay(
        maxColumns: Int = 2,
        maxRows: Int = 4,
        topInfos: ImmutableList<DynamicTopOfFormInfo>
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Rows are built up in this list and emitted during the same composition pass, so no
            // state outlives one call.
            var currentRowInfos = mutableListOf<DynamicTopOfFormInfo>()
            var usedColumns = 0
            var usedRows = 0

            for (topInfo in topInfos) {

                // Emit the current row once the next item no longer fits in it
                if (usedColumns + topInfo.columnsOccupied > maxColumns) {

                    // The row limit is checked only when a row is about to be emitted. Once
                    // maxRows rows are drawn, every remaining item is dropped. With maxColumns 2
                    // and items occupying 1, 1 and 2, the first two fill row one. The third gives
                    // 2 + 2 > 2, so row one is emitted and the third item starts row two.
                    if (usedRows >= maxRows) {
                        break
                    }

                    InfoRow(currentRowInfos, maxColumns)

                    // A fresh list is used rather than clearing, so the list already passed to
                    // InfoRow is left untouched.
                    currentRowInfos = mutableListOf()
                    usedRows += 1
                    usedColumns = 0
                }

                currentRowInfos.add(topInfo)
                usedColumns += topInfo.columnsOccupied
            }

            // Draws the final partial row only if the row budget is not used up. An empty topInfos
            // list never reaches this call and so renders nothing.
            if (currentRowInfos.isNotEmpty() && usedRows < maxRows) {
                InfoRow(currentRowInfos, maxColumns)
            }

        }
    }

    @Composable
    private fun InfoRow(rowInfo: List<DynamicTopOfFormInfo>, maxColumns: Int) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            for (info in rowInfo) {
                InfoColumn(info, maxColumns)
            }
        }
        // The divider follows every row, including the last one.
        Space.UnderlinedDelineationSpace()
    }

    @Composable
    fun RowScope.InfoColumn(topInfo: DynamicTopOfFormInfo, maxColumns: Int) {
        // Each column keeps its own open or closed menu state, remembered across recompositions.
        val isMenuRaised = remember { mutableStateOf(false) }
        // Weight is the item's share of the columns; with maxColumns 2, a 1-column item gets 0.5.
        // Row weights are relative among weighted children, so an item alone in a row still
        // stretches across the remaining width. Because padding comes before clickable, the tap
        // area sits inside the 3dp inset.
        val modifier = Modifier
            .weight(topInfo.columnsOccupied.toFloat() / maxColumns)
            .padding(horizontal = 3.dp).clickable {
                isMenuRaised.value = true
            }
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Rows.FullWidthRow(Alignment.CenterVertically) {
                InfoColumnRowContent(topInfo)
            }

            // The menu is anchored to this column; dismissing it clears the flag that tapping set.
            DropdownMenu(
                expanded = isMenuRaised.value,
                onDismissRequest = {
                    isMenuRaised.value = false
                },
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.primary)
                    .padding(horizontal = 8.dp)
            ) {
                InfoColumnMenuContent(topInfo)
            }
        }
    }

    @Composable
    internal fun InfoImage(topInfo: DynamicTopOfFormInfo) {
        val ic = topInfo.icon
        // Matching is by substring and the first hit wins. For example, "person_comment" gets the
        // meter icon, because "comment" is tested before "person". Strings that match nothing fall
        // back to the meter icon.
        val iconSrc = remember(ic) {
            when {
                ic.contains("comment") -> R.drawable.info_meter_icon
                ic.contains("person") -> R.drawable.info_person_icon
                ic.contains("location") -> R.drawable.info_location_icon
                ic.contains("tag") -> R.drawable.info_tag_icon
                ic.contains("private_account_data") -> R.drawable.info_private_account_data_icon
                ic.contains("user") -> R.drawable.user_icon_details
                ic.contains("schedule") -> R.drawable.schedule_icon_details
                ic.contains("message") -> R.drawable.message_icon_details
                else -> R.drawable.info_meter_icon
            }
        }

        // Keying on the icon string restarts this group when the icon changes, so
        // rememberVectorPainter builds a painter for the new resource instead of reusing the old
        // one.
        key(topInfo.icon) {
            Icon(
                painter = rememberVectorPainter(
                    image = ImageVector.vectorResource(id = iconSrc)
                ),
                contentDescription = "An icon to label meter information",
                modifier = Modifier.width(20.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        }


    }

    /** The info's icon, a gap, then its value on one line. */
    @Composable
    private fun InfoColumnRowContent(topInfo: DynamicTopOfFormInfo) {
        // Called inside FullWidthRow, so the icon, the gap and the label sit side by side.
        InfoImage(topInfo)
        Space.RowSpace()
        PrimitiveLabels.MeterInfoLabel(topInfo.value, 1)
    }

    /** Dropdown body: "title:  value", the title light and the value in normal weight. */
    @Composable
    private fun InfoColumnMenuContent(topInfo: DynamicTopOfFormInfo) {
        // The outer row is capped at 1000dp, while the text inside is capped more tightly at
        // 680dp.
        Row(
            modifier = Modifier.padding(10.dp).widthIn(max = 1000.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The styled string is rebuilt only when the title or value changes.
            val contentMessage = remember(topInfo.title, topInfo.value) {
                // For title "Serial" and value "A1", text is "Serial:  A1"; the light range 0-7
                // covers "Serial:", and the normal range 7-11 covers "  A1".
                val text = topInfo.title + ":  " + topInfo.value
                AnnotatedString(
                    text,
                    listOf(
                        AnnotatedString.Range(SpanStyle(fontWeight = FontWeight.Light), 0, topInfo.title.length + 1),
                        AnnotatedString.Range(SpanStyle(fontWeight = FontWeight.Normal), topInfo.title.length + 1, text.length)
                    )
                )
            }
            // The text uses onPrimary so it contrasts with the primary-colored menu background.
            CoreText.MediumBodyText(
                contentMessage,
                Modifier.widthIn(max = 680.dp),
                MaterialTheme.colorScheme.onPrimary
            )
        }
    }
}
