/*
 * Fills the meter list's top bar with an optional list/map toggle, a filter button for the
 * route-filtering screen, and a More menu of actions gated by the view model's state. Add Meter
 * and Custom Read go through launchAfterHardwareCheck, which asks the reading coordinator to begin
 * a hardware-change operation and opens the management screen only if that is granted. The
 * launcher's result handler then ends the operation and, for a non-null result, opens the new
 * meter. Both resequence items share one launcher whose result is discarded, and a remembered flag
 * holds the menu's open state.
 */
package com.norvezo.reader.bravarix.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavHostController
import com.norvezo.domain.activity.contracts.ResequenceScreenLaunch
import com.norvezo.domain.system.BlockingOperationType
import com.norvezo.syvivik.viewmodel.ActivationParameters
import com.norvezo.syvivik.viewmodel.configuration.GarraLinContract
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinArgs
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinResult
import androidx.activity.compose.ManagedActivityResultLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import theme.LocalCoreUiColors

@Composable
internal fun RowScope.MeterListTopBarActions(
    viewModel: BravaRixViewModel,
    navController: NavHostController,
    displayResequenceRunIcon: Boolean,
    context: ViewModelStoreOwner
) {
    // The "metermap" route, like the filter route, must exist in the navigation graph.
    if (viewModel.isBravaRixMapEnabled) {
        MeterListAndMapToggleButton(navController) { navController.navigate("metermap") }
    }
    // The "routefiltering" string must match a route in the NavController graph. Navigation throws
    // on an unknown route.
    IconButton(
        onClick = { navController.navigate("routefiltering") },
        modifier = Modifier.semantics { role = Role.Button }
    ) {
        Icon(Icons.Filled.FilterList, "Filter", tint = LocalCoreUiColors.current.whiteText)
    }
    // Remembered so the menu stays open across recompositions; it starts closed, and every item
    // clears it before acting so the menu closes even when the action navigates away.
    val showMenu = remember { mutableStateOf(false) }
    // One launcher serves both Add Meter and Custom Read. A non-null result carries the mid of the
    // meter to open.
    val managementLauncher = rememberLauncherForActivityResult(
        contract = GarraLinContract(),
        onResult = { result ->
            // The hardware change begun for the launch ends whatever the result; a created meter or
            // ad hoc read is then opened in the reading form.
            viewModel.getReadingCoordinator().launchEndOperation(BlockingOperationType.HardwareChange)
            if (result != null) {
                // afterCreatingAdhoc() is passed for both flows, since this single handler cannot
                // tell them apart.
                viewModel.navigateToNewMeterAfterHardwareOperation(result.mid, ActivationParameters.afterCreatingAdhoc(), navController)
            }
        }
    )
    // Coroutines started here by launchAfterHardwareCheck are cancelled when this composable
    // leaves composition.
    val scope = rememberCoroutineScope()
    // The result is ignored. The launcher exists only so that the resequence items can start the
    // screen.
    val resequenceLauncher = rememberLauncherForActivityResult(
        contract = ResequenceScreenLaunch.Contract(),
        onResult = { }
    )
    // These are the same five conditions that guard the menu items below. This means the More
    // button never opens an empty menu. When adding an item, extend this check too.
    if (
        viewModel.bravaRixState.canCreateMeters ||
        viewModel.bravaRixState.canAdhocRead ||
        viewModel.bravaRixState.canResequence ||
        displayResequenceRunIcon ||
        viewModel.isTorteTixAvailable()
    ) {
        // Tapping only sets the flag; DropdownMenu picks it up on the next recomposition.
        IconButton(
            onClick = { showMenu.value = true }
        ) {
            Icon(Icons.Filled.MoreVert, "More", tint = LocalCoreUiColors.current.whiteText)
        }

        // A tap outside the menu or a back press resets the flag through onDismissRequest.
        DropdownMenu(
            expanded = showMenu.value,
            onDismissRequest = { showMenu.value = false },
            modifier = Modifier.background(MaterialTheme.colorScheme.primary).widthIn(min = 200.dp)
        ) {
            // Each item repeats its own guard from the outer check, so with only canAdhocRead
            // true, for example, the menu holds just Custom Read.
            if (viewModel.bravaRixState.canCreateMeters) {
                DropdownMenuItem(
                    text = {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(
                                Icons.Default.Add,
                                contentDescription = "Add Meter",
                                modifier = Modifier.padding(end = 16.dp)
                            )
                            Text("Add Meter", style = MaterialTheme.typography.bodyLarge)
                        }
                    },
                    onClick = {
                        showMenu.value = false
                        launchAfterHardwareCheck(scope, viewModel, managementLauncher, GarraLinArgs.addNewMeter())

                    }
                )
            }

            if (viewModel.bravaRixState.canAdhocRead) {
                DropdownMenuItem(
                    text = {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(
                                Icons.Default.QrCodeScanner,
                                contentDescription = "Custom Read",
                                modifier = Modifier.padding(end = 16.dp)
                            )
                            Text("Custom Read", style = MaterialTheme.typography.bodyLarge)
                        }
                    },
                    onClick = {
                        showMenu.value = false
                        launchAfterHardwareCheck(scope, viewModel, managementLauncher, GarraLinArgs.addAdhocRead())
                    }
                )
            }

            if (viewModel.bravaRixState.canResequence) {
                DropdownMenuItem(
                    text = {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.List,
                                contentDescription = "Resequence",
                                modifier = Modifier.padding(end = 16.dp)
                            )
                            Text("Resequence", style = MaterialTheme.typography.bodyLarge)
                        }
                    },
                    onClick = {
                        showMenu.value = false
                        resequenceLauncher.launch(Unit)
                    }
                )
            }

            // Shown only when the caller asks for it; it starts the same resequence screen.
            if (displayResequenceRunIcon) {
                DropdownMenuItem(
                    text = {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(
                                imageVector = Icons.Filled.PlayArrow,
                                contentDescription = "Run Resequence",
                                modifier = Modifier.padding(end = 16.dp)
                            )
                            Text("Run Resequence", style = MaterialTheme.typography.bodyLarge)
                        }
                    },
                    onClick = {
                        showMenu.value = false
                        resequenceLauncher.launch(Unit)
                    }
                )
            }

            // Reopens the background reading tutorial, which otherwise shows only on the first
            // walk-by.
            if (viewModel.isTorteTixAvailable()) {
                DropdownMenuItem(
                    text = { MenuLabelTorteTixTutorial() },
                    onClick = {
                        showMenu.value = false
                        navController.navigate("background-reading-tutorial/manual") { launchSingleTop = true }
                    }
                )
            }
        }
    }
}

/**
 * Launches the hardware management flow only once the coordinator grants a hardware change (as
 * addNewMeterAfterHardwareCheck does, for this launcher's nullable result); the result handler
 * ends the operation.
 */
private fun launchAfterHardwareCheck(
    scope: CoroutineScope,
    viewModel: BravaRixViewModel,
    launcher: ManagedActivityResultLauncher<GarraLinArgs, GarraLinResult?>,
    args: GarraLinArgs,
) {
    // The work is launched into the caller's scope, so the click handler returns before the check
    // finishes.
    scope.launch {
        // Begin and end are split: if the coordinator refuses, nothing launches and no end call
        // follows, because launchEndOperation runs only in the launcher's result handler.
        if (viewModel.getReadingCoordinator().beginOperation(BlockingOperationType.HardwareChange)) {
            launcher.launch(args)
        }
    }
}
