/*
 * Supplies the items of a Compose dropdown menu, taking their visibility from the view model's
 * state and wiring their clicks to two activity-result launchers. Every scan item goes through one
 * helper. The helper first closes the menu through the shared menuState, then starts a hardware
 * scan with a scan type, a debug-only USB scanner flag and the walk-by processor. Scan results
 * come back through whichever launcher the caller supplied.
 */
package com.norvezo.reader.bravarix.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelStoreOwner
import com.norvezo.reader.bravarix.BuildConfig
import com.norvezo.reader.bravarix.R
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel
import com.norvezo.syvivik.composable.MeterReadingMenuItems
import com.norvezo.ui.theme.semantics.debugSemantics

/**
 * Builds the walk-by overflow menu entries. Each scan option appears only when the matching
 * bravaRixState flag is set.
 */
@Suppress("FunctionName")
class BravaRixMenuContent(
    private val viewModel: BravaRixViewModel,
    private val readingLauncher: ManagedActivityResultLauncher<HardwareScanArgs, *>,
    private val resequenceLauncher: ManagedActivityResultLauncher<HardwareScanArgs, *>,
    private val showDefaultMenuItems: Boolean,
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val menuState: MutableState<Boolean>,
) {
    /**
     * Runs as an extension on ColumnScope, so it must be called inside the menu's column. Items
     * appear in a fixed order: add meter, ad hoc, resequence, then the defaults.
     */
    @Composable
    fun ColumnScope.Content() {
        if (viewModel.bravaRixState.canCreateMeters) {
            DropdownMenuItem(
                text = { MenuText(text = stringResource(R.string.atf_menu_item_addMeter)) },
                onClick = { switchHardwareScanActivity(menuState, readingLauncher, AddMeter) },
                modifier = Modifier.debugSemantics { AddMeterOption = Unit },
            )
        }
        if (viewModel.bravaRixState.canAdhocRead) {
            DropdownMenuItem(
                text = { MenuText(stringResource(R.string.atf_menu_item_adhoc)) },
                onClick = { switchHardwareScanActivity(menuState, readingLauncher, AdHoc) },
                modifier = Modifier.debugSemantics { AdhocOption = Unit },
            )
        }
        // Unlike add meter and ad hoc, resequence is launched through resequenceLauncher, so a
        // separate callback handles its result.
        if (viewModel.bravaRixState.canResequence) {
            DropdownMenuItem(
                text = { MenuText(stringResource(R.string.atf_menu_item_resequence)) },
                onClick = { switchHardwareScanActivity(menuState, resequenceLauncher, AddResequence) },
                modifier = Modifier,
            )
        }

        // The defaults get a lambda that sets menuState to false rather than the state itself, so
        // they close the menu the same way the scan items do.
        if (showDefaultMenuItems) {
            MeterReadingMenuItems.DefaultMenuItems(
                viewModelStoreOwner,
                { menuState.value = false }
            )
        }
    }

    private fun switchHardwareScanActivity(
        menuState: MutableState<Boolean>,
        launcher: ManagedActivityResultLauncher<HardwareScanArgs, *>,
        scanType: ScanType
    ) {
        // Clears the open flag the caller's menu reads, before the launch is requested.
        menuState.value = false
        // useDebugUsbScanner follows BuildConfig.DEBUG, so only debug builds request the USB
        // scanner. Every launch from this menu uses WALK_BY.
        launcher.launch(
            HardwareScanArgs(
                scanType,
                useDebugUsbScanner = BuildConfig.DEBUG,
                meterReadingProcessor = MeterReadingProcessor.WALK_BY
            )
        )
    }

}
