/*
 * Turns the one current network message into three visibility flags, one for each proposal kind,
 * and composes all three proposal messages with them. A null message, or any other kind of
 * message, leaves all three flags false. Every proposal gets the same pair of callbacks:
 * consumeExistingNetworkMessage acts as each proposal's positive response, and
 * dismissNetworkMessage acts as each one's dismiss action.
 */
package com.norvezo.reader.bravarix

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import com.norvezo.domain.system.ISystemEvent.INetworkMessage

@Composable
fun NetworkMessageEffects(networkPingMessage: State<INetworkMessage?>, consumeExistingNetworkMessage: () -> Unit, dismissNetworkMessage: () -> Unit, ) {
    // remember keeps one derived state per call site across recompositions. Each selector is
    // recomputed only when the message it reads changes.
    val proposeReloadRoute       = remember { derivedStateOf { networkPingMessage.value == INetworkMessage.ProposeReloadRoute } }
    val proposeReloadRouteUpdate = remember { derivedStateOf { networkPingMessage.value == INetworkMessage.ProposeReloadRouteConfigUpdate } }
    val proposeSwitchRoute       = remember { derivedStateOf { networkPingMessage.value == INetworkMessage.ProposeSwitchRoute } }

    // All three are composed on every pass. Each one gets only its own flag, so only the proposal
    // that matches the current message is made visible.
    ProposeReloadRoute      (proposeReloadRoute,      consumeExistingNetworkMessage, dismissNetworkMessage)
    ProposeReloadRouteConfigUpdate(proposeReloadRouteUpdate, consumeExistingNetworkMessage, dismissNetworkMessage)
    ProposeSwitchRoute      (proposeSwitchRoute,      consumeExistingNetworkMessage, dismissNetworkMessage)
}
