/*
 * Converts between a meter's configured actions, the schedule purpose answers stored on a reading,
 * and the UI state form of those answers. meterActionsDataForMeter parses the reading's stored
 * answers from JSON. It turns each Generic action into a boolean action with any saved answer, and
 * returns the IoTClockDrift action separately. toCurrentAnswers reduces that result to a map of
 * answers keyed by action id. serializeAnswers goes the other way, turning such a map back into
 * SchedulePurposeData JSON. Both directions map one-to-one between the common YesNoUnableToVerify
 * enum and the MeterActionsState enum.
 */
package com.norvezo.reader.syvivik.schedulepurpose

import com.google.common.base.Strings
import com.norvezo.common.meteractions.SchedulePurposeData
import com.norvezo.common.meteractions.YesNoUnableToVerify
import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import com.norvezo.reader.db.MeterActionEntity
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.MeterActionCategory
import com.norvezo.reader.db.utils.Conversion
import com.norvezo.syvivik.domain.formdata.MeterActionsData
import com.norvezo.syvivik.state.MeterActionsState

object MeterActionUtils {

    fun meterActionsDataForMeter(meter: Meter, reading: Read?): MeterActionsData {
        // With no reading, or a null or empty answer string, an empty SchedulePurposeData is used,
        // so every Generic action starts with a null current answer.
        val scheduledPurposeData = if (reading != null && !Strings.isNullOrEmpty(reading.schedulePurposeAnswers)) {
            SchedulePurposeData.fromJson(
                Conversion.byteDataToJson(
                    reading.schedulePurposeAnswers!!.toByteArray()
                )
            )
        } else SchedulePurposeData()
        // The lambda below assigns this, so with several IoTClockDrift actions only the last one
        // is kept; the Triple holds title, message and whether provisioning is asked.
        var iotClockDriftAction: Triple<String, String, Boolean>? = null
        return MeterActionsData(meter.actions.mapNotNull { meterAction: MeterActionEntity ->
            when (meterAction.category) {
                MeterActionCategory.Generic -> MeterActionsState.BooleanMeterAction(
                    actiondId = meterAction.actiondId!!, actionName = meterAction.categorytypename,
                    title = meterAction.title, message = meterAction.message,
                    currentAnswer = when (scheduledPurposeData.getAnswer(meterAction.categorytypename)) {
                        null -> null
                        YesNoUnableToVerify.Yes -> MeterActionsState.YesNoUnableToVerify.Yes
                        YesNoUnableToVerify.No -> MeterActionsState.YesNoUnableToVerify.No
                        YesNoUnableToVerify.UnableToVerify -> MeterActionsState.YesNoUnableToVerify.UnableToVerify
                    },
                )
                MeterActionCategory.IoTClockDrift -> {
                    // Provisioning is only asked for Homerider meters without a configuration time
                    iotClockDriftAction = Triple(meterAction.title, meterAction.message,
                        meter.configurationTime == null && meter.collectionMethod == CollectionMethod.Homerider)
                    // Returning null leaves the clock drift action out of the boolean list; it is
                    // passed separately as the second argument.
                    null
                }
            }
        }, iotClockDriftAction)
    }

    /**
     * Actions with no current answer are dropped, so the map holds only answered action ids.
     */
    fun toCurrentAnswers(meter: Meter, reading: Read?): Map<Int, MeterActionsState.YesNoUnableToVerify> =
        meterActionsDataForMeter(meter, reading).booleanActions.mapNotNull { meterAction ->
            meterAction.currentAnswer?.let { meterAction.actiondId to it }
        }.toMap()

    fun serializeAnswers(meter: Meter, schedulePurposeAnswers: Map<Int, MeterActionsState.YesNoUnableToVerify>): String {
        val data = SchedulePurposeData()
        meter.actions.forEach { meterAction ->
            val answer: YesNoUnableToVerify = when (schedulePurposeAnswers[meterAction.actiondId] ?: return@forEach) {
                MeterActionsState.YesNoUnableToVerify.No -> YesNoUnableToVerify.No
                MeterActionsState.YesNoUnableToVerify.Yes -> YesNoUnableToVerify.Yes
                MeterActionsState.YesNoUnableToVerify.UnableToVerify -> YesNoUnableToVerify.UnableToVerify
            }
            // Generic answers are keyed by categorytypename, the same key getAnswer reads when the
            // data is parsed. For example, {5: Yes} where action 5 is IoTClockDrift sets
            // provisioning to Yes.
            if (meterAction.category == MeterActionCategory.Generic)
                data.meterActionAnswers[meterAction.categorytypename] = answer
            else if (meterAction.category == MeterActionCategory.IoTClockDrift)
                data.provisioning = answer
        }
        return data.toJson().toString()
    }

}
