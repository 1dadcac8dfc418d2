/*
 * Holds the inputs for RdcActivity and turns them into JSON and back, so they can travel as a
 * single Intent string extra. Both directions share one Gson instance, so a value written by
 * toJson is read by fromJson with the same rules.
 */
package com.norvezo.reader.rdc.rdcapi

import com.google.gson.GsonBuilder
import org.slf4j.LoggerFactory

class RdcActivityParameters {
    var isANetworkSurvey = false
    var useInAppCamera = false
    var photosUri: String? = null
    var photoFilename: String? = null
    var rdcTaskProperties: RdcTaskProperties = RdcTaskProperties()
    var surveys: List<SurveyParameter> = emptyList()
    var existingData: List<String> = emptyList()
    var photosOnDeviceForMeter: List<String> = emptyList()
    /**
     * Stays null unless the builder sets it.
     */
    var mid: Int? = null
    var rightToLeftIndexEntry: Boolean? = null

    fun toJson(): String = gson.toJson(this, RdcActivityParameters::class.java)!!

    companion object {
        private val log = LoggerFactory.getLogger(RdcActivityParameters::class.java)
        /**
         * Registering the SurveyParameter serializer makes each entry of surveys go through that
         * custom adapter. setLenient lets parsing accept JSON that strict mode would reject.
         */
        private val gson = GsonBuilder().registerTypeAdapter(
            SurveyParameter::class.java,
            SurveyParameter.Serializer()
        )
            .setLenient().create()

        fun fromJson(json: String): RdcActivityParameters = gson.fromJson(json, RdcActivityParameters::class.java)
    }
}
