/*
 * Collects the data frames for one MIU, keyed by frame number, and merges their bytes into a
 * single merged frame that yields the index. The init block picks G1 or G2 from the fifth
 * character of the transponder id. It then sets the required frame numbers and the wait limit from
 * the AMR mode, falling back to defaults. Callers add frames with addDataFrame and poll hasEnough
 * or hasTimedOut. They then call createNewRead, which stores every frame as JSON in the read.
 */
package com.norvezo.common.reading.homerider

import android.location.Location
import android.util.Pair

import com.google.common.collect.Sets
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import com.norvezo.reader.db.ReadEntity
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.ReadType

import java.text.DateFormat

import kotlin.text.Charsets

import org.joda.time.DateTime
import org.joda.time.Seconds
import org.joda.time.format.ISODateTimeFormat
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * This object collects the frames for a given MIU and creates a new [Read] from them.
 * @param miu the MIU of the meter
 */
class HomeriderReadBuilder (private val collectionMethod: CollectionMethod, amrMode: HomeriderAMRMode?, val miu: String, transponderId: String) {
    /**
     * Defaults used when there is no AMR mode or it gives no positive frame mask.
     */
    private val DEFAULT_G1_FRAMES = setOf(1, 2, 3, 4, 5, 6)
    private val DEFAULT_G2_FRAMES = setOf(5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15)
    var requiredFrames: Set<Int> = emptySet()
    val mergedFrame = HomeRiderMergedFrame(collectionMethod)
    /**
     * A later frame with the same number replaces the map entry, yet its bytes are still merged
     * into mergedFrame.
     */
    val frames = mutableMapOf<Int, Pair<HomeriderDataFrame,DateTime>>()
    /**
     * Set when the first frame is added; hasTimedOut measures elapsed time from it.
     */
    private var firstFrameTime: DateTime? = null
    private var maxWaitTimeSeconds: Long = 90 // default to 90 seconds, if we can't read the values from the amr mode
    val isG2: Boolean

    val indexInLitres: Long?
        get() = mergedFrame.indexInLitres

    /**
     * True once every required frame number has arrived.
     */
    fun hasEnough(): Boolean = frames.keys.containsAll(requiredFrames)

    /**
     * Both conditions must hold, so without an index the builder never times out, however long it
     * waits.
     */
    fun hasTimedOut(): Boolean =
            Seconds.secondsBetween(firstFrameTime, DateTime.now()).seconds > maxWaitTimeSeconds &&
            this.indexInLitres != null

    // If the merged frame has a valid index, a read is returned, else null is returned.
    fun createNewRead(meter: Meter, location: Location?, driveByReading: Boolean): Read? {
        // No index in the merged frame yet means no read.
        val indexL = indexInLitres
                ?: return null
        val readEntity = ReadEntity().apply {
            // BirdzG3Mobile meters get the Birdz read type; every other collection method gets
            // Homerider.
            if (meter.collectionMethod == CollectionMethod.BirdzG3Mobile) {
                readType = ReadType.Birdz
            } else {
                readType = ReadType.Homerider
            }
            putAMRMode(meter.amrMode)
            this.indexL = indexL
            // Extended data holds the UTF-8 JSON of all collected frames with their arrival times.
            extended = this@HomeriderReadBuilder.getasJson().toString().toByteArray(Charsets.UTF_8)
            mid = meter.mid
            putLocation(location)
            driveby = driveByReading
            meter.scheduledRoutePurpose?.let {
                srpid = it.srpid
            }
        }
        return Read(meter, readEntity)
    }

    fun getasJson(): JsonObject {
        val gson = GsonBuilder().setDateFormat(DateFormat.SHORT).create()
        val masterJSONObject = JsonObject()
        val frameList = JsonArray()
        // mutableMapOf keeps insertion order, so frames appear in arrival order, and a replaced
        // number keeps its first position.
        for ((_, value) in frames) {
            val frame = value.first
            val dataFrameJSONObject = JsonObject()
            dataFrameJSONObject.add("frame", gson.toJsonTree(frame))
            // Prints the arrival time as ISO 8601 with milliseconds and zone offset.
            dataFrameJSONObject.addProperty("time", ISODateTimeFormat.dateTime().print(value.second))
            frameList.add(dataFrameJSONObject)
        }
        masterJSONObject.add("frames", frameList)
        return masterJSONObject
    }

    fun addDataFrame(frame: HomeriderDataFrame) {
        // Only the first frame, added while the map is empty, starts the timeout clock.
        if (frames.size == 0) {
            firstFrameTime = DateTime.now()
        }
        val frameNumber = frame.wbFrameNum
        val value = Pair.create(frame, DateTime.now())
        frames[frameNumber] = value
        frame.mergeDataBytesTo(mergedFrame)
    }

    companion object {
        val log: Logger = LoggerFactory.getLogger(javaClass)

        //The G2 check is performed on the 5th digit of the transponder id.
        val G2_FIFTH_DIGITS: Set<Char> = Sets.newHashSet('5', '6', '7', '8', '9')
    }

    init {
        // A fifth character from '5' to '9' marks G2; the transponder id must have at least five
        // characters.
        isG2 = G2_FIFTH_DIGITS.contains(transponderId[4])

        if (amrMode != null) {
            if (isG2) {
                val g2TimeoutSeconds = amrMode.g2TimeoutSeconds
                // Only a positive timeout replaces the 90-second default.
                if (g2TimeoutSeconds > 0) {
                    maxWaitTimeSeconds = g2TimeoutSeconds.toLong()
                }
            } else {
                val g1TimeoutSeconds = amrMode.g1TimeoutSeconds
                if (g1TimeoutSeconds > 0) {
                    maxWaitTimeSeconds = g1TimeoutSeconds.toLong()
                }
            }
            if (isG2) {
                // A positive frame mask becomes the required set through bitsToSet; zero leaves it
                // empty so the defaults below apply.
                amrMode.g2Frames.takeIf { it > 0 }?.let {
                    requiredFrames = com.norvezo.common.utils.bitsToSet(it)
                }
            } else {
                amrMode.g1Frames.takeIf { it > 0 }?.let {
                    requiredFrames = com.norvezo.common.utils.bitsToSet(it)
                }
            }
        }
        if (requiredFrames.size == 0) {
            requiredFrames = if (isG2) DEFAULT_G2_FRAMES else DEFAULT_G1_FRAMES
        }
    }
}
