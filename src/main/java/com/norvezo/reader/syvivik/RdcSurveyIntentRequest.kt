/*
 * Builds an Intent that opens an RDC survey activity for one meter, then turns that activity's
 * JSON reply into item results. createIntent looks up the meter, keeps the route's surveys whose
 * type matches a given status, and wraps each status result as third-party data. It passes these,
 * with the route's brand, size and location lists, to the launcher builder. parseResults reads the
 * "results" JSON array extra.
 */
package com.norvezo.reader.syvivik

import android.content.Intent
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import ixlatix.ActivityContract
import ixlatix.ItemResultsContract
import com.norvezo.common.ReaderApplication
import com.norvezo.common.model.RDCSurvey
import com.norvezo.common.model.RDCSurveys
import com.norvezo.common.model.ThirdPartyData
import com.norvezo.common.model.route.Route
import com.norvezo.reader.SurveyLauncher as RdcSurveyLauncher
import com.norvezo.syvivik.state.RdcItemStatus

class RdcSurveyIntentRequest(val meterId: Int, val surveyResults: Array<RdcItemStatus>) : ActivityContract {
    override val mid: Int = meterId

    override fun createIntent(): Intent {
        // Throws IllegalArgumentException when no meter has this id, so the caller must pass a mid
        // known to the current route.
        val meter = Route.getInstance().meterDao.getMeterById(meterId)
            ?: throw IllegalArgumentException("Error - meter for mid: $meterId not found")
        // A route survey is kept if any status has the same type; for example, statuses of types A
        // and C against route surveys A, B, C keep A and C.
        val customerRadConfig: Array<RDCSurvey> = meter.getRoute().rdcSurveys.let { rdcSurveys ->
            rdcSurveys.filter { rdcSurvey ->
                surveyResults.any { localRadConfig: RdcItemStatus ->
                    localRadConfig.surveyType == rdcSurvey.type
                }
            }.toTypedArray()
        }

        val thirdPartyData = surveyResults.map {
            ThirdPartyData(it.surveyResult.toByteArray(), it.surveyType)
        }
        val meterBrand = Route.getInstance().meterBrands
        val meterSize = Route.getInstance().meterSizes
        val locationCodes = Route.getInstance().locationCodes
        val builder = RdcSurveyLauncher.createRdcActivityBuilder(meter, meterBrand, meterSize, locationCodes, thirdPartyData, RDCSurveys().apply {
            addAll(customerRadConfig)
        })
        return builder.createIntent(ReaderApplication.getAppContext())
    }

    override fun parseResults(resultCode: Int, intent: Intent?): List<ItemResultsContract.ItemResult> {
        // A null intent or a missing "results" extra gives an empty list rather than an error.
        if (intent == null) {
            return emptyList()
        }
        val resultsJsonText = intent.getStringExtra("results")
        if (resultsJsonText == null) {
            return emptyList()
        }
        // The cast throws if the text parses to anything other than a JSON array.
        val resultsJson = JsonParser.parseString(resultsJsonText) as JsonArray

        val results = ArrayList<ItemResultsContract.ItemResult>()
        for (element in resultsJson) {
            val obj = element.asJsonObject
            // Each element must have "type" and "values". "index-result" is optional and becomes
            // an empty string when absent. values keeps the nested object as JSON text.
            val type = obj["type"].asString
            val values = obj["values"].asJsonObject.toString()
            val indexResult = obj["index-result"]?.asString ?: ""
            results.add(ItemResultsContract.ItemResult(
                type = type,
                values = values,
                indexResult = indexResult
            ))
        }
        return results
    }
}
