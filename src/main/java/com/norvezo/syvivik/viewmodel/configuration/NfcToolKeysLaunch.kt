/*
 * Pairs an NfcToolLaunchChainWithKeys with an RfctResult called initKeysResult.
 */
package com.norvezo.syvivik.viewmodel.configuration

class NfcToolKeysLaunch(
    val nfcToolLaunchWithKeys: NfcToolLaunchChainWithKeys,
    val initKeysResult: RfctResult
)
