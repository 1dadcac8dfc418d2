/*
 * Compose building blocks for the spy screen: a card for each logged message showing its time of
 * day, a card for each MIU showing its identifier and manufacturer code, a small label-over-value
 * pair, and previews. Both card types share one look, grey when selected and white otherwise, with
 * elevation and rounded corners. They keep no state of their own: the caller passes selected and
 * onClick, so selection lives with whoever builds the list. Message timestamps all go through the
 * shared timeFormatter.
 */
package com.norvezo.reader.spy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvezo.common.masters.michaelrac.WMBusManufacturer
import com.norvezo.common.masters.michaelrac.manufacturerIdToCode
import com.norvezo.common.miu.GenericMbusMiu
import com.norvezo.common.reading.core.readerInterfaces.MessageSpyLine
import com.norvezo.common.reading.core.readerInterfaces.SpyLine
import com.norvezo.reader.db.model.MiuDevice
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Joda pattern for 24-hour clock time with milliseconds, so a line logged at 2:05:09.123 pm prints
 * as 14:05:09.123, with no date. It is kept at top level so every entry reuses one formatter
 * instead of building one on each recomposition.
 */
val timeFormatter = DateTimeFormat.forPattern("HH:mm:ss.SSS")

/**
 * Draws one log line as a card with its timestamp above its message. Highlighting and click
 * handling come entirely from the arguments.
 */
@Composable
fun MessageSpyLineEntry(
    spyLine: SpyLine,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Padding comes before clickable, so the 4dp margin around the card does not react to taps and
    // only the card's own area does.
    Card(
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (selected) Color.Gray else Color.White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        ),
        modifier = Modifier
            .fillMaxWidth()
            .padding(4.dp)
            .clickable(onClick = onClick)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .padding(4.dp)
        ) {

            // Only the time of day is kept, so lines from different days with the same clock time
            // look identical.
            val timeString = timeFormatter.print(spyLine.datetime)
            // The timestamp is light grey and 12sp so it reads as a caption above the message,
            // matching the label style in SpylineLabelWithValue.
            val timeText = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        fontWeight = FontWeight.Light,
                        color = Color.Gray
                    )
                ) {
                    append(timeString)
                }
            }

            Text(
                text = timeText,
                fontSize = 12.sp
            )

            // The message has no line limit, so long messages wrap and make the card taller;
            // PreviewMessageSpyLines checks this with its long line.
            Text(spyLine.message)
        }
    }
}

/**
 * Same card look as MessageSpyLineEntry, but for one MIU. Only stats.miu is read, so the stats'
 * log lines and their encrypted flags do not change what is shown.
 */
@Composable
fun MiuStatsView(
    stats: MiuStats,
    selected: Boolean,
    onClick: () -> Unit
) {
    Card(
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (selected) Color.Gray else Color.White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        ),
        modifier = Modifier
            .fillMaxWidth()
            .padding(4.dp)
            .clickable(onClick = onClick)
    ) {

        Row (
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .padding(4.dp)
            ) {

                // miuString belongs to MiuDevice, so the MIU is cast to that type before it is
                // shown.
                Text(
                    text = (stats.miu as MiuDevice).miuString,
                    fontSize = 12.sp
                )

                // manufacturerIdToCode turns the numeric manufacturer id into its code, which is
                // upper-cased for display.
                Text(manufacturerIdToCode(stats.miu.manufacturer).uppercase())

            }
        }
    }
}

/**
 * Covers a selected device with no frames, one with a decrypted frame and one with an encrypted
 * frame.
 */
@Preview
@Composable
fun PreviewSpyLineEntries() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The manufacturer comes from a named WMBusManufacturer short id; the remaining
        // constructor arguments are sample values.
        val apatorMiu = GenericMbusMiu(
            WMBusManufacturer.MANUFACTURER_APATOR_ELEC.shortId,
            80118322,
            26,
            7
        )
        val apatorStats = MiuStats(apatorMiu)
        // Shown selected, so this card uses the grey container colour.
        MiuStatsView(apatorStats, true) {}

        val itronMiu = GenericMbusMiu(
            WMBusManufacturer.MANUFACTURER_ITRON_ITU.shortId,
            31303923,
            66,
            55
        )
        val itronStats = MiuStats(
            miu = itronMiu,
            lines = listOf(
                MiuLogLine(
                    dateTime = DateTime(),
                    message = "Some response",
                    encrypted = false
                )
            )
        )
        MiuStatsView(itronStats, false) {}

        // Uses a raw zero manufacturer id instead of a named WMBusManufacturer constant.
        val defaultMiu = GenericMbusMiu(
            0.toShort(),
            242,
            0,
            4
        )
        val defaultStats = MiuStats(
            miu = defaultMiu,
            lines = listOf(
                MiuLogLine(
                    dateTime = DateTime(),
                    message = "Some response",
                    encrypted = true
                )
            )
        )
        MiuStatsView(defaultStats, false) {}
    }

}

/**
 * Three message entries: a short unselected one, a selected one, and one long enough to wrap over
 * several lines.
 */
@Preview
@Composable
fun PreviewMessageSpyLines() {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        val firstLine = MessageSpyLine("null exception at ...")

        MessageSpyLineEntry(firstLine, false) {}

        val secondLine = MessageSpyLine("Second text selected")

        MessageSpyLineEntry(secondLine, true) {}

        val longLine = MessageSpyLine("Longer text here, Longer text here, Longer text here, Longer text here, Longer text here, Longer text here, Longer text here, Longer text here, Longer text here, Longer text here, Longer text here, Longer text here, Longer text here, Longer text here, Longer text here, Longer text here, Longer text here")

        MessageSpyLineEntry(longLine, false) {}

    }

}

/**
 * A centred pair that shows the label as a light grey 12sp caption above the plain value text, the
 * same caption style as message timestamps.
 */
@Composable
fun SpylineLabelWithValue(
    label: String,
    value: String,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val labelText = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    fontWeight = FontWeight.Light,
                    color = Color.Gray
                )
            ) {
                append(label)
            }
        }

        Text(
            text = labelText,
            fontSize = 12.sp
        )

        Text(value)
    }
}
