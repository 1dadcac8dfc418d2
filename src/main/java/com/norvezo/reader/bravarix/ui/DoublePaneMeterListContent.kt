/*
 * Lays out a double-pane meter list: filter chips sit above a split screen whose first pane is the
 * meter list and whose second is the editable reading form. Tapping a meter goes through
 * openReadingForm, which either loads that meter into the form view model or raises the
 * unsaved-changes dialog. Tapping a group starts a group read. The form view model comes from the
 * given ViewModelStoreOwner, and one instance is shared by the list's click handler and the form
 * pane. A result dialog is drawn once the group read state reports it is finished.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner

import com.norvezo.reader.bravarix.api.MeterListItemData
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel
import com.norvezo.syvivik.composable.GarsaRelScreen
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel
import com.norvezo.ui.containers.Scaffolds

import com.norvezo.reader.bravarix.viewmodel.UnsavedChangesDiscardTarget
import renvitia.dialogs.RenviTiaResultDialog

class DoublePaneMeterListContent(
    private val bravaRixViewModel: BravaRixViewModel,
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val showContactSupplier: () -> Unit,
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        val bravaRixState = bravaRixViewModel.bravaRixState
        // Its value is checked below, and null means there is no group read result to show.
        val groupLoadModeReadingStateFlow =
            bravaRixState.groupRadioReadingState.collectUiState()

        Column(
            modifier = Modifier.padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            FilterCondensedChips(bravaRixViewModel.filterState)

            // hiltViewModel returns the instance already held by this owner, so repeated
            // compositions get the same object. That keeps the remembered lambdas keyed on it
            // stable.
            val syviVikViewModel: SyviVikViewModel = hiltViewModel(viewModelStoreOwner)

            Scaffolds.SplitScreenLayout(
                0.8f,
                {
                    // The click handler is remembered per view-model pair, so the list does not
                    // get a new lambda on each recomposition. Clicks from this list always pass
                    // activation as false. The group handler is keyed only on bravaRixViewModel
                    // and captures bravaRixState.
                    MeterList.MeterListRecycler(
                        bravaRixState.meterListState,
                        remember(syviVikViewModel, bravaRixViewModel) {
                            { item: MeterListItemData -> openReadingForm(item.mid, false, syviVikViewModel) }
                        },
                        onGroupSelected = remember(bravaRixViewModel) { { groupId: Int -> bravaRixState.startGroupRead(groupId) } },
                        groupUiStateFlow = bravaRixState.groupRadioReadingState.uiState
                    )
                }
            ) {
                DoublePaneBackContent(syviVikViewModel, bravaRixViewModel, showContactSupplier)
            }

            groupLoadModeReadingStateFlow.value?.let {
                if (it.isFinished) {
                    // Keyed on bravaRixState, so the dialog's action survives recomposition.
                    RenviTiaResultDialog(it, remember(bravaRixState) { { bravaRixState.groupRadioReadingState.close() } })
                }
            }
        }
    }

    /**
     * The split screen's second pane: the reading form of the meter the form view model holds,
     * editable. On entering it the form is given the route's active meter unless one is loaded
     * already.
     */
    @Composable
    private fun DoublePaneBackContent(
        syviVikViewModel: SyviVikViewModel,
        bravaRixViewModel: BravaRixViewModel,
        onBack: () -> Unit,
    ) {
        // Keyed on Unit, this runs once when the pane enters composition. A later change of the
        // active meter does not reload the form through this effect.
        LaunchedEffect(Unit) {
            syviVikViewModel.initLoadedState(bravaRixViewModel.getActiveMid())
        }
        GarsaRelScreen.FixedMeterReadingScreen(
            syviVikViewModel = syviVikViewModel,
            readOnly = false,
            onBack = onBack,
        )
    }

    /**
     * Loads a meter into the reading-form pane, or shows the unsaved-changes dialog when the form
     * holds unsaved changes (the pane stays; nothing is navigated).
     */
    private fun openReadingForm(mid: Int, activation: Boolean, syviVikViewModel: SyviVikViewModel) {
        // The activation parameters are computed before the pending-changes check, so they are
        // built even when the load is refused.
        val activationParameters = bravaRixViewModel.getActivationParametersForClick(mid, activation)
        if (!syviVikViewModel.checkPendingChangesAndWarnOrLoad(mid, activationParameters)) {
            // A false result means the meter was not loaded. The discard target None keeps the
            // user in this layout rather than leading elsewhere after a discard.
            bravaRixViewModel.displayUnsavedChangesDialog(mid, UnsavedChangesDiscardTarget.None)
        }
    }
}
