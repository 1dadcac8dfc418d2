/*
 * Writes the alarm start and end values and battery values of a SemiTelegram into a JSON object
 * under fixed property names. It uses the same keys as IPerlSemiTelegramHelper for the fields both
 * telegrams share.
 */
package com.norvezo.common.reading.norvovia

import com.google.gson.JsonObject
import com.norvovia.sirtlib.telegrams.SemiTelegram

class SemiTelegramHelper(val telegram: SemiTelegram) : ISemiAlarmStartEndProvider {

    /**
     * Writes nine properties. The air-in-service and magnetic-tamper keys written by the IPerl
     * variant are never added here.
     */
    override fun addAlarmStartAndEndTimesToJson(json: JsonObject) {
        json.addProperty("backflowStart", telegram.backflowStart)
        json.addProperty("backflowEnd", telegram.backflowEnd)
        json.addProperty("leakStart", telegram.leakStart)
        json.addProperty("leakEnd", telegram.leakEnd)
        json.addProperty("brokenPipeStart", telegram.brokenPipeStart)
        json.addProperty("brokenPipeEnd", telegram.brokenPipeEnd)
        json.addProperty("batteryEndDetected", telegram.batteryEndDetected)
        json.addProperty("batteryLowDetected", telegram.batteryLowDetected)
        json.addProperty("alarmActiveInformation", telegram.alarmActiveInformation)
    }
}
