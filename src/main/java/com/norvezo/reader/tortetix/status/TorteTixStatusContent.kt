/*
 * Draws the status screen as a Composable that takes scaffold padding: a column holding a tab row
 * over a NavHost, plus a back handler. The tabs drive navController directly, while the NavHost's
 * routes come from TorteTixNavHostBuilder with kind 0, which receives state and the callbacks.
 * selectedTab is read from the caller and is not changed here.
 */
package com.norvezo.reader.tortetix.status

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.norvezo.reader.bravarix.viewmodel.TorteTixToggleState
import com.norvezo.ui.theme.semantics.TorteTixStatusState
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.debugSemantics

class TorteTixStatusContent(
    private val state: TorteTixScreenState,
    private val selectedTab: Int,
    private val navController: NavHostController,
    private val bravaRixViewModel: TorteTixToggleState,
    private val onTabSelected: (Int) -> Unit,
    private val onRetry: (Int) -> Unit,
    private val onBackPressed: () -> Unit,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .debugSemantics {
                // The ready record is rebuilt from state on each recomposition, so the key
                // reflects the current mode and status.
                addSemanticsKeyValue(
                    SemanticsKeys.torteTixStatusReady,
                    TorteTixStatusState(
                        mode = state.mode,
                        status = state.status,
                    ),
                )
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // There is one tab per destination in declaration order; a tab is selected when its
        // ordinal equals selectedTab, so a value outside the entries' range marks no tab as
        // selected.
        TabRow(
            selectedTabIndex = selectedTab,
            tabs = {
                TorteTixStatusDestination.entries.forEach { destination ->
                    Tab(
                        selected = selectedTab == destination.ordinal,
                        onClick = {
                            navController.navigate(destination.route) {
                                // Popping to the start destination without inclusive keeps the
                                // stack at the start plus at most one tab. From Overview, tapping
                                // Failures leaves Overview then Failures, and tapping Overview
                                // again pops Failures with its state saved.
                                popUpTo(navController.graph.findStartDestination().id) {
                                    saveState = true
                                }
                                launchSingleTop = true
                                restoreState = true
                            }
                        },
                        modifier = Modifier.debugSemantics {
                            addSemanticsKeyValue(SemanticsKeys.torteTixStatusTab, destination.tab)
                        },
                        text = { Text(text = stringResource(destination.tabLabel)) },
                    )
                }
            },
        )

        NavHost(
            navController = navController,
            startDestination = TorteTixStatusDestination.Overview.route,
            modifier = Modifier
                .fillMaxSize(),
            builder = TorteTixNavHostBuilder(state, bravaRixViewModel, onTabSelected, onRetry, 0),
        )

        // Back presses are passed to onBackPressed; nothing here pops navController.
        BackHandler(onBack = onBackPressed)
    }
}
}
