/*
 * Backs the info panel for the meter selected on the drive-by map, reading the selection from
 * MapBoxViewModel and exposing meter details through data binding. updateDisplay must run whenever
 * the selection changes. It loads the meter from the database, fetches the latest web photo when
 * the route allows it, and fills the reading fields, calling notifyChange along the way so bound
 * views refresh.
 */
package com.norvezo.reader.driveby.mvvm

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import com.norvezo.common.command.IViewCommand
import com.norvezo.common.model.Alarm
import com.norvezo.common.model.Meter
import com.norvezo.common.model.Photo
import com.norvezo.common.model.route.Route
import com.norvezo.common.viewmodel.SingleEvent
import org.slf4j.LoggerFactory

class SelectedMeterViewModel(
    val mapBoxViewModel: MapBoxViewModel
) : BaseObservable() {

    companion object {
        private val log = LoggerFactory.getLogger(javaClass)
    }

    var isReadingInProgress: ObservableBoolean = ObservableBoolean()
    var isVisible = false
        private set
    var isIndexVisibility = false
        private set
    var isAlarmsVisibility = false
        private set
    var alarms: List<Alarm>? = null
        private set
    var meterIndex: String = ""
        private set
    var meterName: String? = null
        private set
    var meterSerial: String? = null
        private set
    var meterConnectionRef: String? = null
        private set
    var photo: Photo? = null
        private set
    val actionLaunchGarsaRel = SingleEvent<Meter>()
    var openMeterDetails: IViewCommand = MeterLoadCommand(this)

    fun updateDisplay() {
        val selectedOrSingleMeter = mapBoxViewModel.mapSelection.selectedOrSingleMeter
        // With no selected or single meter, the panel is hidden and every other field keeps its
        // previous value.
        if (selectedOrSingleMeter == null) {
            isVisible = false
            notifyChange()
            return
        } else {
            isVisible = true
        }
        notifyChange()

        isReadingInProgress.set(false)

        val meter = Meter.getMeterFromDb(selectedOrSingleMeter)
        meterName = meter.accountName
        meterSerial = meter.serial
        meterConnectionRef = meter.connectionRef

        photo = null

        if (meter.isHasPhotos && !Route.getInstance().hideMeterPhotoInDriveByInfoWindow()) {
            // lastOrNull leaves photo null when the web lookup returns no photos.
            photo = Route.getInstance().photoDao.getPhotosFromWebForMeter(meter).lastOrNull()
        }

        notifyChange()

        val thisMeter = Meter.getMeterFromDb(selectedOrSingleMeter)
        thisMeter.currentReading?.let {
            // An indexL of -1 hides the index; any other value shows readingInCubes.
            isIndexVisibility = it.indexL != -1L
            notifyChange()
            meterIndex = it.readingInCubes.toString()
            notifyChange()
            isAlarmsVisibility = it.isAlarmed
            notifyChange()
            alarms = it.getAlarms()
            notifyChange()
        } ?: run {
            isIndexVisibility = false
            notifyChange()
            isAlarmsVisibility = false
            notifyChange()
        }
    }
}
