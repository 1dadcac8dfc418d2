/*
 * Creates survey launchers and lists the surveys a meter can show. loadSurveyParameters takes the
 * route's surveys for the meter's expected type and merges in results saved against the current
 * reading. It returns one SurveyItemParameter per non-daily survey.
 */
package com.norvezo.reader.syvivik

import app.launch.surveys.RdcLauncherResult
import com.norvezo.common.model.Meter
import com.norvezo.syvivik.state.ResultStatus
import com.norvezo.syvivik.state.RdcItemStatus
import com.norvezo.syvivik.state.SurveyItemParameter

object SurveyLauncherFactory
{
    fun buildLauncherForMeterAndType(meterId: Int, vararg surveyItems: RdcItemStatus): RdcLauncherResult = SurveyLauncher(meterId, surveyItems)

    fun loadSurveyParameters(meter: Meter): List<SurveyItemParameter>
    {
        if(meter.route.rdcSurveys.isEmpty()) // no surveys on the route, so none can apply to this meter
            return emptyList()
        val currentReading = meter.currentReading
        val readId = currentReading?.readId // load up survey data
        val surveyData = HashMap<String, String>()
            val surveyParameters = ArrayList<SurveyItemParameter>()
            // Saved results are read only when there is a current reading with a readId; otherwise
            // every survey shows ResultStatus.None.
            if(currentReading != null && readId != null)
            {
                val thirdPartyData = meter.route.readExtraDao.getByReadId(readId)
                // collect the saved survey results by survey type
                for(readExtra in thirdPartyData)
                {
                    val dataType = readExtra.type
                    val data = readExtra.extra
                    if(dataType != null && data != null)
                    {
                        // Results are keyed by type, so a later extra of the same type replaces an
                        // earlier one. The bytes are decoded as UTF-8.
                        surveyData[dataType] = String(data)
                    }
                }
            }

            val expectedSurveyType = meter.extendedMeterData.rdcSurveyType
            // A null expected type is looked up as an empty string, and a null lookup result
            // yields no surveys.
            val jsonSurveyType = expectedSurveyType ?: ""
            val surveysAlreadyDone = meter.rdcSurveys
            val surveys = meter.route.rdcSurveys.forExpectedType(jsonSurveyType) ?: emptyList()
        surveys.forEach {
                if(!it.isDailySurvey)
                {
                    val saved = surveyData[it.type]
                    val displayStatus = if(saved != null) ResultStatus.Saved else ResultStatus.None
                    // Completion is judged from the meter's own survey list by type, independent
                    // of any saved result.
                    val alreadyCompleted = surveysAlreadyDone.any { done -> done.type == it.type }
                    surveyParameters.add(SurveyItemParameter(it.type, displayStatus, it.name, alreadyCompleted, it.json ?: "", saved ?: "", it.surveySkipAllowed))
                }
            }

            return surveyParameters
    }
}
