/*
 * Builds the entries of the meter list's overflow dropdown menu, each shown only when its flag is
 * true, so the order of the checks is the order of the items. Some flags are read from the view
 * model's state or methods each time invoke runs. Others are fixed constructor values. Every click
 * handler is handed the same dialogState, so all items work on one shared flag. The create and ad
 * hoc read items use the primary launcher, resequence uses the secondary one, and the shared
 * default items come last.
 */
package com.norvezo.reader.bravarix.ui

import actions.MenuItemClickAction
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavHostController
import com.norvezo.domain.system.TorteTixCoordinator
import com.norvezo.syvivik.composable.MeterReadingScreenMenuItems
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel
import com.norvezo.ui.theme.semantics.debugSemantics
import kotlinx.coroutines.CoroutineScope

class MeterListMoreMenuContent(
    private val viewModel: BravaRixViewModel,
    private val scope: CoroutineScope,
    private val backgroundCoordinator: TorteTixCoordinator,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val secondaryLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val showExtraItem: Boolean,
    private val navController: NavHostController,
    private val showDefaultMenuItems: Boolean,
    private val storeOwner: ViewModelStoreOwner,
    private val dialogState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // Create and ad hoc read build the same action from the same dialog state, scope,
        // coordinator and launcher, and differ only in the final argument, 0 here and 1 below.
        if (viewModel.bravaRixState.canCreateMeters) {
            val onClick = LaunchAfterDismissAction(dialogState, scope, backgroundCoordinator, launcher, 0)
            DropdownMenuItem(
                modifier = Modifier.debugSemantics(SemanticsLambda(27)),
                text = MeterListMenuLabels.createMeterLabel,
                onClick = onClick
            )
        }
        if (viewModel.bravaRixState.canAdhocRead) {
            val onClick = LaunchAfterDismissAction(dialogState, scope, backgroundCoordinator, launcher, 1)
            DropdownMenuItem(
                modifier = Modifier.debugSemantics(SemanticsLambda(28)),
                text = MeterListMenuLabels.adhocReadLabel,
                onClick = onClick
            )
        }
        // Resequence goes through secondaryLauncher, so its activity result arrives at that
        // launcher's own callback rather than the one used by create and ad hoc read.
        if (viewModel.bravaRixState.canResequence) {
            DropdownMenuItem(
                modifier = Modifier,
                text = MeterListMenuLabels.resequenceLabel,
                onClick = BravaRixLambdaAction(4, dialogState, secondaryLauncher)
            )
        }
        // Unlike the state checks, showExtraItem is fixed when this object is built, so the item
        // appears or disappears only with a new instance.
        if (showExtraItem) {
            DropdownMenuItem(
                text = MeterListMenuLabels.extraItemLabel,
                onClick = BravaRixLambdaAction(5, dialogState, viewModel)
            )
        }
        // isTorteTixAvailable() is asked again on each run of invoke, so the menu follows its
        // current answer.
        if (viewModel.isTorteTixAvailable()) {
            DropdownMenuItem(
                text = MeterListMenuLabels.torteTixLabel,
                onClick = BravaRixLambdaAction(6, dialogState, navController)
            )
        }
        // The shared default items are emitted after the screen-specific ones and receive the
        // activity's store owner for their own view model lookups.
        if (showDefaultMenuItems) {
            MeterReadingScreenMenuItems.DefaultMenuItems(
                viewModelStoreOwner = storeOwner,
                onMenuItemClick = MenuItemClickAction(dialogState, 24)
            )
        }
    }
}
