/*
 * Pairs an NfcToolLaunchChainWithKeys with the RfctResult kept as its transferKeysResult.
 */
package com.norvezo.syvivik.viewmodel.configuration

class NfcToolLaunchResults(
    val nfcToolLauncherWithKeys: NfcToolLaunchChainWithKeys,
    val transferKeysResult: RfctResult
)
