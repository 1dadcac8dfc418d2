/*
 * Pairs a WithKeysConfiguration with the RfctResult kept as its transferKeysResult.
 */
package com.norvezo.syvivik.viewmodel.configuration

class RfctLaunchResultsWithKeys(
    val rfctLauncherWithKeys: WithKeysConfiguration,
    val transferKeysResult: RfctResult
)
