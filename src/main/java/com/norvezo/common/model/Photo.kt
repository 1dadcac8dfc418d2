/*
 * Holds one photo's metadata as a mutable, serializable record and converts it to and from
 * PhotoEntity. The PhotoEntity constructor and photoEntityFromPhoto mirror each other's sentinel
 * mapping: a null phototime travels as DateTime(0), a null filename or networkCode travels as an
 * empty string, and a mid or categoryId of -1 travels as null. equals and hashCode cover the same
 * sixteen fields, including displayOrder, which neither conversion carries. file and meter are
 * recomputed from filename and mid on every access.
 */
package com.norvezo.common.model

import com.norvezo.common.model.route.Route
import com.norvezo.reader.db.utils.ConversionUtils
import com.norvezo.reader.db.utils.IntParser
import app.db.PhotoEntity
import java.io.File
import java.io.Serializable
import org.joda.time.DateTime

class Photo : Serializable {

    var photoid: Long? = null
    var phototime: DateTime? = null
    /**
     * -1 stands for no meter id, and photoEntityFromPhoto stores it as a null mid.
     */
    var mid: Int = 0
    var filename: String? = null
    var meterserial: String? = null
    var invalidMeterSerial: String? = null
    /**
     * Only the entity constructor sets it, so a Photo built with the no-argument constructor stays
     * non-web.
     */
    var isWeb: Boolean = false
        private set
    var comment: String? = null
    var isUploaded = false
    /**
     * Uses -1 for no category, in the same way as mid.
     */
    var categoryId: Int = 0
    var networkCode: String? = null
    var replacesMid = 0

    var latitude: Double? = null
    var longitude: Double? = null
    var accuracy: Float? = null

    /***
     * by default, all photos have 99 as display order.
     */
    var displayOrder = 99

    constructor()

    /**
     * displayOrder is not among the copied fields, so it stays at 99.
     */
    constructor(entity: PhotoEntity) {
        photoid = entity.photoid
        // DateTime(0) is the value photoEntityFromPhoto stores for a missing time, so it maps back
        // to null here.
        entity.phototime.let { phototime = if (it == DateTime(0)) null else it }
        mid = IntParser.safeValue(entity.mid, -1)
        // A blank name becomes null, matching the empty string that photoEntityFromPhoto writes
        // for a null filename.
        entity.filename.let { filename = if (it.isBlank()) null else it }
        meterserial = entity.meterserial
        invalidMeterSerial = entity.invalidMeterSerial
        comment = entity.comment
        categoryId = IntParser.safeValue(entity.category, -1)
        isUploaded = entity.isEntityUploaded
        entity.networkCode.let { networkCode = if (!it.isBlank()) it else null }
        replacesMid = entity.replacesMid
        isWeb = entity.web
        latitude = entity.latitude
        longitude = entity.longitude
        accuracy = entity.accuracy
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact runtime class must match, so equality holds only between Photo instances.
        if ((other == null) || (other::class.java != Photo::class.java)) return false

        val photo: Photo = other as Photo
        if (photoid != photo.photoid)
            return false
        if (phototime != photo.phototime)
            return false
        if (mid != photo.mid)
            return false
        if (filename != photo.filename)
            return false
        if (meterserial != photo.meterserial)
            return false
        if (invalidMeterSerial != photo.invalidMeterSerial)
            return false
        if (isWeb != photo.isWeb) return false
        if (comment != photo.comment) return false
        if (isUploaded != photo.isUploaded) return false
        if (categoryId != photo.categoryId) return false
        if (networkCode != photo.networkCode) return false
        if (replacesMid != photo.replacesMid) return false
        if (displayOrder != photo.displayOrder) return false
        if (latitude != photo.latitude) return false
        if (longitude != photo.longitude) return false
        if (accuracy != photo.accuracy) return false
        return true
    }

    /**
     * displayOrder is not passed, so a Photo round-tripped through an entity comes back with 99.
     */
    companion object {
        /**
         * creates a PhotoEntity by copying in all the field values from a given Photo.
         *
         * @param photo
         * @return the newly created PhotoEntity.
         */
        fun photoEntityFromPhoto(photo: Photo): PhotoEntity =
            PhotoEntity(
                photoid = photo.photoid,
                phototime = photo.phototime ?: DateTime(0),
                mid = if (photo.mid == -1) null else photo.mid,
                filename = photo.filename ?: "",
                meterserial = photo.meterserial,
                invalidMeterSerial = photo.invalidMeterSerial,
                comment = photo.comment,
                category = if (photo.categoryId == -1) null else photo.categoryId,
                uploaded = ConversionUtils.toInt(photo.isUploaded),
                networkCode = photo.networkCode ?: "",
                web = photo.isWeb,
                replacesMid = photo.replacesMid,
                latitude = photo.latitude,
                longitude = photo.longitude,
                accuracy = photo.accuracy

            )
    }

    /**
     * A new File is built on each access. filename must be set, because the java.io.File
     * constructor throws NullPointerException on null.
     */
    val file: File
        get() = File(filename)

    /**
     * Looked up through Route by mid on every access rather than held as a reference.
     */
    val meter: Meter?
        get() = Route.getMeterByMid(mid)

    /**
     * Folds the same fields as equals, in the same order, using the multiply-by-31 step; a null
     * field contributes 0.
     */
    override fun hashCode(): Int {
        var result = photoid?.hashCode() ?: 0
        result = 31 * result + (phototime?.hashCode() ?: 0)
        result = 31 * result + mid
        result = 31 * result + (filename?.hashCode() ?: 0)
        result = 31 * result + (meterserial?.hashCode() ?: 0)
        result = 31 * result + (invalidMeterSerial?.hashCode() ?: 0)
        result = 31 * result + isWeb.hashCode()
        result = 31 * result + (comment?.hashCode() ?: 0)
        result = 31 * result + isUploaded.hashCode()
        result = 31 * result + categoryId
        result = 31 * result + (networkCode?.hashCode() ?: 0)
        result = 31 * result + replacesMid
        result = 31 * result + displayOrder
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (accuracy?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "Photo(photoid=$photoid, phototime=$phototime, " +
            "mid=$mid, filename=$filename, meterserial=$meterserial, invalidMeterSerial=$invalidMeterSerial" +
            ", isWeb=$isWeb, comment=$comment, isUploaded=$isUploaded, categoryId=$categoryId" +
            ", networkCode=$networkCode, replacesMid=$replacesMid, displayOrder=$displayOrder" +
            ", latitude=$latitude, longitude=$longitude, accuracy=$accuracy)"
}
