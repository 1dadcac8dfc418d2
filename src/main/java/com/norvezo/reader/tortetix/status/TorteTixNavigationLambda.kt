/*
 * Packs six small callbacks into one class: kind picks a branch, target is cast to the type that
 * branch needs, and the receiver is cast to a semantics scope, a navigation options builder or a
 * plain string. Semantics branches return what addSemanticsKeyValue returns, while the state and
 * navigation branches end in Unit so that every branch yields a value.
 */
package com.norvezo.reader.tortetix.status

import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import com.norvezo.common.ui.adapter.DispatchingFunction
import com.norvezo.reader.bravarix.viewmodel.TorteTixToggleState
import com.norvezo.ui.theme.semantics.TorteTixStatusState
import com.norvezo.ui.theme.semantics.TorteTixTransponderStatusState
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

// Shared callback for several screens: `kind` selects the behaviour for the captured `target`.
class TorteTixNavigationLambda(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
    // Kinds above 4 or below 0 all fall to the toggle branch.
    return when (kind) {
        0 -> (receiver as SemanticsScope).addSemanticsKeyValue(
            SemanticsKeys.torteTixStatusTab,
            (target as TorteTixStatusDestination).tab,
        )
        1 -> {
            // The generic type is erased, so only MutableState is checked here; receiver as String
            // throws when the receiver is null or not a String.
            @Suppress("UNCHECKED_CAST")
            (target as MutableState<String>).value = receiver as String
            Unit
        }
        2 -> {
            // Builds the same ready record that TorteTixStatusContent attaches to its Column, from
            // mode and status.
            val state = target as TorteTixScreenState
            (receiver as SemanticsScope).addSemanticsKeyValue(
                SemanticsKeys.torteTixStatusReady,
                TorteTixStatusState(state.mode, state.status),
            )
        }
        3 -> {
            // The MAC flag is false for null, empty or whitespace-only addresses: "  " gives
            // false, and any non-blank text gives true.
            val transponder = target as TransponderState
            (receiver as SemanticsScope).addSemanticsKeyValue(
                SemanticsKeys.torteTixTransponderStatus,
                TorteTixTransponderStatusState(
                    transponder.transponderType,
                    transponder.connectionStatus,
                    !transponder.transponderMacAddress.isNullOrBlank(),
                    transponder.hasNotification,
                ),
            )
        }
        // Pops to the start destination, reuses a top copy and restores saved state, matching the
        // tab click options in TorteTixStatusContent.
        4 -> {
            val builder = receiver as NavOptionsBuilder
            builder.popUpTo(
                (target as NavHostController).graph.findStartDestination().id,
                DispatchingFunction(15),
            )
            builder.launchSingleTop = true
            builder.restoreState = true
            Unit
        }
        else -> (receiver as SemanticsScope).addSemanticsKeyValue(
            SemanticsKeys.torteTixToggle,
            (target as TorteTixToggleState).isChecked,
        )
    }
}
}
