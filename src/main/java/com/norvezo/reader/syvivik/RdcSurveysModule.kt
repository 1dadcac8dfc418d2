/*
 * Connects a meter's route surveys to the survey activity and back. The launcher built for a meter
 * id looks up the meter only when its intent is created. It sends the route surveys whose type
 * matches a requested item, plus each item's stored result, and parses the JSON array the activity
 * returns. loadSurveyParameters builds the per-survey state list from the route's non-daily
 * surveys and the extras saved with the meter's current reading.
 */
package com.norvezo.reader.syvivik

import android.content.Intent
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.norvezo.common.ReaderApplication
import com.norvezo.common.model.Meter
import com.norvezo.common.model.RDCSurveys
import com.norvezo.common.model.ThirdPartyData
import com.norvezo.common.model.route.Route
import com.norvezo.reader.SurveyLauncher as RdcLauncher
import com.norvezo.syvivik.contracts.RdcActivityResultContract
import com.norvezo.syvivik.domain.surveys.IRdcSurveyIntent
import com.norvezo.syvivik.state.RdcItemStatus
import com.norvezo.syvivik.state.ResultStatus
import com.norvezo.syvivik.state.SurveyItemParameter

object RdcSurveysModule {
    fun buildLauncherForMeterAndType(mid: Int, vararg surveyItems: RdcItemStatus): IRdcSurveyIntent =
        object : IRdcSurveyIntent {
            override fun createIntent(): Intent {
                // The lookup runs on every createIntent call, not when the launcher is built, and
                // an unknown id throws IllegalArgumentException.
                val meter = Route.getInstance().meterDao.getMeterById(mid)
                    ?: throw IllegalArgumentException("Error - meter for mid: $mid not found")

                // Filtering keeps route order. Items whose type matches no route survey are still
                // sent as third-party data below. For example, items A and X with route surveys A
                // and B send surveys [A] and data for both A and X.
                val selectedSurveys = meter.route.rdcSurveys.filter { rdcSurvey ->
                    surveyItems.any { it.surveyType == rdcSurvey.type }
                }
                // Each result string is encoded as UTF-8 and tagged with its survey type.
                val thirdPartyData = surveyItems.map { ThirdPartyData(it.surveyResult.toByteArray(Charsets.UTF_8), it.surveyType) }

                return RdcLauncher.createRdcActivityBuilder(
                    meter = meter,
                    meterBrands = Route.getInstance().meterBrands,
                    meterSizes = Route.getInstance().meterSizes,
                    locationCodes = Route.getInstance().locationCodes,
                    available = thirdPartyData,
                    rdcSurveys = RDCSurveys().apply { addAll(selectedSurveys) }
                ).createIntent(ReaderApplication.getAppContext())
            }

            override val mid: Int = mid

            override fun parseResults(resultCode: Int, data: Intent?): List<RdcActivityResultContract.RdcItemResult> {
                // A missing intent or a missing results extra gives an empty list, whatever the
                // result code.
                if (data == null) return emptyList()
                val results = data.getStringExtra("results") ?: return emptyList()
                val parsed = JsonParser.parseString(results)
                // The cast throws ClassCastException if the top-level JSON is not an array. An
                // entry without type or values throws, while index-result is optional and defaults
                // to an empty string.
                val surveys = parsed as JsonArray
                return surveys.map {
                    val survey = it.asJsonObject
                    val type: String = survey.get("type").asString
                    val values = survey.get("values").asJsonObject?.toString() ?: ""
                    val indexResult = survey.get("index-result")?.asString ?: ""
                    RdcActivityResultContract.RdcItemResult(type, values, indexResult)
                }
            }
        }

    fun loadSurveyParameters(meter: Meter): List<SurveyItemParameter> =
        with (meter) {
            // Returns early with an empty list when the route has no surveys, without reading any
            // extras.
            if (route.rdcSurveys.isEmpty()) return@with emptyList<SurveyItemParameter>()
            val currentReading = currentReading
            val currentReadingId = currentReading?.readId
            val rdcSurveyItemResults: MutableMap<String, String> = HashMap()
            val surveyParameters: MutableList<SurveyItemParameter> = ArrayList()

            if (currentReading != null && currentReadingId != null) {
                // Extras with no type or no bytes are skipped, and a later extra with the same
                // type overwrites an earlier one. Bytes are decoded as UTF-8, matching how results
                // are encoded for the launcher.
                route.readExtraDao.getByReadId(currentReadingId)
                    .forEach { readExtra ->
                        val type = readExtra.type
                        val bytes = readExtra.extra
                        if (type == null || bytes == null) return@forEach
                        val value = String(bytes)
                        rdcSurveyItemResults[type] = value
                    }
            }

            // Daily surveys are left out. Status is Saved whenever an extra of that type exists,
            // even if its value is empty; otherwise it is None with an empty result.
            // requiresUpdate checks the rdcSurveys reached through the meter receiver, not
            // route.rdcSurveys.
            route.rdcSurveys
                .filter { !it.isDailySurvey }
                .forEach { rdcSurvey ->
                    val savedResult = rdcSurveyItemResults[rdcSurvey.type]
                    val surveyResult = savedResult ?: ""
                    surveyParameters.add(
                        SurveyItemParameter(
                            type = rdcSurvey.type,
                            status = if (savedResult != null) ResultStatus.Saved else ResultStatus.None,
                            name = rdcSurvey.name,
                            requiresUpdate = rdcSurveys.any { it.type == rdcSurvey.type },
                            surveyJson = rdcSurvey.json ?: "",
                            surveyResult = surveyResult,
                            canSkip = rdcSurvey.surveySkipAllowed
                        )
                    )
                }
            surveyParameters
        }
}
