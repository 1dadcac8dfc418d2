/*
 * Bundles a command request with options for one background write; by default the key exchange is
 * kept on failure, recovery aborts the command, a final response is awaited and no activation
 * timer is set.
 */
package com.norvezo.reader.tortetix.readers.master5

import com.norvezo.common.masters.itronwmbusdriver.gson.CommandRequest
import com.norvezo.common.reading.core.exceptions.ReaderRecoveryMode

data class BackgroundMaster5DriverWrite(
    val request: CommandRequest,
    val clearKeyExchangeOnFailure: Boolean = false,
    val recoveryMode: ReaderRecoveryMode = ReaderRecoveryMode.AbortCommand,
    val awaitFinalResponse: Boolean = true,
    val activation: ReadyTimer? = null,
)
