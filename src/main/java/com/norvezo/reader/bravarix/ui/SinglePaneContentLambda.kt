/*
 * Assembles the single pane meter list screen by building new SinglePaneContentLambda instances
 * with other part values and invoking them at once. Part 0 places part 1 in the scaffold's top bar
 * slot, part 1 wraps part 2 in CoreUiTheme, and part 2 or above draws MeterListTopBar. Part 0 also
 * wires the floating action button and body content, both of which receive the same remembered
 * state holder.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.material3.Scaffold
import androidx.compose.material3.FabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.norvezo.reader.bravarix.BravaRixActivity
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel

import theme.CoreUiTheme

/**
 * Parts of the single pane meter list screen: [part] 0 renders the scaffold,
 * 1 the themed top bar and any other value the top bar itself.
 */
class SinglePaneContentLambda(
    private val viewModel: BravaRixViewModel,
    private val navController: androidx.navigation.NavHostController,
    private val onAction: () -> Unit,
    private val activity: BravaRixActivity,
    private val part: Int,
) {
    @Composable
    operator fun invoke() {
        // Each nested instance receives the same view model, navigation controller, action and
        // activity, so only the part value changes between levels.
        when (part) {
            0 -> {
                // Collected here so the button recomposes when the toggle state changes.
                val torteTixToggleState = viewModel.torteTixToggleState.collectAsState()
                // Remembered in part 0 so the value survives recompositions, while the button and
                // the content read and write one shared holder.
                val sharedState = remember { mutableStateOf<Any?>(null) }
                Scaffold(
                    topBar = {
                        SinglePaneContentLambda(viewModel, navController, onAction, activity, 1)()
                    },
                    floatingActionButton = {
                        FloatingActionButtonLambda(sharedState, viewModel, torteTixToggleState, 0)()
                    },
                    floatingActionButtonPosition = if (viewModel.isFabOnStartSide) FabPosition.Start else FabPosition.End,
                ) { padding ->
                    ScaffoldContentLambda(viewModel, activity, navController, sharedState, 3)(padding)
                }
            }
            // The theme is applied around the top bar only, not around the whole scaffold.
            1 -> {
                CoreUiTheme {
                    SinglePaneContentLambda(viewModel, navController, onAction, activity, 2)()
                }
            }
            else -> {
                // The action is wrapped in a new lambda, so the top bar calls whatever onAction
                // this instance holds.
                MeterListTopBar(
                    viewModel = viewModel,
                    navHostController = navController,
                    actionRunner = { onAction() },
                    activity = activity,
                )
            }
        }
    }
}
