/*
 * Converts between a meter's configured actions and the answers stored on a read.
 * meterActionsDataForMeter parses the read's stored answers, or starts empty. It then builds one
 * boolean action per Generic action, carrying any earlier answer, and keeps a clock-drift title,
 * message and visibility flag. serializeAnswers goes the other way: it turns answers keyed by
 * action id into JSON text. toCurrentAnswers reuses meterActionsDataForMeter to collect the
 * Generic actions that already have an answer.
 */
package app.meter.actions

import app.fieldwork.data.MeterActionsData
import com.norvezo.common.meteractions.SchedulePurposeData
import com.norvezo.common.meteractions.YesNoUnableToVerify
import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.MeterActionCategory
import com.norvezo.reader.db.utils.Conversion
import com.norvezo.syvivik.state.MeterActionsState

object MeterActionsMapper {
    fun meterActionsDataForMeter(meter: Meter, read: Read?): MeterActionsData {
        // A null read, null answers or an empty answer string all fall back to an empty
        // SchedulePurposeData, so every Generic action then starts unanswered.
        val schedulePurposeData: SchedulePurposeData = if (read?.schedulePurposeAnswers != null && read.schedulePurposeAnswers!!.isNotEmpty()) {
            SchedulePurposeData.fromJson(Conversion.byteDataToJson(read.schedulePurposeAnswers!!.toByteArray()))
        } else {
            SchedulePurposeData()
        }

        // Create list for the historical answers
        val answerList = mutableListOf<MeterActionsState.BooleanAction>()
        // Stays null when the meter has no IoTClockDrift action. If there are several, the last
        // one seen wins.
        var clockDriftAction: Triple<String, String, Boolean>? = null

        meter.actions.forEach { meterActions ->
            when (meterActions.category) {
                MeterActionCategory.Generic -> {
                    // Get the answer from the typename (getAnswer will return null if not set) and map to YesNoUnableToVerify
                    val serverAnswer = when (schedulePurposeData.getAnswer(meterActions.categorytypename)) {
                        YesNoUnableToVerify.Yes -> MeterActionsState.YesNoUnableToVerify.Yes
                        YesNoUnableToVerify.No -> MeterActionsState.YesNoUnableToVerify.No
                        YesNoUnableToVerify.UnableToVerify -> MeterActionsState.YesNoUnableToVerify.UnableToVerify
                        // A type name with no stored answer stays null, so the action is shown
                        // without a current answer.
                        null -> null
                    }
                    // The `!!` on actiondId throws if a Generic action has no id.
                    answerList += MeterActionsState.BooleanAction(
                        meterActions.actiondId!!,
                        meterActions.categorytypename,
                        meterActions.title,
                        meterActions.message,
                        serverAnswer
                    )
                }
                MeterActionCategory.IoTClockDrift -> {
                    // The clock-drift action is flagged for display only when the meter has no
                    // configuration time and is collected by Homerider.
                    val showClockDriftAction = meter.configurationTime == null && meter.collectionMethod == CollectionMethod.Homerider
                    // Convert to boolean for display action
                    clockDriftAction = Triple(meterActions.title, meterActions.message, showClockDriftAction)
                }
            }
        }
        return MeterActionsData(answerList, clockDriftAction)
    }


    fun serializeAnswers(
        meter: Meter,
        schedulePurposeAnswers: Map<Int, MeterActionsState.YesNoUnableToVerify>
    ): String {
        // This starts from empty data rather than the read's stored answers, so any action missing
        // from the map is dropped from the result.
        val schedulePurposeData = SchedulePurposeData()
        meter.actions.forEach { meterActions ->
            val yesNoUnableToVerify: YesNoUnableToVerify? = schedulePurposeAnswers[meterActions.actiondId]?.let {
                when (it) {
                    MeterActionsState.YesNoUnableToVerify.No -> YesNoUnableToVerify.No
                    MeterActionsState.YesNoUnableToVerify.Yes -> YesNoUnableToVerify.Yes
                    MeterActionsState.YesNoUnableToVerify.UnableToVerify -> YesNoUnableToVerify.UnableToVerify
                }
            }
            // If there is no answer for this meter action, skip it
            if (yesNoUnableToVerify == null) {
                // This returns from the lambda only, so the loop goes on with the next action.
                return@forEach
            }
            when {
                meterActions.category == MeterActionCategory.Generic -> {
                    // Answers are keyed by type name, so two Generic actions sharing a type name
                    // leave only the later answer.
                    schedulePurposeData.meterActionAnswers[meterActions.categorytypename] = yesNoUnableToVerify
                }
                meterActions.category == MeterActionCategory.IoTClockDrift -> {
                    // An answer given for a clock-drift action is stored as provisioning, not in
                    // meterActionAnswers.
                    schedulePurposeData.provisioning = yesNoUnableToVerify
                }
            }
        }
        return schedulePurposeData.toJson().toString()
    }

    /**
     * For example, Generic action 4 with a stored Yes and action 7 with no answer give {4: Yes}.
     * Clock-drift answers are never included here.
     */
    fun toCurrentAnswers(meter: Meter, read: Read?): Map<Int, MeterActionsState.YesNoUnableToVerify> {
        val meterActionsData = meterActionsDataForMeter(meter = meter, read = read)
        return meterActionsData.booleanActions.mapNotNull { booleanAction ->
            booleanAction.currentAnswer?.let { currentAnswer ->
                booleanAction.actiondId to currentAnswer
            }
        }.toMap()
    }

}
