/*
 * Fun interface, so a lambda can turn two timed index readings into a daily flow rate.
 */
package com.norvezo.common.model.route

import org.joda.time.ReadableInstant

fun interface IDailyFlowRateProvider {
    fun dailyFlowRateInMeterUnit(now : ReadableInstant, enteredIndexL : Long, previousReadTime: ReadableInstant, previousReadIndexL: Long): Double
}
