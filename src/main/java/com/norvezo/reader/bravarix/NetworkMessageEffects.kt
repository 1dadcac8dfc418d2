package com.norvezo.reader.bravarix

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import com.norvezo.reader.bravarix.ClickAction

@Composable
fun NetworkMessageEffects(networkPingMessage: State<Boolean>, consumeExistingNetworkMessage: ClickAction, dismissNetworkMessage: ClickAction, ) {
    // remember keeps one derived state per call site across recompositions. Each selector is
    // recomputed only when the state it reads changes.
    val proposeReloadRoute      = remember { derivedStateOf { com.norvezo.reader.bravarix.BravaRixStateSelector(NetworkDataPing::ProposeReloadRoute)      }}
    val proposeReloadRouteUpdate = remember { derivedStateOf { com.norvezo.reader.bravarix.BravaRixStateSelector(NetworkDataPing::ProposeReloadRouteUpdate) }}
    val proposeSwitchRoute      = remember { derivedStateOf { com.norvezo.reader.bravarix.BravaRixStateSelector(NetworkDataPing::ProposeSwitchRoute)      }}

    // All three proposals share the same consume and dismiss actions, so each positive button runs
    // consumeExistingNetworkMessage.
    ProposeReloadRoute      (proposeReloadRoute,      consumeExistingNetworkMessage, dismissNetworkMessage)
    ProposeReloadRouteConfigUpdate(proposeReloadRouteUpdate, consumeExistingNetworkMessage, dismissNetworkMessage)
    ProposeSwitchRoute      (proposeSwitchRoute,      consumeExistingNetworkMessage, dismissNetworkMessage)
}
