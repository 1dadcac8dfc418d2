package com.norvezo.reader.bravarix.ui

import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.norvezo.domain.system.TorteTixMode
import com.norvezo.reader.bravarix.BravaRixActivity
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel
import theme.CoreUiTheme

class SinglePaneMeterListContent(
    private val viewModel: BravaRixViewModel,
    private val navController: NavHostController,
    private val onTopBarAction: () -> Unit,
    private val activity: BravaRixActivity
) {
    @Composable
    operator fun invoke() {
        val toggleState = viewModel.torteTixToggleState.collectAsState()
        val transponderAlertCount = viewModel.torteTixTransponderAlertCount.collectAsState()
        // Remembered so it survives recomposition. Null means no mode has been picked yet. The
        // same state object goes to both the FAB and the body content, so a change made by one is
        // seen by the other.
        val torteTixModeState = remember {
            mutableStateOf<TorteTixMode?>(null)
        }

        Scaffold(
            topBar = {
                CoreUiTheme {
                    MeterListTopBar(false, false, viewModel, navController, { onTopBarAction() }, activity)
                }
            },
            floatingActionButton = {
                MeterListScreenContent(torteTixModeState, viewModel, toggleState, transponderAlertCount)()
            },
            floatingActionButtonPosition = if (viewModel.isFabOnStartSide()) FabPosition.Start else FabPosition.End,
            content = { padding ->
                BravaRixContentLambda(viewModel, activity, navController, torteTixModeState)(padding)
            }
        )
    }
}
