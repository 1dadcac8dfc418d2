/*
 * Composes one sample meter list entry for a lazy list and picks its content by index. Indices
 * below 10 get short fixed data with a few long-text cases, 10 to 19 get data that varies through
 * modulo checks on the index, and 20 and above get very long text. Each branch remembers a toggle
 * state that starts false and a fixed Location, builds a MeterListItemData, and passes all three
 * to MeterList.MeterListItem. The remembered values sit in a group keyed per branch, so they
 * persist across recompositions of the same item but are never shared between branches.
 */
package com.norvezo.reader.bravarix.ui

import android.location.Location
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.google.android.gms.internal.mlkit_vision_barcode.V1_2
import com.norvezo.reader.bravarix.api.DaysLeftSeverity
import org.maplibre.android.geometry.LatLng
import com.norvezo.reader.bravarix.api.ListReadStatus
import com.norvezo.reader.bravarix.api.MeterListItemData
import com.norvezo.syvivik.domain.validation.VisualSummary
import kotlin.collections.unsigned.a_2
import text.TextFormat

/**
 * The index is fixed per instance and drives every per-item difference below; a negative value
 * falls into the first branch.
 */
class MeterListSampleItem(
    val index: Int
): Function3<LazyItemScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        lazyItemScope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // Skips the whole body before tracing starts when the input is marked unchanged and
        // skipping is allowed.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -583569730, changed, -1,
                "com.norvezo.reader.bravarix.ui.ComposableSingletons\$MeterListKt.lambda\$591509138.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MeterList.kt:432)"
            )
        }
        // Worked cases: index 3 takes this branch, index 12 takes the second, and index 25 takes
        // the third.
        if (index < 10) {
            composer.startReplaceGroup(901944113)
            composer.startReplaceGroup(1849434622)
            // Starts false, and any value later set on it is kept across recompositions of this
            // item.
            var toggleState = composer.rememberedValue()
            if (toggleState === Composer.Empty) {
                toggleState = mutableStateOf(false)
                composer.updateRememberedValue(toggleState)
            }
            var locationState = V1_2.l(composer, 1849434622)
            // The Location is built only on first composition, and later passes reuse the same
            // state object.
            if (locationState === Composer.Empty) {
                val location = Location("")
                location.latitude = 0.4
                location.longitude = 2.3
                location.accuracy = 20.0f
                location.bearing = 3.0f
                location.altitude = 2.0
                locationState = mutableStateOf(location)
                composer.updateRememberedValue(locationState)
            }
            composer.endReplaceGroup()
            // Index 2 and index 3 both get the long account name, the true flag before the date
            // text, and the date range. Index 3 alone also gets the long address and the non-empty
            // "#0069ED" string. Index 0, 6 and 9 pass index % 3 == 0 && index != 3, while index 3
            // fails it and also fails index != 3, yet still gets "PST CODE" from index.mod(3).
            MeterList.MeterListItem(
                MeterListItemData(
                    30001,
                    if (index in 2..3)
                        "Longer account name to check what happens if this is unexpectedly long"
                    else
                        a_2.g(index, "Account Name "),
                    if (index == 3) "#0069ED" else "",
                    if (index == 3)
                        "Longer address to check what happens if this is a very long address"
                    else
                        "Account address",
                    "ABC0001",
                    -1,
                    ListReadStatus.Read,
                    true,
                    "Account reference",
                    true,
                    MeterListItemData.MeterProtocolIcon.Eyeball,
                    index % 3 == 0 && index != 3,
                    index % 2 == 0,
                    true,
                    true,
                    14,
                    index == 2,
                    DaysLeftSeverity.OrangeWarning,
                    false,
                    false,
                    false,
                    LatLng(0.0, 1.0),
                    true,
                    true,
                    true,
                    true,
                    false,
                    index in 2..3,
                    if (index in 2..3) "28th April 12:00 AM - 02nd May 23:59 PM" else "",
                    VisualSummary.RedLow,
                    true,
                    true,
                    index != 3,
                    true,
                    false,
                    if (index.mod(3) == 0) "PST CODE" else "",
                    // masks of the parameters left at their defaults
                    68943872, 4, null
                ),
                toggleState as MutableState<Boolean>,
                locationState as MutableState<Location>,
                false, null, null,
                composer, 1573296, 56
            )
            composer.endReplaceGroup()
        } else if (index < 20) {
            // Covers indices 10 to 19. Because index.mod(n) is never negative, each when below has
            // exactly three outcomes: remainder 0, remainder 1, and the rest.
            composer.startReplaceGroup(904999628)
            composer.startReplaceGroup(1849434622)
            var toggleState = composer.rememberedValue()
            if (toggleState === Composer.Empty) {
                toggleState = mutableStateOf(false)
                composer.updateRememberedValue(toggleState)
            }
            var locationState = V1_2.l(composer, 1849434622)
            if (locationState === Composer.Empty) {
                val location = Location("")
                location.latitude = 0.4
                location.longitude = 2.3
                location.accuracy = 20.0f
                location.bearing = 3.0f
                location.altitude = 2.0
                locationState = mutableStateOf(location)
                composer.updateRememberedValue(locationState)
            }
            composer.endReplaceGroup()
            // Worked cases: index 12 gives id 30013, Read, a count of 17, OrangeWarning and
            // RedLow. Index 13 gives 30014, Unread, 18, RedWarning and RedHigh. Index 14 gives
            // 30015, Read, 19, OrangeWarning and VisualSummary.None.
            MeterList.MeterListItem(
                MeterListItemData(
                    30001 + index,
                    a_2.g(index, "Account Name for second group "),
                    if (index.mod(2) != 0) "#FF5733" else "#0069ED",
                    "Address for second group with more details and information",
                    TextFormat.format(index, "XYZ", "001"),
                    -1,
                    if (index.mod(2) == 0) ListReadStatus.Read else ListReadStatus.Unread,
                    index.mod(2) == 0,
                    a_2.g(index, "Ref-"),
                    index.mod(3) == 0,
                    MeterListItemData.MeterProtocolIcon.Eyeball,
                    index.mod(3) == 0,
                    index.mod(4) == 0,
                    index.mod(2) == 0,
                    index.mod(3) == 0,
                    index + 5,
                    index.mod(5) == 0,
                    when {
                        // Remainder 2 falls to else, which also gives OrangeWarning, so only
                        // remainder 1 yields RedWarning.
                        index.mod(3) == 0 -> DaysLeftSeverity.OrangeWarning
                        index.mod(3) == 1 -> DaysLeftSeverity.RedWarning
                        else -> DaysLeftSeverity.OrangeWarning
                    },
                    false,
                    false,
                    false,
                    LatLng(index * 0.1, index * 1.0),
                    index.mod(5) == 0,
                    index.mod(3) == 0,
                    index.mod(4) == 0,
                    index.mod(2) == 0,
                    false,
                    index.mod(3) == 0,
                    if (index.mod(3) == 0) "15th May 10:00 AM - 18th May 15:00 PM" else "",
                    when {
                        // Unlike the severity above, remainder 2 here gives VisualSummary.None
                        // rather than repeating the first case.
                        index.mod(3) == 0 -> VisualSummary.RedLow
                        index.mod(3) == 1 -> VisualSummary.RedHigh
                        else -> VisualSummary.None
                    },
                    index.mod(2) == 0,
                    index.mod(3) == 0,
                    index.mod(5) == 0,
                    index.mod(4) == 0,
                    false,
                    a_2.g(index, "PST "),
                    // masks of the parameters left at their defaults
                    68943872, 4, null
                ),
                toggleState as MutableState<Boolean>,
                locationState as MutableState<Location>,
                false, null, null,
                composer, 1573296, 56
            )
            composer.endReplaceGroup()
        } else {
            // Covers index 20 and above. Almost every value is fixed, and the name, address,
            // reference, date and post code fields carry very long or repeated text.
            composer.startReplaceGroup(908567604)
            composer.startReplaceGroup(1849434622)
            var toggleState = composer.rememberedValue()
            if (toggleState === Composer.Empty) {
                toggleState = mutableStateOf(false)
                composer.updateRememberedValue(toggleState)
            }
            var locationState = V1_2.l(composer, 1849434622)
            if (locationState === Composer.Empty) {
                val location = Location("")
                location.latitude = 0.4
                location.longitude = 2.3
                location.accuracy = 20.0f
                location.bearing = 3.0f
                location.altitude = 2.0
                locationState = mutableStateOf(location)
                composer.updateRememberedValue(locationState)
            }
            composer.endReplaceGroup()
            // Only the id, the formatted name, serial, reference and post code, and the index % 3
            // == 0 flag vary here. For example, index 25 gives id 30026 and a false flag, while
            // index 21 gives a true flag. The protocol icon becomes RadioGeneric and the count is
            // fixed at 30.
            MeterList.MeterListItem(
                MeterListItemData(
                    30001 + index,
                    a_2.g(index, "Very Long Account Name for Third Group with Extra Information That Will Definitely Cause Line Breaks "),
                    "#0069ED",
                    "Very Long Address for Third Group Very Long Address for Third Group Very Long Address for Third Group",
                    TextFormat.format(index, "MAXSERIAL", "ABCDEFGHIJKLMNOPQRSTUVWXYZ"),
                    -1,
                    ListReadStatus.Read,
                    true,
                    a_2.g(index, "Very Long Reference Number with Extra Information That Will Definitely Cause Line Breaks "),
                    true,
                    MeterListItemData.MeterProtocolIcon.RadioGeneric,
                    index % 3 == 0,
                    true,
                    true,
                    true,
                    30,
                    true,
                    DaysLeftSeverity.RedWarning,
                    false,
                    false,
                    false,
                    LatLng(0.0, 1.0),
                    true,
                    true,
                    true,
                    true,
                    false,
                    true,
                    "28th April 12:00 AM - 02nd May 23:59 PM 28th April 12:00 AM - 02nd May 23:59 PM 28th April 12:00 AM - 02nd May 23:59 PM",
                    VisualSummary.RedLow,
                    true,
                    true,
                    true,
                    true,
                    false,
                    TextFormat.format(index, "MAXIMUM POST CODE ", " WITH EXTRA CHARACTERS"),
                    // masks of the parameters left at their defaults
                    68943872, 4, null
                ),
                toggleState as MutableState<Boolean>,
                locationState as MutableState<Location>,
                false, null, null,
                composer, 1573296, 56
            )
            composer.endReplaceGroup()
        }
        // Ends the trace section; all three branches fall through to here.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
