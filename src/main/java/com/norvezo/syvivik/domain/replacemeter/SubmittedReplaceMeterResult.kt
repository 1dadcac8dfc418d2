/*
 * Pairs the replacement values with their error lists; newMeterMid stays null unless a caller
 * supplies it.
 */
package com.norvezo.syvivik.domain.replacemeter

data class SubmittedReplaceMeterResult(
    val submittedOrOriginalReplaceMeter: SubmittedOrOriginalReplaceMeter,
    val errorReplaceMeterData: ErrorReplaceMeterData,
    val newMeterMid: Int? = null
)
