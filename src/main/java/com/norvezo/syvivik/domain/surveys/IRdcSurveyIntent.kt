/*
 * Contract for a survey that builds its launch Intent and parses the returned result code and
 * Intent into item results.
 */
package com.norvezo.syvivik.domain.surveys

import android.content.Intent
import com.norvezo.syvivik.contracts.RdcActivityResultContract

interface IRdcSurveyIntent {
    val mid: Int
    fun createIntent(): Intent
    fun parseResults(resultCode: Int, intent: Intent?): List<RdcActivityResultContract.RdcItemResult>
}
