package com.norvezo.domain.system

/** An event of the app as a whole that screens react to: a network message or an auto logout. */
sealed interface ISystemEvent {

    /** What the last server ping proposes; [Empty] once the message is dismissed. */
    sealed interface INetworkMessage : ISystemEvent {
        data object Empty : INetworkMessage
        data object ProposeSwitchRoute : INetworkMessage
        data object ProposeReloadRoute : INetworkMessage
        data object ProposeReloadRouteConfigUpdate : INetworkMessage
        data object ReloadRouteCompleted : INetworkMessage
    }

    /** An auto logout that is due ([PolledAutoLogout]) and then carried out ([PerformAutoLogout]). */
    sealed interface IAutoLogout : ISystemEvent {
        data object PolledAutoLogout : IAutoLogout
        data object PerformAutoLogout : IAutoLogout
    }
}
