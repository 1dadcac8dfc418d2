/*
 * Draws the single-pane meter list screen as a Scaffold with a themed top bar, a floating menu for
 * background reading and the list itself. Alert and toggle values come from view model flows
 * collected as state, so the button menu redraws when they change. A tap or long press on a meter
 * goes through openReadingForm. It either navigates to that meter's reading form or asks the view
 * model to show the unsaved-changes dialog. A finished group reading is shown in a result dialog
 * until it is closed.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.norvezo.reader.bravarix.api.MeterListItemData
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel
import renvitia.dialogs.RenviTiaResultDialog
import com.norvezo.domain.system.TorteTixMode
import com.norvezo.reader.bravarix.BravaRixActivity
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel
import com.norvezo.reader.bravarix.viewmodel.UnsavedChangesDiscardTarget
import theme.CoreUiTheme

/**
 * Implementing a composable function type lets an instance be handed directly to anything that
 * takes composable content.
 */
class SinglePaneMeterListContent(
    private val viewModel: BravaRixViewModel,
    private val navController: NavHostController,
    private val onTopBarAction: () -> Unit,
    private val activity: BravaRixActivity
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // collectAsState subscribes to the flow while this composable is in the composition, and
        // the value is read again on each change.
        val toggleState = viewModel.torteTixToggleState.collectAsState()
        val transponderAlertCount = viewModel.torteTixTransponderAlertCount.collectAsState()
        // Remembered so it survives recomposition. Null means no mode has been picked yet; the
        // list's scroll handler in the body clears it.
        val torteTixModeState = remember {
            mutableStateOf<TorteTixMode?>(null)
        }

        Scaffold(
            topBar = {
                CoreUiTheme {
                    // The top bar gets its own CoreUiTheme wrapper. The action lambda calls
                    // onTopBarAction when invoked, not while composing.
                    MeterListTopBar(false, false, viewModel, navController, { onTopBarAction() }, activity)
                }
            },
            floatingActionButton = {
                TorteTixFabMenu(
                    toggleState = toggleState,
                    count = transponderAlertCount.value,
                    onOpenStatusScreen = viewModel::openTorteTixStatus,
                    isTorteTixAvailable = viewModel.isTorteTixAvailable(),
                )
            },
            floatingActionButtonPosition = if (viewModel.isFabOnStartSide()) FabPosition.Start else FabPosition.End,
            content = { padding ->
                Column(modifier = Modifier.padding(padding)) {
                    val bravaRixState = viewModel.bravaRixState
                    FilterCondensedChips(viewModel.filterState)
                    // The reading form's view model is taken from the activity's store, so the list
                    // and the form share one.
                    val syviVikViewModel: SyviVikViewModel = hiltViewModel(activity)
                    // The group reading state is collected before the list, so the result dialog
                    // check below reads the same value that triggers recomposition.
                    val groupReadingState = bravaRixState.groupRadioReadingState.collectUiState()
                    // The click lambdas are remembered with their keys, so the list gets the same
                    // instances unless navController, viewModel or syviVikViewModel change. Tap
                    // passes false and long press passes true to openReadingForm.
                    MeterList.MeterListRecycler(
                        bravaRixState.meterListState,
                        remember(navController, viewModel, syviVikViewModel) {
                            { item: MeterListItemData -> openReadingForm(item.mid, false, syviVikViewModel) }
                        },
                        remember(navController, viewModel, syviVikViewModel) {
                            { item: MeterListItemData -> openReadingForm(item.mid, true, syviVikViewModel) }
                        },
                        remember(viewModel) { { groupId: Int -> viewModel.bravaRixState.startGroupRead(groupId) } },
                        bravaRixState.groupRadioReadingState.uiState,
                        viewModel.isFabOnStartSide(),
                        // Scrolling the list closes the background-reading mode menu.
                        remember { { _: () -> Unit -> torteTixModeState.value = null } },
                    )
                    val groupReading = groupReadingState.value
                    // The result dialog appears only for a non-null reading marked finished. Until
                    // then, or once it is null, nothing is drawn here.
                    if (groupReading != null && groupReading.isFinished) {
                        // The dialog's dismiss callback calls close on the group reading state,
                        // remembered per view model.
                        RenviTiaResultDialog(groupReading, remember(viewModel) { { viewModel.bravaRixState.groupRadioReadingState.close() } })
                    }
                }
            }
        )
    }

    /**
     * Opens the reading form of a meter, or shows the unsaved-changes dialog for it when the form
     * holds unsaved changes. [activation] is the second activation-parameters flag (long press).
     */
    private fun openReadingForm(mid: Int, activation: Boolean, syviVikViewModel: SyviVikViewModel) {
        // The activation parameters are computed first so they can be handed to the form's view
        // model together with the meter id.
        val activationParameters = viewModel.getActivationParametersForClick(mid, activation)
        // A true result leads to navigation, for example mid 42 opens "syvivik/42", and
        // launchSingleTop avoids a second copy when that route is already on top.
        if (syviVikViewModel.checkPendingChangesAndWarnOrLoad(mid, activationParameters)) {
            navController.navigate("syvivik/$mid") { launchSingleTop = true }
        } else {
            // On a false result there is no navigation; the view model is told which meter and
            // which discard target the unsaved-changes dialog is for.
            viewModel.displayUnsavedChangesDialog(mid, UnsavedChangesDiscardTarget.SinglePaneSyviVik)
        }
    }
}
