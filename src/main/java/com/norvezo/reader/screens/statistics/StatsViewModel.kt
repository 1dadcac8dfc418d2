/*
 * Computes route statistics once, in the background, when the view model is created, and serves
 * them to page JavaScript as JSON strings. The init coroutine runs processData, which fills four
 * JSON fields from the statistics collector and the chart result objects, and then sets ready.
 * Script code should poll getData("ready") until it returns "true", because before then the other
 * names return null. getTranslationsForStatsPage supplies localized labels under the same keys the
 * data uses.
 */
package com.norvezo.reader.screens.statistics

import android.app.Application
import android.webkit.JavascriptInterface
import androidx.lifecycle.viewModelScope
import app.statistics.chart.ByScheduleResult
import app.statistics.chart.ByTransponderResult
import com.google.common.base.Stopwatch
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.norvezo.common.model.route.Route
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.viewmodel.NorvezoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.util.concurrent.TimeUnit

class StatsViewModel(application: Application) : NorvezoViewModel(application) {
    val gson = Gson()

    /**
     * Volatile because it is written on an IO thread and read from the JavaScript bridge thread.
     */
    @SerializedName("ready")
    @Volatile
    var ready: Boolean = false

    @SerializedName("readHistogram")
    var readHistogram: JsonObject? = null
    @SerializedName("readSummary")
    var readSummary: JsonObject? = null
    @SerializedName("remainingMetersToReadBySchedule")
    var remainingMetersToReadBySchedule: JsonObject? = null
    @SerializedName("remainingMetersToReadByTransponder")
    var remainingMetersToReadByTransponder: JsonObject? = null
    init {
        // ready is set only when processData returns normally; an InterruptedException from a
        // cancelled scope is logged and leaves ready false.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val stopwatch = Stopwatch.createStarted()
                logger.debug("[Starting] processData")
                processData()
                logger.debug("[Finished] processData ${stopwatch.elapsed(TimeUnit.MILLISECONDS)}ms. ")
                ready = true
            } catch (e: InterruptedException) {
                logger.debug("StatViewModel was interrupted")
            }
        }
    }

    @JavascriptInterface
    @Throws(Exception::class)
    fun getData(name: String): String? {
        if (name == "ready") {
            return if (ready) "true" else "false"
        }
        // Logs the object chosen by the same name table as the return below.
        logger.debug("$name:${
            when (name) {
                "readHistogram" -> readHistogram
                "readSummary" -> readSummary
                "remainingMetersToReadBySchedule" -> remainingMetersToReadBySchedule
                "remainingMetersToReadByTransponder" -> remainingMetersToReadByTransponder
                else -> null
            }
        }")
        // Unknown names, and fields not yet computed, give null.
        return when (name) {
            "readHistogram" -> readHistogram?.toString()
            "readSummary" -> readSummary?.toString()
            "remainingMetersToReadBySchedule" -> remainingMetersToReadBySchedule?.toString()
            "remainingMetersToReadByTransponder" -> remainingMetersToReadByTransponder?.toString()
            else -> null
        }
    }

    @JavascriptInterface
    @Throws(Exception::class)
    fun getTranslationsForStatsPage(): String {
        // Keys match the getData names, plus title for the page heading.
        val strings = JsonObject()
        strings.addProperty("title", ResourceUtils.getString(R.string.title_stats))
        strings.addProperty(
            "remainingMetersToReadBySchedule",
            ResourceUtils.getString(R.string.meters_remaining_by_schedule)
        )
        strings.addProperty(
            "remainingMetersToReadByTransponder",
            ResourceUtils.getString(R.string.meters_remaining_by_device)
        )
        strings.addProperty("readSummary", ResourceUtils.getString(R.string.read_summary))
        strings.addProperty("readHistogram", ResourceUtils.getString(R.string.read_history))
        return strings.toString()
    }


    @Throws(InterruptedException::class)
    fun processData() {
        // Bails out with InterruptedException once the scope is cancelled, which the init block
        // catches.
        if (!viewModelScope.isActive) {
            throw InterruptedException()
        }
        val readStatsCollector =
            ReaderStatsCalculator(Route.getInstance())
        readStatsCollector.getReaderStats()

        val readStatus = readStatsCollector.readStatus
        val schedules = readStatsCollector.schedules
        val transponders = readStatsCollector.transponders
        val readBySchedule = readStatsCollector.readBySchedule
        val readByTransponder = readStatsCollector.readByTransponder
        readHistogram = readStatsCollector.readHistogram

        // Title and subtitle are set before serialization so that they appear in the readSummary
        // JSON.
        readStatus.setTitleAndSubtitle()
        readSummary = gson.toJsonTree(readStatus).asJsonObject

        val readInfo = ByScheduleResult(
            schedules,
            readBySchedule,
        )
        // setData runs before Gson serializes the object, so the JSON reflects its result; the
        // transponder result below follows the same order.
        readInfo.setData()
        remainingMetersToReadBySchedule = Gson().toJsonTree(readInfo).asJsonObject

        val readInfo1 = ByTransponderResult(
            transponders,
            readByTransponder,
        )
        readInfo1.setData()
        remainingMetersToReadByTransponder = Gson().toJsonTree(readInfo1).asJsonObject
    }

    companion object {
        /**
         * One logger shared by all instances.
         */
        private val logger: Logger = LoggerFactory.getLogger(StatsViewModel::class.java)
    }
}
