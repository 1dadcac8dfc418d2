/*
 * Renders one MIU's statistics as a clickable card. It has an optional bold extraInfo line, then a
 * header row of manufacturer, sequence, version, medium, frame count and an encryption tag, and
 * then a body chosen by highlighted. When highlighted is true, every frame line is listed with its
 * time and message. Otherwise a one-line summary is shown. The card's encryption tag follows only
 * the last line, while each listed line is colored by its own encrypted flag.
 */
package com.norvezo.reader.spy

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvezo.common.masters.michaelrac.manufacturerIdToCode
import com.norvezo.reader.db.utils.StringUtils2
import java.util.Locale

// Content of the card that shows the statistics of one MIU
@Composable
internal fun ColumnScope.MiuStatsCard(
    highlighted: Boolean,
    onClick: () -> Unit,
    stats: MiuStats
) {
    // The background comes before the padding, so grey or white fills the full width. Clickable
    // comes after the padding, so it applies inside the 8 dp inset.
    val statsModifier = Modifier
        .fillMaxWidth()
        .background(if (highlighted) Color.LightGray else Color.White)
        .padding(8.dp)
        .clickable(onClick = onClick)

    Column(
        modifier = statsModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val miu = stats.miu
        val lines = stats.lines
        // An empty line list gives false, so a card with no frames is tagged "Decrypted".
        val isEncrypted = lines.lastOrNull()?.encrypted ?: false

        stats.extraInfo?.let {
            Text(
                text = it,
                modifier = Modifier,
                color = Color(0xFF4444AA),
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp,
            )
        }

        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(15.dp)
        ) {
            SpylineLabelWithValue("Manufacturer", manufacturerIdToCode(miu.manufacturer))
            SpylineLabelWithValue("MIU", miu.miuseq.toString())
            SpylineLabelWithValue("Version", miu.productVersion.toString())
            SpylineLabelWithValue("Medium", miu.deviceType.toString())
            SpylineLabelWithValue("Frames", lines.size.toString())

            val encryptionText = if (isEncrypted) "Encrypted" else "Decrypted"
            // These are the same red and green used for each line at 119, so change both together.
            val encryptionColor = if (isEncrypted) Color.Red else Color(0xFF008800)
            val annotatedString = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = encryptionColor,
                        fontWeight = FontWeight.Light
                    )
                ) {
                    append(encryptionText)
                }
            }
            Text(
                text = annotatedString,
                fontSize = 12.sp
            )
        }
        // This 8 dp gap separates the header row from the frame body.
        Spacer(Modifier.fillMaxWidth().height(8.dp))
        Column (
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
            ) {
            // Every line is listed with no cap, so a long history makes a tall card.
            if (highlighted) {
                for (line in lines) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Text(
                            text = SpyComposables.TIME_FORMATTER.print(line.dateTime),
                            modifier = Modifier.padding(end = 4.dp)
                        )
                        Text(
                            text = line.message,
                            color = if (line.encrypted) Color.Red else Color(0xFF008800),
                            fontSize = 12.sp
                        )
                    }
                }
            } else if (lines.isNotEmpty()) {
                val firstLine = lines.first()
                if (lines.size > 1) {
                    val lastLine = lines.last()
                    // Whole seconds, truncated. The average divides this span by the gaps between
                    // frames, not by the frame count: 5 frames over 40 s give "every 10.0 sec".
                    val durationSec = (lastLine.dateTime.millis - firstLine.dateTime.millis) / 1_000L
                    val lastTimeString = SpyComposables.TIME_FORMATTER.print(lastLine.dateTime)
                    // The size check is always true here because of 126. durationSec > 0 rules out
                    // spans under one second: two frames 900 ms apart give 0 and fall back to "2
                    // frames in 0.0 sec".
                    val averageTime: String? = if (lines.size > 1 && durationSec > 0) {
                        "%.1f".format(Locale.US, durationSec / (lines.size - 1).toDouble())
                    } else {
                        null
                    }
                    val text = if (averageTime != null) {
                        "$lastTimeString  ${lines.size} frames (every $averageTime sec)"
                    } else {
                        "$lastTimeString  ${lines.size} frames in ${"%.1f".format(Locale.US, durationSec.toDouble())} sec"
                    }
                    Text(
                        text = text
                    )
                } else {
                    // A single frame shows its time followed by its message, passed through
                    // StringUtils2.ellipsis with 40.
                    Text(
                        text = SpyComposables.TIME_FORMATTER.print(firstLine.dateTime) + " " + StringUtils2.ellipsis(firstLine.message, 40)
                    )
                }
            }
        }
    }
}
