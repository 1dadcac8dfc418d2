package com.norvezo.reader.bravarix

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

/**
 * Derives one boolean [State] per proposal type from a single
 * [networkPingMessage] state and hands each to its matching prompt.
 *
 * @param networkPingMessage  Observable state carrying the current pending
 *   [BravaRixRouteNetworkMessage] (or null).
 * @param consumeExistingNetworkMessage  Passed on to each prompt.
 * @param dismissNetworkMessage  Passed on to each prompt.
 */
@Composable
fun NetworkMessageEffects(
    networkPingMessage: State<BravaRixRouteNetworkMessage?>,
    consumeExistingNetworkMessage: () -> Unit,
    dismissNetworkMessage: () -> Unit,
) {
    // Derive one boolean state per message type.
    val reloadRouteState = remember {
        // derivedStateOf makes each prompt recompose only when its own type check flips, not on
        // every new message of the same type. remember has no key, so the State passed on first
        // composition stays the one read.
        derivedStateOf {
            networkPingMessage.value is BravaRixRouteNetworkMessage.ProposeReloadRoute
        }
    }
    val reloadRouteConfigUpdateState = remember {
        derivedStateOf {
            networkPingMessage.value is BravaRixRouteNetworkMessage.ProposeReloadRouteConfigUpdate
        }
    }
    val switchRouteState = remember {
        derivedStateOf {
            networkPingMessage.value is BravaRixRouteNetworkMessage.ProposeSwitchRoute
        }
    }
    ProposeReloadRoute(
        reloadRouteState,
        consumeExistingNetworkMessage,
        dismissNetworkMessage,
    )
    ProposeReloadRouteConfigUpdate(
        reloadRouteConfigUpdateState,
        consumeExistingNetworkMessage,
        dismissNetworkMessage,
    )
    ProposeSwitchRoute(
        switchRouteState,
        consumeExistingNetworkMessage,
        dismissNetworkMessage,
    )
}
