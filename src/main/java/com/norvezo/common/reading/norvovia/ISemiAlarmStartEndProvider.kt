package com.norvezo.common.reading.norvovia

import com.google.gson.JsonObject

/**
 * Lets SemiTelegram and SemiIperlTelegram be treated in the same way. They share a lot of functionality
 * but use different types; implementations delegate the shared functionality to SemiTelegram or SemiIperlTelegram.
 */
interface ISemiAlarmStartEndProvider {
    /**
     * Writes the telegram's alarm times into json, replacing any same-named properties.
     */
    fun addAlarmStartAndEndTimesToJson(json: JsonObject)
}
