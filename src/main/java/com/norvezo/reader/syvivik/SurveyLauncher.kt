package com.norvezo.reader.syvivik

import android.content.Intent
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.norvezo.common.ReaderApplication
import com.norvezo.common.model.RDCSurvey
import com.norvezo.common.model.RDCSurveys
import com.norvezo.common.model.ThirdPartyData
import com.norvezo.common.model.route.Route
import com.norvezo.reader.SurveyLauncher as ReaderSurveyLauncher
import com.norvezo.syvivik.state.RdcItemStatus
import com.norvezo.syvivik.contracts.RdcActivityResultContract.RdcItemResult
import app.launch.surveys.RdcLauncherResult

/**
 * Opens RdcActivity with the route surveys matching the given items and turns its reply into
 * RdcItemResult values.
 */
class SurveyLauncher(
    private val meterId: Mid,
    private val surveyItems: Array<out RdcItemStatus>
) : RdcLauncherResult
{
    override val mid = meterId

    override fun createIntent(): Intent
    {
        // Throws IllegalArgumentException when the meter id is unknown.
        val meterDao = Route.getInstance().meterDao
        val meter = meterDao.getMeterById(meterId)
            ?: throw IllegalArgumentException("Error - meter for mid: $meterId not found")
        val surveysList = meter.route.rdcSurveys // list of all surveys for route
        val possibleSurveys = ArrayList<RDCSurvey>() // surveys of the route whose type matches one of the survey items
        // Keeps route order and adds each survey once, even when several items share its type.
        for(survey in surveysList)
        {
            val surveyItem = surveyItems.firstOrNull { it.surveyType == survey.type }
            if(surveyItem != null)
                possibleSurveys.add(survey)
        }

        // Every item passes on its saved result, even one whose type has no route survey.
        val thirdPartyData = surveyItems.map {
            ThirdPartyData(it.surveyResult.toByteArray(), it.surveyType)
        }

        // the activity builder takes the RDCSurvey objects, not just the survey types
        return ReaderSurveyLauncher.createRdcActivityBuilder(
            meter,
            Route.getInstance().meterBrands,
            Route.getInstance().meterSizes,
            Route.getInstance().locationCodes,
            thirdPartyData,
            RDCSurveys().also { it.addAll(possibleSurveys) }
        ).createIntent(ReaderApplication.getAppContext())
    }

    override fun parseResults(resultCode: Int, result: Intent?): List<RdcItemResult>
    {
        // A missing intent or "results" extra gives an empty list; resultCode is not checked.
        if(result == null) return emptyList()
        val resultsText = result.getStringExtra("results") ?: return emptyList()
        // Expects a JSON array of objects. Example:
        // [{"type":"A","values":{"x":1},"index-result":"2"}] gives RdcItemResult("A", "{\"x\":1}",
        // "2"). A missing "index-result" gives an empty string.
        return (JsonParser.parseString(resultsText) as JsonArray).map {
            val type = it.asJsonObject.get("type").asString
            val map = it.asJsonObject.get("values").asJsonObject
            val resultIndex = it.asJsonObject.get("index-result")
            RdcItemResult(
                type,
                map?.toString() ?: "",
                resultIndex?.asString ?: ""
            )
        }
    }
}
