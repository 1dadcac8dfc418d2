/*
 * Turns an integer index fixed at construction into one composable body, so a single Function3
 * class can stand in for many small composable lambdas. invoke builds a composable lambda that
 * switches on index and calls it with the scope, composer and changed flags it was given. Indices
 * 11 to 15 need the scope to be a DriveByScaffoldScope. Indices 11, 12, 14 and 15 write a filter
 * set, a filter mode or both into the FilteredMetersState from the composition local, then compose
 * AppBar. Most other indices emit a single Text label.
 */
package com.norvezo.reader.rdc.activity

import D8.FilterSettingsProvider
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvezo.common.filters.FilterSet
import com.norvezo.reader.R
import com.norvezo.reader.screens.meterlist.FilteredMetersState
import com.norvezo.reader.screens.meterlist.LocalFilteredMetersState
import com.norvezo.reader.ui.compose.filters.DriveByScaffoldScope
import l8.MiuStringKeys
import kotlin.jvm.functions.Function3

/**
 * Composable button labels and filtered-meters app bars, one body per `index`.
 * The first argument is the scope receiver, the second the composer and the
 * third the changed flags.
 */
internal class ComposableLambdas(private val index: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * index is read on each call. Any value outside 0 to 28, negative ones included, falls to the
     * else branch, so index 40 shows RdcMotionSpyControlsThirdButton.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val content: @Composable (Any?) -> Unit = { scope ->
            when (index) {
                0 -> LenToRespectDriveByAlertDialog()
                1 -> DriveByFetchCurrentLocationDialog()
                2 -> NorvezoAlertDialog()
                3 -> AndroidDummyFileChooserDialog()
                4 -> RdcAddMeterDialog()
                5 -> RdcEditMeterDialog()
                6 -> AndroidDatePickerDialogBox()
                7 -> AndroidTimePickerDialogBox()
                8 -> ConfirmButton()
                9 -> DeclineButton()
                10 -> AndroidDummyFileChooserDialog2()
                // This cast throws ClassCastException when the scope is not a
                // DriveByScaffoldScope. Indices 0 to 10 and 16 upward never touch the scope, so
                // null is accepted there.
                11 -> (scope as DriveByScaffoldScope).RdcDriveByScaffoldHost()
                12 -> (scope as DriveByScaffoldScope).ReadRouteHelpScaffold()
                13 -> (scope as DriveByScaffoldScope).DoesNotReadRouteHelpScaffold()
                14 -> (scope as DriveByScaffoldScope).ReadsMultipleRoutesHelpScaffold()
                15 -> (scope as DriveByScaffoldScope).AllMetersHelpScaffold()
                16 -> FilteredOffRouteHelpScaffold()
                17 -> FilteredReadHelpScaffold()
                18 -> FilteredNotReadHelpScaffold()
                19 -> FilteredErrorsHelpScaffold()
                20 -> LocationConflictHelpClose()
                21 -> LocationConflictHelpClear()
                22 -> RdcMotionSpyStopButton()
                23 -> RdcMotionSpyClearButton()
                24 -> RdcMotionSpyControlsStopFooterButton()
                25 -> RdcMotionSpyAdvancedActionButton()
                26 -> RdcMotionSpyAnotherActionButton()
                27 -> RdcMotionSpyControlsFirstButton()
                28 -> RdcMotionSpyControlsSecondButton()
                else -> RdcMotionSpyControlsThirdButton()
            }
        }
        // A composable lambda is invoked with the scope, the composer and the changed flags
        @Suppress("UNCHECKED_CAST")
        (content as (Any?, Composer, Int) -> Unit)(p1, p2 as Composer, p3 as Int)
        // p2 must be a Composer and p3 an Int, or the casts above throw before anything is drawn.
        return Unit
    }

    @Composable
    private fun LenToRespectDriveByAlertDialog() {
        // uppercase() uses the invariant locale, so a translated label such as Leave becomes LEAVE
        // the same way on every device.
        Text(
            text = stringResource(MiuStringKeys.leave).uppercase(),
            style = TextStyle(fontSize = 14.sp)
        )
    }

    @Composable
    private fun DriveByFetchCurrentLocationDialog() {
        // Literal text, already in capitals, with 4 dp padding on every side.
        Text(
                text = "GET CURRENT LOCATION",
                modifier = Modifier.padding(4.dp)
            )
    }

    @Composable
    private fun NorvezoAlertDialog() {
        Text(stringResource(MiuStringKeys.ok))
    }

    @Composable
    private fun AndroidDummyFileChooserDialog() {
        Text("Add photo")
    }

    @Composable
    private fun RdcAddMeterDialog() {
        // Literal labels like this one stay the same whatever the device language, unlike the
        // stringResource labels. Index 7 shows the same Cancel text.
        Text("Cancel")
    }

    @Composable
    private fun RdcEditMeterDialog() {
        Text("Save")
    }

    @Composable
    private fun AndroidDatePickerDialogBox() {
        Text("Reset")
    }

    @Composable
    private fun AndroidTimePickerDialogBox() {
        Text("Cancel")
    }

    @Composable
    private fun ConfirmButton() {
        Text(stringResource(R.string.lbl_EnableMeterSpyShort))
    }

    @Composable
    private fun DeclineButton() {
        // The resource is referenced by raw id. Index 16 shows the same resource in upper case.
        Text(stringResource(2131820966))
    }

    @Composable
    private fun AndroidDummyFileChooserDialog2() {
    }

    @Composable
    private fun DriveByScaffoldScope.RdcDriveByScaffoldHost() {
        // The mode is written during composition, so it is reapplied each time this body
        // recomposes, and always before AppBar is composed.
        with(LocalFilteredMetersState.current) {
            setFilterMode(FilteredMetersState.FilterMode.FilterExpanded)
            AppBar()
        }
    }

    @Composable
    private fun DriveByScaffoldScope.ReadRouteHelpScaffold() {
        with(LocalFilteredMetersState.current) {
            // The filter set is replaced before the mode is set, so AppBar composes after both
            // writes.
            setFilterSet(
                FilterSet(key = "ABC")
            )
            setFilterMode(FilteredMetersState.FilterMode.FilterExpanded)
            AppBar()
        }
    }

    @Composable
    private fun DriveByScaffoldScope.DoesNotReadRouteHelpScaffold() {
        // Leaves the shared FilteredMetersState as other bodies or other code last set it.
        AppBar()
    }

    @Composable
    private fun DriveByScaffoldScope.ReadsMultipleRoutesHelpScaffold() {
        // Uses the same read filter as index 15, but this body also expands the filter.
        with(LocalFilteredMetersState.current) {
            setFilterSet(
                FilterSet(enums = setOf(FilterSettingsProvider.readFilter))
            )
            setFilterMode(FilteredMetersState.FilterMode.FilterExpanded)
            AppBar()
        }
    }

    @Composable
    private fun DriveByScaffoldScope.AllMetersHelpScaffold() {
        // Sets the same filter set as index 14 but leaves the filter mode unchanged.
        with (LocalFilteredMetersState.current) {
            setFilterSet(FilterSet(enums = setOf(FilterSettingsProvider.readFilter)))
            AppBar()
        }
    }

    @Composable
    private fun FilteredOffRouteHelpScaffold() {
        // Same resource as index 9, shown in upper case with the invariant locale.
        Text(stringResource(2131820966).uppercase())
    }

    @Composable
    private fun FilteredReadHelpScaffold() {
        // Index 19 shows this same resource id.
        Text(stringResource(2131821828))
    }

    @Composable
    private fun FilteredNotReadHelpScaffold() {
        Text(stringResource(2131820926))
    }

    @Composable
    private fun FilteredErrorsHelpScaffold() {
        Text(stringResource(2131821828))
    }

    @Composable
    private fun LocationConflictHelpClose() {
        Text("Close")
    }

    @Composable
    private fun LocationConflictHelpClear() {
        Text("Clear")
    }

    @Composable
    private fun RdcMotionSpyStopButton() {
        // Index 24 shows the same literal.
        Text("Stop Spy")
    }

    @Composable
    private fun RdcMotionSpyClearButton() {
        Text("Clear")
    }

    @Composable
    private fun RdcMotionSpyControlsStopFooterButton() {
        Text("Stop Spy")
    }

    @Composable
    private fun RdcMotionSpyAdvancedActionButton() {
        Text("Advanced Action")
    }

    @Composable
    private fun RdcMotionSpyAnotherActionButton() {
        Text("Another Action")
    }

    @Composable
    private fun RdcMotionSpyControlsFirstButton() {
        Text(stringResource(R.string.lbl_Switch_RDMode))
    }

    @Composable
    private fun RdcMotionSpyControlsSecondButton() {
        Text(stringResource(R.string.diag_TI_message))
    }

    @Composable
    private fun RdcMotionSpyControlsThirdButton() {
        // Shown for index 29 and for every index outside 0 to 28, through the else branch.
        Text(stringResource(2131820960))
    }
}
