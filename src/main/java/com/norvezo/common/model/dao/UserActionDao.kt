/*
 * Records user actions through UserActionDao2 queries. It looks up action dates by type and user,
 * inserts rows for tests, and turns plugin data into survey-type user action rows stamped with the
 * current time and the configured user name.
 */
package com.norvezo.common.model.dao

import app.db.UserActionEntity
import app.db.UserActionDao2
import com.norvezo.common.config.ReaderConfig
import com.norvezo.common.model.ThirdPartyData
import com.norvezo.reader.db.utils.Conversion
import org.joda.time.DateTime

class UserActionDao(private val userActionQueries: UserActionDao2) {

    fun getActionDateByType(userActionSurvey: String, user: String): List<String> {
        return userActionQueries.getActionDateByType(userActionSurvey, user)
    }

    fun insertForTests(entity: UserActionEntity): Long {
        return userActionQueries.insertOrReplace(entity)
    }

    fun storePluginData(pluginData: ArrayList<ThirdPartyData>?, readerConfig: ReaderConfig) {
        // A null or empty list stores nothing.
        if (null != pluginData && 0 < pluginData.size) {
            // The first two components of each entry become the action data and the info.
            for ((actionData, info) in pluginData) {
                val userAction = UserActionEntity()
                userAction.actiondata = actionData
                userAction.info = info
                // Each row gets its own ISO 8601 timestamp, taken when that row is built.
                userAction.actiontime = Conversion.ISO8601.print(DateTime.now())
                userAction.userid = readerConfig.username
                userAction.type = USER_ACTION_SURVEY
                userActionQueries.insertOrReplace(userAction)
            }
        }
    }

    companion object {
        @JvmField
        val USER_ACTION_SURVEY = "survey"
    }
}
