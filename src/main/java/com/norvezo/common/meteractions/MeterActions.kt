/*
 * Builds the answerable actions for one meter from the meter's action entities, seeding each with
 * any saved answer from the reading's schedule purpose JSON. Generic actions become
 * BooleanMeterAction items in an observable list that is exposed for binding and iteration.
 * Clock-drift actions go to the optional updater instead. The saved answers are parsed before the
 * init block runs, because Kotlin runs property initializers and init blocks in declaration order.
 */
package com.norvezo.common.meteractions

import app.db.ScheduledRoutePurpose

import androidx.databinding.ObservableArrayList

import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import com.norvezo.common.utils.ObservableArrayListWithRemoveAll
import com.norvezo.reader.db.MeterActionEntity
import com.norvezo.reader.db.model.MeterActionCategory
import com.norvezo.reader.db.model.ProvisionningMode
import com.norvezo.reader.db.utils.Conversion

import listeners.ListenersOwner

class MeterActions(
    private val meter: Meter, reading: Read?, actionDateTimeUpdater: ActionDateTimeUpdater?
) : Iterable<BooleanMeterAction>, ListenersOwner {
    private val meterActions = ObservableArrayListWithRemoveAll<BooleanMeterAction>()
    private var hasValidProfile = false

    fun add(booleanMeterAction: BooleanMeterAction){

    }

    /**
     * With no reading, or a null or empty answer string, this falls back to an empty
     * SchedulePurposeData, so the lookups in init always have an object to query.
     */
    var schedulePurposeData: SchedulePurposeData =
        if (reading != null && !reading.schedulePurposeAnswers.isNullOrEmpty())
            getSchedulePurposeDataFromJson(reading.schedulePurposeAnswers!!) else
            SchedulePurposeData()

    interface ActionDateTimeUpdater {
        fun populate(meter: Meter, action: MeterActionEntity)
    }

    init {
        meter.scheduledRoutePurpose
        for (action in meter.actions) { // should there be some validation that no other routeschedulepurposes are sent here?
            when (action.category) {
                MeterActionCategory.Generic ->
                    meterActions.add(
                        BooleanMeterAction(
                            action,
                            schedulePurposeData.getAnswer(action.categorytypename)
                        )
                    )
                // Clock-drift actions never enter the list, and when no updater is passed they are
                // skipped entirely.
                MeterActionCategory.IoTClockDrift ->
                    actionDateTimeUpdater?.populate(meter, action)
            }
        }
    }

    private fun getSchedulePurposeDataFromJson(schedulePurposeAnswers: String): SchedulePurposeData {
        // Kotlin's toByteArray encodes the string as UTF-8 before the byte-based JSON conversion.
        val json = Conversion.byteDataToJson(schedulePurposeAnswers.toByteArray())
        return SchedulePurposeData.fromJson(json)
    }

    private fun isProvisioningDefined(purpose: ScheduledRoutePurpose?): Boolean {
        return purpose != null && purpose.provisionningMode != ProvisionningMode.None
    }

    /**
     * Returns the backing list itself, so bound views see the same items that init added.
     */
    val actionsViewModels: ObservableArrayList<BooleanMeterAction>
        get() = meterActions

    override fun iterator(): Iterator<BooleanMeterAction>{
        return meterActions.iterator()
    }

    /**
     * Detaches every listener registered on the backing list.
     */
    override fun removeAllListeners() {
        meterActions.removeAllListeners()
    }
}
