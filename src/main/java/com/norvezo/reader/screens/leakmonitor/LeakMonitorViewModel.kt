/*
 * Runs a repeating series of meter reads for one meter and publishes the growing read log, an
 * assessment of it and a progress indicator through LiveData. init stores the meter id and posts
 * the current state. startLeakMonitor launches one IO coroutine that inserts a LeakInvestigation
 * record and resolves the meter. It then loops: read, append to leakLog, post, save the log as
 * JSON, and count down before the next read, with the wait doubling at set read counts. The
 * started flag is set by that coroutine and decides whether postLinesAndAssessment also posts an
 * assessment.
 */
package com.norvezo.reader.screens.leakmonitor

import android.widget.Toast

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.db.LeakInvestigation

import com.norvezo.common.ReaderApplication
import com.norvezo.common.managers.SelnoTecManager
import com.norvezo.common.model.LeakMonitorAMRModes
import com.norvezo.common.model.route.Route
import com.norvezo.common.ui.NopProgressReporter
import com.norvezo.reader.R
import com.norvezo.reader.db.model.AMRMode
import com.norvezo.reader.db.utils.ResourceUtils

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.joda.time.DateTime
import org.joda.time.Seconds
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class LeakMonitorViewModel : ViewModel() {
    companion object {
        val log: Logger = LoggerFactory.getLogger(LeakMonitorViewModel::class.java)
    }

    /**
     * Set by init; if startLeakMonitor runs first, the lookup uses 0.
     */
    private var meterMid = 0
    /**
     * Shared between the monitoring coroutine, which appends to it, and postLinesAndAssessment,
     * which reads and serializes it.
     */
    private val leakLog = LeakMonitorLines()

    val leakMonitorLines = MutableLiveData<List<LeakMonitorLine>>()
    val leakAssessment = MutableLiveData<LeakAssessment>()

    val progressValue = MutableLiveData<Float>()
    val progressMessage = MutableLiveData<String>()



    /**
     * Denominator for progressValue; the loop does not stop at this point, so elapsed/240 is
     * posted unclamped after 240 s.
     */
    val EXPECTED_DURATION_IN_SEC = 240

    /**
     * Written from the IO coroutine and read by postLinesAndAssessment, which can run on another
     * thread.
     */
    @Volatile
    var started = false

    /**
     * Sleeps one second at a time and posts the remaining count after each sleep; for count = 3 it
     * waits 1 s and posts 3, waits and posts 2, waits and posts 1, for about 3 s in total.
     */
    private suspend fun delayWithFeedback(count:Int) {
        if (count <= 0) {
            return
        }
        var seconds = count
        delay(1000L)
        while (true) {
            progressMessage.postValue(ResourceUtils.getString(R.string.leak_monitor_progress_msg, ResourceUtils.plural(R.plurals.units_seconds, seconds)))
            --seconds
            if (seconds <= 0) {
                break
            }
            delay(1000L)
        }
    }

    var job: Job? = null

    fun init(meterMID: Int) {
        meterMid = meterMID
        postLinesAndAssessment()
    }

    /**
     * Posts a snapshot of the lines via toImmutableList, so later addLine calls do not change what
     * observers already received.
     */
    fun postLinesAndAssessment() {
        val context = ReaderApplication.getAppContext()
        // Post the lines
        leakMonitorLines.postValue(leakLog.list.toImmutableList())
        // Post the assessment
        if (started) {
            leakAssessment.postValue(LeakAssessment.assess(context, leakLog.list))
        }
    }

    fun startLeakMonitor() {
        // If already running, jump out of here
        if (job != null && job!!.isActive) {
            return
        }

        job = viewModelScope.launch(Dispatchers.IO) {
            try {
                started = true
                // Inserted with id 0, and the returned id is stored on the object so each later
                // insertOrReplace writes to the same record.
                val leakInvestigation = LeakInvestigation(0, meterMid, DateTime.now())
                val leakInvestigationDao = Route.getInstance().leakInvestigationDao
                val insId = leakInvestigationDao.insertOrReplace(leakInvestigation)
                leakInvestigation.leakinvestigationId = insId.toInt()

                val meter = Route.getMeterByMid(meterMid)
                if (meter == null) {
                    log.debug("The meter with mid: $meterMid should not be null")
                    // Toast is shown on the main dispatcher, because this coroutine runs on IO.
                    withContext(Dispatchers.Main) {
                        Toast.makeText(ReaderApplication.getAppContext(), "Can't start leak monitor as the meter with mid: $meterMid is null", Toast.LENGTH_LONG).show()
                    }
                    return@launch
                }

                val wrm = SelnoTecManager.getInstance()
                val vendorType = AMRMode.getVendorTypeForCollectionMethod(meter.collectionMethod)
                // amrMode is null when the vendor type has no entry in the map, and it is passed
                // to getRead as is.
                val amrMode: AMRMode? = LeakMonitorAMRModes.amrModeByVendor[vendorType]

                val startTm = DateTime.now()
                var i = 0
                // Seconds between reads; starts at 30 and doubles after reads 5, 10, 20 and 50,
                // giving 30, 60, 120, 240 and 480.
                var delta = 30

                postLinesAndAssessment()

                while (isActive) {
                    i++
                    var indexLitres: Long? = null
                    var readDate:DateTime = DateTime.now()
                    var errorMessage: String? = null

                    val endTm = readDate
                    // The +1 makes the first iteration post a non-zero progress value.
                    val secondsElapsed = Seconds.secondsBetween(startTm, endTm).seconds + 1

                    // Update the progress bar
                    progressValue.postValue(secondsElapsed / EXPECTED_DURATION_IN_SEC.toFloat())
                    // Stops before starting a read if the job was cancelled.
                    ensureActive()

                    try {
                        val result = wrm.getRead(meter,meter.collectionMethod,amrMode,NopProgressReporter())

                        val read = result.value
                        // On success the line uses the read's own date; otherwise it keeps the
                        // local time taken above together with the error text.
                        if (read != null) {
                            log.debug("read $read")
                            indexLitres = read.indexL
                            readDate = read.readDate
                        } else {
                            errorMessage = result.errorMessage
                        }

                    } catch (ex: Exception) {
                        // A failed read is logged as a line with the exception message, and the
                        // loop carries on.
                        log.error("We caught an error while reading",ex)
                        errorMessage = ex.message
                    }
                    // Prevents a read that finished after cancellation from being logged or saved.
                    ensureActive()

                    leakLog.addLine(readDate,indexLitres,errorMessage)

                    postLinesAndAssessment()

                    // Since data is posted, save it to the database
                    leakInvestigation.jsonData = leakLog.toJSON()
                    leakInvestigationDao.insertOrReplace(leakInvestigation)

                    // Wait a bit
                    delayWithFeedback(delta)
                    if (i == 5 || i == 10 || i == 20 || i == 50) {
                        delta *= 2
                    }
                }
            } finally {
                // However the monitor ends, fill the progress bar if the coroutine is still active
                if (isActive) {
                    // After cancellation isActive is false, so the bar is filled only when the
                    // coroutine leaves early while still active, such as the missing-meter return
                    // or an uncaught exception.
                    progressValue.postValue(1f)
                }
            }
        }
    }


    fun stopLeakMonitor() {

    }


}
