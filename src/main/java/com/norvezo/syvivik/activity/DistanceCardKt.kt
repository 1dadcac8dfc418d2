/*
 * Draws an elevated card for a distance and optional meter info. With no meter comment it is a
 * fixed small square, and otherwise it sizes to its content. The expanded and fillSpace flags are
 * remembered across recompositions. Clicks toggle expanded only after the content has reported
 * fillSpace as true through its callback.
 */
package com.norvezo.syvivik.activity

import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.norvezo.domain.MeterInfo

@SuppressLint("DefaultLocale")
@Composable
fun DistanceCard(modifier: Modifier, distance: Double, info: MeterInfo?) {
    var expanded by remember { mutableStateOf(false) }
    var fillSpace by remember { mutableStateOf(false) }

    // True when info is null, its comment is null, or the comment is empty: null info gives null,
    // and null != false is true.
    val isSmall = info?.meterComment?.isNullOrEmpty() != false

    ElevatedCard(
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 16.dp
        ),
        modifier = modifier
            .padding(
                horizontal = 12.dp,
                vertical = 28.dp
            ).then(
                if (isSmall) {
                    // Padding comes first in the chain, so this 100 dp is inside the 12 and 28 dp
                    // margins, and the click area below excludes them too.
                    Modifier.height(100.dp)
                } else {
                    Modifier
                }
            ).then(
                if (isSmall) {
                    // Together with the fixed height, this makes the small card about 100 by 100
                    // dp.
                    Modifier.aspectRatio(1f)
                } else {
                    Modifier
                }
            )
            .clickable(
                onClick = { expanded = !expanded },
                enabled = fillSpace
            )
    ) {
        // The trailing lambda is how the content reports whether clicks should be enabled.
        DistanceCardContent(
            distance, isSmall, expanded, info
        ) {
            fillSpace = it
        }
    }
}
