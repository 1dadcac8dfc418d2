/*
 * Holds the state behind the ad hoc meter screen: the meter being entered, whether it already
 * exists, the current error text and the chosen collection method, with the UI-facing values
 * exposed as LiveData. validateForm checks a serial against the MIU, against existing meters, and
 * against length and reader rules. createAdhocMeter builds and saves a new meter from the current
 * selection, and readMeter asks the AdhocReader for a reading and runs it through RxFragment.
 * Meter ids, AMR modes and serial lookups all come from the global Route instance.
 */
package com.norvezo.reader.viewmodel

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norvezo.common.AdhocReader
import com.norvezo.common.managers.SelnoTecManager
import com.norvezo.common.model.Meter
import com.norvezo.common.model.MeterType
import com.norvezo.common.Result
import com.norvezo.common.model.Read
import com.norvezo.common.reading.core.exceptions.ReaderException
import com.norvezo.common.model.mobiledisplay.MobileDisplay
import com.norvezo.common.model.route.Route
import com.norvezo.reader.R
import com.norvezo.reader.db.model.AMRMode
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.Tags
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.db.utils.StringUtils2
import com.norvezo.reader.ui.async.RxFragment
import app.db.MeterEntity
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers

class AdhocViewModel : ViewModel() {

    /**
     * Set either by createAdhocMeter or by validateForm when the serial belongs to an existing
     * meter; readMeter uses whichever is current, and it may still be null there.
     */
    var meter: Meter? = null
    var meterExists = MutableLiveData(false)
    /**
     * Null or empty means no error. checkIfMiuAndSerialAreIdentical writes an empty string to
     * clear it, and validateForm treats both as clear.
     */
    var errorMessage = MutableLiveData<String?>(null)

    var reading = MutableLiveData<Read?>(null)
    var errorReading = MutableLiveData(false)
    val recentlyAddedMeter = Route.getInstance().meterDao.latestReplacingOrNewMeter

    var selectedCollectionMethod: CollectionMethod = CollectionMethod.Eyeball

    fun checkIfMiuAndSerialAreIdentical(serial: String, fragment: AdhocReader) {
        // An empty serial never triggers the MIU clash error, even when the MIU is empty too.
        if (!StringUtils2.nullOrEmpty(serial) && StringUtils2.equals(serial, fragment.miuString)) {
            errorMessage.value = ResourceUtils.getString(R.string.miu_and_serial_must_not_be_the_same)
        } else {
            errorMessage.value = ""
        }
    }

    fun createAdhocMeter(serial: String, fragment: AdhocReader) {
        val meterEntity = MeterEntity()

        val routeModes = Route.getInstance().amrModesCache.defaultAMRModes
        val vendorType = AMRMode.getVendorTypeForCollectionMethod(selectedCollectionMethod)
        // amrMode is null when the method has no vendor type or the route's default modes have
        // none for it, and amrvmid then falls back to -1.
        val amrMode = vendorType?.let { routeModes.getByVendorType(it) }

        meterEntity.apply {
            mid = Route.getInstance().nextNewMeterId
            this.serial = serial
            collectionMethod = selectedCollectionMethod
            amrvmid = amrMode?.amrvmid ?: -1
            meterType = MeterType.DEFAULT_FOR_ADHOC.toXML()
            isTakingAdhoc = true
            extended = ""
            mobileDisplay = MobileDisplay.basic(serial, selectedCollectionMethod).toXML()
            miu = fragment.miuString
            tags = Tags("adhoc-meter")
        }

        meter = Meter(Route.getInstance(), meterEntity)
        // Saved before meterExists turns true, so observers reacting to that flag find the meter
        // already stored.
        meter!!.saveToDb()

        meterExists.value = true
    }

    fun readMeter(fragment: AdhocReader, activity: AppCompatActivity) {
        // Both branches make the same getReadDeferred call; the selected method only changes the
        // debug message that is logged.
        val observable = if (selectedCollectionMethod.isWireless && selectedCollectionMethod != CollectionMethod.RFOptionBoard) {
            logger.debug("Replace with MIU of type $selectedCollectionMethod")
            fragment.getReadDeferred(meter, meter?.miuString, selectedCollectionMethod, null, null)
        } else {
            logger.debug("Manual replacement")
            fragment.getReadDeferred(meter, meter?.miuString, selectedCollectionMethod, null, null)
        }

        observable?.let {
            // Each read is wrapped in a Result, fetched on the IO scheduler and delivered on the
            // main thread. A null deferred read skips the subscription entirely.
            val readObservable = it.map { read -> Result.fromResult<Read, ReaderException>(read) }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            RxFragment.subscribe(activity.supportFragmentManager,
                                                readObservable,
                                                ResourceUtils.getString(R.string.waiting_for_reading),
                                                AdhocReadObserver(this))
        }
    }

    /**
     * Stops at the first failing check, in this order: MIU/serial clash, serial already used by a
     * known meter, the fragment's own validation, validSerial, then the length and wireless-reader
     * rules. Each of these failures sets errorMessage except the fragment's own validation.
     */
    fun validateForm(fragment: AdhocReader, serial: String): Boolean {
        checkIfMiuAndSerialAreIdentical(serial, fragment)
        if (!errorMessage.value.isNullOrEmpty())
            return false

        // A hit also loads that meter into meter and sets meterExists, so the screen can move to
        // the existing meter instead of creating a new one.
        val existingMid = Route.getInstance().meterDao.getMidBySerial(serial)

        if (existingMid != null) {
            errorMessage.value = ResourceUtils.getString(R.string.meter_serial_already_used)
            meter = Route.getMeterByMid(existingMid)

            meter?.let {
                meterExists.value = true
                return false
            }
        } else {
            // Reset to false only when the serial is unknown.
            meterExists.value = false
        }

        if (!fragment.validate())
            return false

        if (!fragment.validSerial(serial)) {
            errorMessage.value = ResourceUtils.getString(R.string.meter_identifier_needs_to_be_longer)
            return false
        }

        // The serial must be longer than five characters: "123456" (6 characters) passes, while
        // "12345" fails with the same message as validSerial.
        if (serial.length > 5) {
            if (selectedCollectionMethod.isWireless && selectedCollectionMethod != CollectionMethod.RFOptionBoard) {
                // For wireless methods other than RFOptionBoard whose fragment needs a reader,
                // SelnoTecManager must already hold a transponder for the method; otherwise the
                // user is asked to wait for it to connect.
                if (fragment.requiresWirelessReader()) {
                    val transponder = SelnoTecManager.getInstance().getTransponderFor(selectedCollectionMethod)
                    if (transponder == null) {
                        errorMessage.value = ResourceUtils.getString(R.string.wait_for_wireless_reader_to_connect)
                        return false
                    }
                }
            }

            return true
        }

        errorMessage.value = ResourceUtils.getString(R.string.meter_identifier_needs_to_be_longer)
        return false
    }

    companion object {
        val logger: Logger = LoggerFactory.getLogger(AdhocViewModel::class.java)
    }
}
