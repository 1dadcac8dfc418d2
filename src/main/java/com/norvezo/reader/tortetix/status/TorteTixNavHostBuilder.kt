/*
 * Supplies the builder lambda for the status screen: the same captured state and callbacks either
 * register the two navigation routes or add two rows to a lazy list, depending on kind. The
 * receiver arrives untyped and is cast to the type that each branch expects.
 */
package com.norvezo.reader.tortetix.status

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.norvezo.reader.bravarix.viewmodel.TorteTixToggleState

// Kind 0 builds the status navigation graph; any other kind fills the overview list.
class TorteTixNavHostBuilder(
    private val state: TorteTixScreenState,
    private val bravaRixViewModel: TorteTixToggleState,
    private val onTabSelected: (Int) -> Unit,
    private val onRetry: (Int) -> Unit,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(receiver: Any) {
        // Any kind other than 0, negative ones included, reaches the list branch; a receiver that
        // does not match the branch's type makes the cast throw ClassCastException.
        when (kind) {
            0 -> {
                val builder = receiver as NavGraphBuilder
                // This route must match the startDestination given to the NavHost in
                // TorteTixStatusContent.
                builder.composable(route = TorteTixStatusDestination.Overview.route) {
                    OverviewDestination(
                        state = state,
                        bravaRixViewModel = bravaRixViewModel,
                        onTabSelected = onTabSelected,
                        onRetry = onRetry,
                    )
                }
                builder.composable(route = TorteTixStatusDestination.Failures.route) {
                    FailuresDestination(failures = state.terminalFailures)
                }
            }
            else -> {
                val scope = receiver as LazyListScope
                scope.item(content = OverviewItemContent(state, bravaRixViewModel, onTabSelected, 0))
                // Added after the overview row, so the action row follows it in the list.
                scope.item(content = OverviewActionContent(onRetry, 0, state))
            }
        }
    }
}
