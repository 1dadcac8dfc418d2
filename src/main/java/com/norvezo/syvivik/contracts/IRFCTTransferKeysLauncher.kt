/*
 * Builds a start intent carrying a request string, then reduces the activity result to a Boolean.
 */
package com.norvezo.syvivik.contracts

import android.content.Context
import android.content.Intent

interface IRFCTTransferKeysLauncher {
    fun intentInit(context: Context, requestString: String)  : Intent

    fun intentResultParse(resultCode: Int, data: Intent?): Boolean
}
