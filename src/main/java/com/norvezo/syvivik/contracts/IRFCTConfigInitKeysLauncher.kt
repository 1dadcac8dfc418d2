/*
 * Builds an activity's start intent, then parses its result code and data into a Result<String>.
 */
package com.norvezo.syvivik.contracts

import android.content.Context
import android.content.Intent

interface IRFCTConfigInitKeysLauncher {
    fun intentInit(context: Context)  : Intent

    fun intentResultParse(resultCode: Int, data: Intent?): Result<String>
}
