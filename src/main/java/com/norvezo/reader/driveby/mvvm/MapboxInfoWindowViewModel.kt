/*
 * Backs a data-bound map info window for the selected or single meter, showing its name, serial,
 * connection ref, photo, reading index and alarms. updateDisplay hides the window when nothing is
 * selected; otherwise it loads the meter from the database and fills these fields, and each change
 * calls notifyChange so that bound views refresh. The openMeterDetails command resolves the same
 * selection and publishes the meter as a single event.
 */
package com.norvezo.reader.driveby.mvvm

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import com.norvezo.common.command.IViewCommand
import com.norvezo.common.model.Alarm
import com.norvezo.common.model.Meter
import com.norvezo.common.model.Meter.Companion.getMeterFromDb
import com.norvezo.common.model.Photo
import com.norvezo.common.model.route.Route
import com.norvezo.common.viewmodel.SingleEvent
import app.db.RouteItem
import org.slf4j.LoggerFactory

class MapboxInfoWindowViewModel(val mapBoxViewModel: MapBoxViewModel) : BaseObservable() {

    /**
     * Resolves the selection when the command is invoked; if there is no selected or single meter,
     * it does nothing.
     */
    var openMeterDetails: IViewCommand = IViewCommand { openMeterDetailsCommand() }

    /**
     * Fires once per command with the meter freshly loaded from the database.
     */
    val actionLaunchGarsaRel = SingleEvent<Meter>()
    private fun openMeterDetailsCommand() {
        val selectedMeters = mapBoxViewModel.mapSelection.getSelectedOrSingleMeter()

        if (selectedMeters == null) {
            return
        }

        actionLaunchGarsaRel.postValue(getMeterFromDb(selectedMeters))
    }


    var isReadingInProgress = ObservableBoolean()

    /**
     * Empty until a reading is shown, and left unchanged when a later meter has no reading.
     */
    private var meterIndex: String = ""
    fun getMeterIndex(): String {
        return meterIndex
    }

    private fun setMeterIndex(meterIndex: String) {
        this.meterIndex = meterIndex
        notifyChange()
    }

    private var isAlarmsVisibility = false
    fun isAlarmsVisibility(): Boolean {
        return isAlarmsVisibility
    }

    private fun setAlarmsVisibility(alarmsVisibility: Boolean) {
        this.isAlarmsVisibility = alarmsVisibility
        notifyChange()
    }

    private var isIndexVisibility = false
    fun isIndexVisibility(): Boolean {
        return isIndexVisibility
    }

    private fun setIndexVisibility(indexVisibility: Boolean) {
        this.isIndexVisibility = indexVisibility
        notifyChange()
    }

    private var isVisible = false
    fun isVisible(): Boolean = isVisible

    private fun setVisible(visible: Boolean) {
        isVisible = visible
        notifyChange()
    }

    private var meterName: String? = null
    fun getMeterName(): String? {
        return meterName
    }

    private var meterSerial: String? = null
    fun getMeterSerial(): String? {
        return meterSerial
    }

    private var meterConnectionRef: String? = null
    fun getMeterConnectionRef(): String? {
        return meterConnectionRef
    }

    private var photo: Photo? = null
    fun getPhoto(): Photo? {
        return photo
    }

    private var alarms: List<Alarm>? = null
    fun getAlarms(): List<Alarm>? {
        return alarms
    }

    private fun setAlarms(alarms: List<Alarm>?) {
        this.alarms = alarms
        notifyChange()
    }

    /**
     * When a meter is shown, this clears isReadingInProgress and runs the two loaders in order;
     * each loader fetches the meter from the database separately.
     */
    fun updateDisplay() {
        val selectedMeters = mapBoxViewModel.mapSelection.getSelectedOrSingleMeter()

        if (selectedMeters == null) {
            setVisible(false)
            return
        }

        setVisible(true)
        isReadingInProgress.set(false)

        updateMeterInfo(selectedMeters)
        updateMeterReadInfo(selectedMeters)
    }

    private fun updateMeterReadInfo(routeItemEntity: RouteItem) {
        val meter = getMeterFromDb(routeItemEntity)

        if (meter.currentReading != null) {
            // An indexL of -1 hides the index, although the index text is still set.
            setIndexVisibility(meter.currentReading!!.indexL != -1L)
            setMeterIndex(meter.currentReading!!.readingInCubes.toString())
            setAlarmsVisibility(meter.currentReading!!.isAlarmed)
            setAlarms(meter.currentReading!!.alarms)
        } else {
            setIndexVisibility(false)
            setAlarmsVisibility(false)
        }
    }

    private fun updateMeterInfo(routeItemEntity: RouteItem) {
        val meter = getMeterFromDb(routeItemEntity)

        // These fields are assigned directly and announced by the single notifyChange below.
        this.meterName = meter.accountName
        this.meterSerial = meter.serial
        this.meterConnectionRef = meter.connectionRef
        // Shows the last web photo only if the meter has photos and the route does not hide
        // photos; an empty list gives null.
        this.photo = if (meter.isHasPhotos && !Route.getInstance().hideMeterPhotoInDriveByInfoWindow())
            Route.getInstance().photoDao.getPhotosFromWebForMeter(meter).lastOrNull()
        else
            null

        notifyChange()
    }

    companion object {
        private val log = LoggerFactory.getLogger(this::class.java)
    }

}
