/*
 * Declares a contract for building a scanning Intent and turning its outcome into a non-null
 * String.
 */
package com.norvezo.domain

import android.content.Intent

interface IBarcodeScanningLauncher {
    fun createIntent(): Intent

    fun parseResult(resultCode: Int, intent: Intent?): String
}
