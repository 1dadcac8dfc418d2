/*
 * Copies the alarm start and end values and battery values of a SemiIperlTelegram into a JSON
 * object, one property per telegram field, under fixed names. The result is exposed through
 * ISemiAlarmStartEndProvider, so callers can treat it like the plain SemiTelegram helper.
 */
package com.norvezo.common.reading.norvovia

import com.google.gson.JsonObject
import com.norvovia.sirtlib.telegrams.SemiIperlTelegram

class IPerlSemiTelegramHelper(val telegram: SemiIperlTelegram) : ISemiAlarmStartEndProvider {

    /**
     * Gson's addProperty replaces any existing property with the same name, so calling this on a
     * filled object overwrites those keys.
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
        // SemiTelegramHelper, for the plain SemiTelegram, stops before these four air-in-service
        // and magnetic-tamper properties.
        json.addProperty("airInServiceStart", telegram.airInServiceStart)
        json.addProperty("airInServiceEnd", telegram.airInServiceEnd)
        json.addProperty("magneticTamperStart", telegram.magneticTamperStart)
        json.addProperty("magneticTamperEnd", telegram.magneticTamperEnd)
    }
}
