/*
 * Previews ten meter list rows in a LazyColumn, each given sample MeterListItemData, its own
 * remembered expanded flag and a fixed location. Sample text varies by index so that the
 * long-name, colour and long-address cases each appear in one row.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

import com.norvezo.domain.IAndroidLocation
import com.norvezo.reader.bravarix.api.DaysLeftSeverity
import org.maplibre.android.geometry.LatLng
import com.norvezo.reader.bravarix.api.ListReadStatus
import com.norvezo.reader.bravarix.api.MeterListItemData
import com.norvezo.syvivik.domain.validation.VisualSummary

@Preview
@Composable
private fun MeterListPreview() {
    LazyColumn {
        // Each item block remembers its own state, so toggling one row's expanded flag leaves the
        // other nine alone.
        for (i in 0 until 10) {
            item {
                val expanded = remember { mutableStateOf(false) }
                // The location is wrapped in remembered mutable state because MeterListItem takes
                // it as state, just like the expanded flag.
                val location = remember {
                    // Fixed location stub: lat 0.4, lon 2.3, accuracy 20 with hasAccuracy true,
                    // altitude 2 and bearing 3.
                    mutableStateOf<IAndroidLocation>(object : IAndroidLocation {
                        override val lat: Double
                            get() = 0.4
                        override val lon: Double
                            get() = 2.3
                        override val hasAccuracy: Boolean
                            get() = true
                        override val accuracy: Float
                            get() = 20f
                        override val altitude: Double
                            get() = 2.0
                        override val bearing: Float
                            get() = 3f
                    })
                }

                // Besides the text fields below, only the i == 2 argument and locationDescription
                // differ between rows; locationDescription is "PST CODE" for even indices and
                // empty for odd ones.
                MeterList.MeterListItem(
                    MeterListItemData(
                        30001,
                        when (i) {
                            // Only index 2 gets the overlong account name, matching the i == 2
                            // flag passed later.
                            2 -> "Longer account name to check what happens if this is unexpectedly long"
                            else -> "Account Name $i"
                        },
                        when (i) {
                            // Index 3 gets a hex colour string; every other row passes an empty
                            // one.
                            3 -> "#0069ED"
                            else -> ""
                        },
                        when (i) {
                            // Index 3 also gets the long address, so that single row carries both
                            // variations.
                            3 -> "Longer address to check what happens if this is a very long address"
                            else -> "Account address"
                        },
                        "ABC0001",
                        ListReadStatus.Read,
                        true,
                        "Account reference",
                        true,
                        true,
                        true,
                        true,
                        true,
                        true,
                        14,
                        i == 2,
                        DaysLeftSeverity.OrangeWarning,
                        estimatedLocation = LatLng(0.0, 1.0),
                        showSchedule = true,
                        alarms = true,
                        lbw = true,
                        goodNumbersOnly = true,
                        readingRequired = true,
                        schedulingWindow = "28th April 12:00 AM - 02nd May 23:59 PM",
                        summary = VisualSummary.RedLow,
                        showVisibilityIndicator = true,
                        showReorderDragHandle = true,
                        showStatus = true,
                        showElevation = true,
                        locationDescription = when(i%2) { 0 -> "PST CODE" else ->  "" }
                    ),
                    expanded,
                    location
                )
            }
        }
    }
}
