/*
 * Holds one meter reading as a mutable data class that other code sorts, compares and uploads.
 * Equality requires the same readId plus matching content from contentEqualIgnoringReadId.
 * hashCode mirrors those same fields and normalizations, so readings that are equal hash alike.
 * compareTo orders readings by readId, then by readDate. The put and remove helpers fill fields
 * from an Android Location, an AMRMode or a tag, and isEntityUploaded reports the uploaded flag.
 */
package com.norvezo.reader.db

import android.location.Location
import com.norvezo.reader.db.UploadableEntity
import com.norvezo.reader.db.model.AMRMode
import com.norvezo.reader.db.model.ReadType
import com.norvezo.reader.db.model.Tags
import com.norvezo.reader.db.utils.ArrayUtils2
import com.norvezo.reader.db.utils.Conversion
import com.norvezo.reader.db.utils.NullSafeComparator
import com.norvezo.reader.db.utils.StringUtils2
import java.io.Serializable
import java.util.Arrays
import org.joda.time.DateTime
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Defaults describe a manual reading whose readDate is the moment of construction. Because equals
 * and hashCode are written by hand, the data-class versions are not generated, though copy and
 * toString still are.
 */
data class ReadEntity (
    var readId:Int? = null,

    var readType:ReadType = ReadType.Manual,
    var indexL:Long? = null,
    var enteredValue:String? = null,
    var comment:String? = null,
    var extended:ByteArray? = null,
    var multiregExtended:String? = null,

    var readDate:DateTime = DateTime(),

    var mid:Int? = null,

    var tamper:Boolean = false,
    var release:Boolean = false,

    var leak:Boolean = false,
    var detectionalarm:Boolean = false,
    var backflow:Boolean = false,

    var gps:String? = null,
    var gpsAccuracy:Float? = null,      // in meters
    var tags:String? = null,

    var uploaded:Boolean = false,
    var deleted:Boolean = false,

    var thirdpartydata:ByteArray? = null,

    var surveyData:ByteArray? = null,
    var replacementData:ByteArray? = null,

    var adhocSerial:String? = null,

    var driveby:Boolean = false,

    var gpsTime:DateTime? = null,

    var amrVendorMode:String? = null,       // optional name of the mode used to acquire the reading
    var amrVendorModeId:Int? = null,        // optional id of the mode used to acquire the reading

    var srpid:Int? = null,

    var schedulePurposeAnswers:String? = null,

    var troubleCodes:IntArray? = null,

    var miu:String? = null,

    var meterSerial:String? = null,

    var validationWorkflows:String? = null,
    var validationMetadata:String? = null

) : Comparable<ReadEntity?>, Serializable, UploadableEntity, app.db.UploadableEntity {

    /**
     * Compares readId first and falls back to readDate only on a tie. Arguments go to
     * NullSafeComparator as (other, this), so the result is the reverse of comparing this against
     * other. Any exception is logged and reported as 1, meaning this sorts after other.
     */
    override fun compareTo(other:ReadEntity?):Int {
        return try {
            val c:Int = NullSafeComparator.compare(if (other != null) other.readId else null, readId)
            if (c == 0) NullSafeComparator.compare(if (other != null) other.readDate else null, readDate) else c
        } catch (e:java.lang.Exception) {
            log.error("ReadEntity.compareTo", e)
            1
        }
    }

    // Compares selected content fields, ignoring [readId].
    fun contentEqualIgnoringReadId(other:ReadEntity):Boolean {
        if (this === other)
            return true
        // Fields not checked here never affect equality or the hash, such as readDate,
        // enteredValue, detectionalarm, multiregExtended, gpsTime and the validation strings.
        if (readType != other.readType)
            return false
        if (indexL != other.indexL)
            return false
        // An empty comment and a null comment count as the same, so "" against null passes this
        // check.
        if (!StringUtils2.equals(StringUtils2.emptyToNull(comment), StringUtils2.emptyToNull(other.comment)))
            return false
        if (mid != other.mid)
            return false
        if (tamper != other.tamper)
            return false
        if (release != other.release)
            return false
        if (leak != other.leak)
            return false
        if (backflow != other.backflow)
            return false
        if (gps != other.gps)
            return false
        if (gpsAccuracy != other.gpsAccuracy)
            return false
        if (tags != other.tags)
            return false
        if (uploaded!= other.uploaded)
            return false
        if (driveby != other.driveby)
            return false
        // Arrays go through ArrayUtils2 because != on arrays compares references, not contents.
        if (!ArrayUtils2.contentEqualsOrNull(surveyData, other.surveyData))
            return false
        if (adhocSerial != other.adhocSerial)
            return false
        if (srpid != other.srpid)
            return false
        if (!ArrayUtils2.contentEqualsOrNull(extended, other.extended))
            return false
        if (amrVendorMode != other.amrVendorMode)
            return false
        if (amrVendorModeId != other.amrVendorModeId)
            return false
        if (!ArrayUtils2.contentEqualsOrNull(troubleCodes, other.troubleCodes))
            return false
        return true
    }

    // -1 while no id has been assigned
    override fun entityPrimaryId():Int {
        return readId ?: -1
    }

    /**
     * Two readings are equal when they have the same runtime class, the same readId (null matches
     * null) and matching content. This means two unsaved readings with null ids can be equal if
     * their content matches.
     */
    override fun equals(other:Any?):Boolean {
        if (this === other)
            return true
        if (javaClass != other?.javaClass)
            return false
        val e = other as ReadEntity
        if (readId != e.readId)
            return false
        if (!contentEqualIgnoringReadId(e))
            return false
        return true
    }

    /**
     * Hashes exactly the fields that equals checks, each step doing result = 31 * result +
     * fieldHash, with null fields adding 0.
     */
    override fun hashCode():Int {
        var result = readId?.hashCode() ?: 0
        result = 31 * result + readType.hashCode()
        result = 31 * result + (indexL?.hashCode() ?: 0)
        // emptyToNull makes "" hash as 0, the same as null, in line with the comment check in
        // contentEqualIgnoringReadId.
        result = 31 * result + (StringUtils2.emptyToNull(comment)?.hashCode() ?: 0)
        // Arrays.hashCode hashes array contents and returns 0 for a null array; an empty array hashes
        // as null, since contentEqualsOrNull counts the two as equal.
        result = 31 * result + Arrays.hashCode(extended?.takeIf { it.isNotEmpty() })
        result = 31 * result + (mid?.hashCode() ?: 0)
        result = 31 * result + tamper.hashCode()
        result = 31 * result + release.hashCode()
        result = 31 * result + leak.hashCode()
        result = 31 * result + backflow.hashCode()
        result = 31 * result + (gps?.hashCode() ?: 0)
        result = 31 * result + (gpsAccuracy?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + uploaded.hashCode()
        result = 31 * result + Arrays.hashCode(surveyData?.takeIf { it.isNotEmpty() })
        result = 31 * result + (adhocSerial?.hashCode() ?: 0)
        result = 31 * result + driveby.hashCode()
        result = 31 * result + (amrVendorMode?.hashCode() ?: 0)
        result = 31 * result + (amrVendorModeId?.hashCode() ?: 0)
        result = 31 * result + (srpid?.hashCode() ?: 0)
        result = 31 * result + Arrays.hashCode(troubleCodes?.takeIf { it.isNotEmpty() })
        return result
    }

    override fun isEntityUploaded():Boolean {
        return uploaded
    }

    /**
     * A null mode leaves both vendor fields unchanged; otherwise name and amrvmid are copied
     * together so they stay paired.
     */
    fun putAMRMode(mode:AMRMode?) {
        if (mode == null)
            return
        amrVendorMode = mode.name
        amrVendorModeId = mode.amrvmid
    }

    /**
     * A null location changes nothing.
     */
    fun putLocation(location:Location?) {
        if (location != null) {
            gps = Conversion.locationStringFromLocation(location)
            // Without an accuracy, the earlier gpsAccuracy stays, so an entity that is filled
            // twice can keep an older figure.
            if (location.hasAccuracy())
                gpsAccuracy = location.accuracy
            // Location.time is milliseconds since the epoch in UTC; DateTime wraps it in the
            // default time zone.
            gpsTime = DateTime(location.time)
        }
    }

    /**
     * Each call parses the current tags string, which may be null, adds the tag and stores the
     * serialized result.
     */
    fun putTag(tag:String) {
        tags = Tags(tags).put(tag).toString()
    }

    fun removeTag(tag:String) {
        // The string is rebuilt and stored even when the removal reports an error.
        tags = Tags(tags).removeTagIgnoreErrors(tag).toString()
    }

    companion object {
        /**
         * One logger is shared by all instances; here only compareTo writes to it.
         */
        val log:Logger = LoggerFactory.getLogger(ReadEntity::class.java)
    }
}
