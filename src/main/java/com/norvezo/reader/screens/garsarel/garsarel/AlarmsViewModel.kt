package com.norvezo.reader.screens.garsarel.garsarel

import androidx.annotation.MainThread
import androidx.databinding.Bindable
import com.norvezo.common.command.IViewCommand
import com.norvezo.common.model.Alarm
import com.norvezo.common.model.Read

class AlarmsViewModel(model: GarsaRelViewModel) : GarsaRelSubViewModel(model) {

    private var alarmButtonVisible = false

    @JvmField var resetAlarms: IViewCommand = GarsaRelCommand(this, 0)

    private var alarmList: List<Alarm> = arrayListOf()

    /**
     * Hidden alarms are excluded, and the list is filtered again on every read.
     */
    @get:Bindable val alarms: List<Alarm>
        get() = alarmList.filterNot { it.hidden }.toList()

    /**
     * Determine whether or not the 'Reset Alarms' button should be visible in the detail screen.
     *
     * The button should be visible if the reading (or else the original reading) is in an Alarm state
     * and its alarms can be reset.
     */
    @MainThread
    private fun updateAlarmButtonVisibility(read: Read?) {
        // A null read falls back to the original reading. The button is hidden if that is also
        // null.
        val read = read ?: garsaRelViewModel.originalReading
        alarmButtonVisible = read != null
                && read.isAlarmed
                && read.canResetAlarm
        notifyChange()
    }

    val isAlarmButtonVisible get() = alarmButtonVisible

    fun populate() {
        val lockState = garsaRelViewModel.lockStatusViewModel.lockStatus
        val originalReading = garsaRelViewModel.originalReading
        // A locked reading shows the original reading's alarms, or none if there is no original
        // reading.
        if (lockState == LockStatus.Locked) {
            // if we're using the original/completed reading still
            alarmList = originalReading?.alarms ?: arrayListOf()
            updateAlarmButtonVisibility(originalReading)
        } else {
            val reading = garsaRelViewModel.reading
            alarmList = reading.alarms
            updateAlarmButtonVisibility(reading)
        }
        notifyChange()
    }

    @MainThread
    fun updateAlarmsForRead(read: Read?) {
        // The button uses the given read, but the list always comes from the current reading.
        updateAlarmButtonVisibility(read)
        setAlarms(garsaRelViewModel.reading.alarms)
    }

    fun setAlarms(alarms: List<Alarm>) {
        this.alarmList = alarms
        notifyChange()
    }
}
