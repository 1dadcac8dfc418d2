/*
 * Reads, inserts and deletes survey records for meters and reads through SurveyInfoDaoBase
 * queries. Most methods pass their arguments straight through. Inserts from saveToDb and addSurvey
 * go through the surveyInfoDao held by the Route singleton rather than through the instance they
 * are called on.
 */
package com.norvezo.common.model.dao

import app.db.SurveyInfo
import app.db.SurveyInfoDaoBase
import com.norvezo.common.model.Read
import com.norvezo.common.model.route.Route

class SurveyInfoDao(private val surveyInfoQueries: SurveyInfoDaoBase) {

    fun deleteAll() {
        surveyInfoQueries.deleteAll()
    }

    fun deleteSurveyInfosForReadAndType(read: Read, type: String) {
        val readId = read.readId
        // A read with no id is passed on as -1, so the delete still runs with a non-null key.
        surveyInfoQueries.deleteByReadId(readId ?: -1, type)
    }

    fun getSurveysForMeter(meterID: Int): List<SurveyInfo> {
        return surveyInfoQueries.getSurveysForMeter(meterID)
    }

    fun getSurveyForMeterByType(meterID: Int, type: String): SurveyInfo? {
        return surveyInfoQueries.getSurveyForMeterByType(meterID, type)
    }

    fun getSurveysReadIdByMid(meterID: Int): Int {
        return surveyInfoQueries.getSurveysReadIdByMid(meterID)
    }

    fun isSurveyForMeterReadId(meterID: Int, type: String): Int {
        return surveyInfoQueries.isSurveyForMeterReadId(meterID, type)
    }

    fun isSurveyCompleteForMeter(meterID: Int?, type: String): List<SurveyInfo> {
        return surveyInfoQueries.isSurveyCompleteForMeter(meterID, type)
    }

    fun mostRecentReadIdOnMeterOfType(mid: Int, type: String): Int {
        return surveyInfoQueries.getMostRecentReadIdOnMeterOfType(mid, type)
    }

    fun saveToDb(survey: SurveyInfo) {
        // Goes through Route.getInstance(), so the row is written by that route's DAO even when
        // this is called on another SurveyInfoDao.
        Route.getInstance().surveyInfoDao.insert(survey)
    }

    private fun insert(surveyInfo: SurveyInfo) {
        surveyInfoQueries.insert(surveyInfo)
    }

    companion object {
        fun addSurvey(read: Read) {
            // Writes one row per third-party data entry and fills in only the meter id, read id
            // and type; an empty list inserts nothing.
            for (data in read.thirdPartyData) {
                val surveyInfo = SurveyInfo()
                surveyInfo.mid = read.mid
                surveyInfo.readid = read.readId
                surveyInfo.type = data.type
                Route.getInstance().surveyInfoDao.insert(surveyInfo)
            }
        }
    }
}
