package app.launch.contracts

import com.norvezo.syvivik.contracts.IRFCTTransferKeysLauncher

/** Second RFCT step (hand the key request to the tool): the same calls as IRFCTTransferKeysLauncher. */
interface Cyble5TransferKeysLauncher : IRFCTTransferKeysLauncher
