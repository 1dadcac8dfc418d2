/*
 * Jetpack Compose cards show a spy log for a reader, one kind for plain spy lines and one for
 * per-device statistics, and each card tints gray when highlighted and passes taps to the caller's
 * handler. MiuStatsView builds a header of label/value pairs through SpylineLabelWithValue, then
 * lists the stats' entries. The shared timeFormatter stamps every entry with the same time-of-day
 * format. The two preview functions render sample data so the layouts can be checked without a
 * device.
 */
package com.norvezo.reader.spy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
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
import com.norvezo.common.miu.GenericMbusMiu
import com.norvezo.common.reading.core.readerInterfaces.MessageSpyLine
import com.norvezo.common.reading.core.readerInterfaces.SpyLine
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/**
 * Shared by both entry views so their times look the same: hours, minutes, seconds and
 * milliseconds, with no date part. Joda formatters are immutable, so one top-level instance can
 * serve every recomposition.
 */
val timeFormatter: DateTimeFormatter = DateTimeFormat.forPattern("HH:mm:ss.SSS")

@Composable
fun MessageSpyLineEntry(spyLine: SpyLine, highlightThis: Boolean, onClick: () -> Unit) {
    // clickable comes after padding, so the 4dp outer margin is not part of the tappable area. The
    // highlight flag only changes the container color; the caller decides which line is
    // highlighted.
    Card(
        Modifier
            .fillMaxWidth()
            .padding(4.dp)
            .clickable(onClick = onClick),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = if (highlightThis) Color.Gray else Color.White)
    ) {
        Column(
            modifier = Modifier
                .padding(8.dp)
        ) {
            // The time goes on a small, light gray line above the message so the text stays the
            // main content.
            val resource = timeFormatter.print(spyLine.timestamp)
            Text(buildAnnotatedString {
                withStyle(style = SpanStyle(fontWeight = FontWeight.Light, color = Color.Gray)) {
                    append(resource)
                }
            },
                fontSize = 12.sp)
            // Long text wraps inside the full-width card, which the long preview string exercises.
            Text(spyLine.text, fontSize = 16.sp)
        }
    }
}

@Composable
fun MiuStatsView(
    stats: MiuStats,
    highlightThis: Boolean,
    onClick: () -> Unit
) {
    // Same card styling and click behavior as MessageSpyLineEntry, so both kinds of entry look
    // alike in one list.
    Card(
        Modifier
            .fillMaxWidth()
            .padding(4.dp)
            .clickable(onClick = onClick),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = if (highlightThis) Color.Gray else Color.White)) {
        val miu = stats.miu
        Column(
            modifier = Modifier
                .padding(8.dp)

        ) {
            // Two columns spaced around the width: the left one holds identity fields and the
            // right one holds the four yes/no status flags.
            Row(horizontalArrangement = Arrangement.SpaceAround, modifier = Modifier.fillMaxWidth()) {
                Column(Modifier) {
                    SpylineLabelWithValue("Manufacturer", miu.manufacturer.stringId)
                    // Printed in lowercase hex with no prefix or zero padding, so 0xF2 shows as
                    // "f2".
                    SpylineLabelWithValue("ID", miu.longId.toString(16))
                    // Both values print in hex joined by a dot; 0x1A and 0x7 would read
                    // "0x1a.0x7".
                    SpylineLabelWithValue("TPL Info", "0x${miu.tplGen.toString(16)}.0x${miu.tplMfgSpecific.toString(16)}")
                }
                Column(Modifier) {
                    SpylineLabelWithValue("Active Request", if (miu.activeRequest) "Yes" else "No")
                    SpylineLabelWithValue("Responding Data", if (miu.respondingData) "Yes" else "No")
                    SpylineLabelWithValue("Responding Alarm", if (miu.respondingAlarm) "Yes" else "No")
                    SpylineLabelWithValue("Responded to Last Request", if (miu.respondedToLastRequest) "Yes" else "No")
                }
            }
            // Each log line becomes one row with its timestamp before its text. An empty list
            // leaves only the header.
            for (line in stats.entries) {
                Row {
                    Text(buildAnnotatedString {
                        withStyle(style = SpanStyle(fontWeight = FontWeight.Light, color = Color.Gray)) {
                            append(timeFormatter.print(line.timestamp))
                        }
                    },
                        fontSize = 12.sp)
                    Text(line.text, fontSize = 16.sp)
                }
            }
        }
    }
}

/**
 * Stacks a small, light gray label over its value, centered, so the header columns read as
 * captions over their values.
 */
@Composable
fun SpylineLabelWithValue(label: String, value: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(buildAnnotatedString {
            withStyle(style = SpanStyle(fontWeight = FontWeight.Light, color = Color.Gray)) {
                append(label)
            }
        },
            fontSize = 12.sp)
        Text(value)
    }
}

@Suppress("unused")
@Preview
@Composable
fun PreviewSpyLineEntries() {
    Column {
        // Three cards: a highlighted one built without entries, one with a single log line, and
        // one with a zero manufacturer code and a small ID to check the short hex output.
        MiuStatsView(MiuStats(
            GenericMbusMiu(
                WMBusManufacturer.MANUFACTURER_APATOR_ELEC.shortId,
                80118322,
                0x1A.toByte(),
                0x7.toByte()
            )), true) {}
        MiuStatsView(MiuStats(
            GenericMbusMiu(
                WMBusManufacturer.MANUFACTURER_ITRON_ITU.shortId,
                31303923,
                0x42.toByte(),
                0x37.toByte()
            ),
            listOf(MiuLogLine(DateTime(), "Some response", false))
        ), false) {}
        MiuStatsView(MiuStats(
            GenericMbusMiu(
                0x0000.toShort(),
                0xF2,
                0x00.toByte(),
                0x04.toByte()
            ),
            listOf(MiuLogLine(DateTime(), "Some response", true))
        ), false) {}
    }
}

@Suppress("unused")
@Preview
@Composable
fun PreviewMessageSpyLines() {
    // Covers a plain line, a highlighted line and a very long line to check that the text wraps.
    Column {
        MessageSpyLineEntry(MessageSpyLine("null exception at ..."), false) {}
        MessageSpyLineEntry(MessageSpyLine("Second text selected"), true) {}
        MessageSpyLineEntry(MessageSpyLine("Longer text here, Longer text here, Longer text here, Longer text here, Longer text here, Longer text here, Longer text here, Longer text here, Longer text here, Longer text here, Longer text here, Longer text here, Longer text here, Longer text here, Longer text here, Longer text here, Longer text here"), false) {}
    }
}
