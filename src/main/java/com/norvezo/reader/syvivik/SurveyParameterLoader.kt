/*
 * Builds the survey item parameters for a meter's current reading. It first gathers that reading's
 * saved extras, keyed by type, then walks the route's surveys for the meter's expected survey
 * type, skipping daily ones. Each item is marked Saved when an extra of the same type exists. The
 * object keeps no state between calls.
 */
package com.norvezo.reader.syvivik

import com.norvezo.common.model.Meter
import com.norvezo.syvivik.state.ResultStatus
import com.norvezo.syvivik.state.RdcItemStatus
import com.norvezo.syvivik.state.SurveyItemParameter
import launcher.RdcSurveyLauncher

object SurveyParameterLoader {

    // region Public

    fun buildLauncherForMeterAndType(meterType: Int, vararg surveyItems: RdcItemStatus): RdcSurveyLauncher {
        // The vararg items are handed to an RdcSurveyIntentRequest, which is returned as the
        // launcher.
        return RdcSurveyIntentRequest(meterType, surveyItems)
    }

    fun loadSurveyParameters(meter: Meter): List<SurveyItemParameter> {
        // With no route surveys at all, no extras are read.
        if (meter.route.rdcSurveys.isEmpty()) {
            return emptyList()
        }

        val read = meter.currentReading
        val readID = read?.readId
        val extrasBlobMap = HashMap<String, String>()
        val result = ArrayList<SurveyItemParameter>()

        // Without a current reading or read id, the map stays empty, so every item gets
        // ResultStatus.None.
        if (read != null && readID != null) {
            val readExtraList = meter.route.readExtraDao.getByReadId(readID)
            for (readExtra in readExtraList) {
                val type = readExtra.type
                val content = readExtra.extra
                if (type != null && content != null) {
                    // A later extra with the same type replaces an earlier one.
                    extrasBlobMap[type] = String(content)
                }
            }
        }

        // A null survey type is looked up as an empty string.
        val expectedType = meter.extendedMeterData.rdcSurveyType ?: ""
        val meterRdcSurveys = meter.rdcSurveys
        val routeRdcSurveys = meter.route.rdcSurveys.forExpectedType(expectedType) ?: emptyList()
        if (routeRdcSurveys.isNotEmpty()) {
            for (route in routeRdcSurveys) {
                if (route.isDailySurvey()) {
                    continue
                }

                // If the extras hold type "A", item "A" becomes Saved with that content as
                // existingJson, while item "B" gets None and "".
                val value = extrasBlobMap[route.type]
                val status = if (value != null) {
                    ResultStatus.Saved
                } else {
                    ResultStatus.None
                }
                result.add(
                    SurveyItemParameter(
                        type = route.type,
                        status = status,
                        name = route.name,
                        isSyviVikItem = meterRdcSurveys.any { it.type == route.type },
                        json = route.json ?: "",
                        existingJson = value ?: "",
                        surveySkipAllowed = route.surveySkipAllowed,
                    ),
                )
            }
        }
        // Items keep the order of the route surveys.
        return result
    }

    // endregion
}
