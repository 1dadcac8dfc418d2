package com.norvezo.syvivik.viewmodel.configuration

// Represents value provided to us from launchers
class RfctLaunchResults(
    val rfctLauncherWithKeys: WithKeysConfiguration,
    val initKeysResult: RfctResult
)
