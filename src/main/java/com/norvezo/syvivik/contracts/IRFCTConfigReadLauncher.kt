/*
 * Builds a start intent from prior output and parses the result; RFCTConfigurationReadContract
 * passes Unit as that output.
 */
package com.norvezo.syvivik.contracts

import android.content.Context
import android.content.Intent

interface IRFCTConfigReadLauncher {
    fun intentInit(context: Context, initKeysOutputData: Any?)  : Intent

    fun intentResultParse(resultCode: Int, data: Intent?): Result<Any?>
}
