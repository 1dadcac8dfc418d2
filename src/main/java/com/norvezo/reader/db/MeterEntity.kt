package com.norvezo.reader.db

import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.ReadClassification
import com.norvezo.reader.db.model.Tags
import com.norvezo.reader.db.utils.CompareUtils
import org.joda.time.DateTime

/**
 * Meter record held by the reader. The explicit equals, hashCode and toString below replace the
 * generated ones, while copy() and the componentN functions stay generated. copy() is shallow, so
 * a copy shares the same Tags and DateTime objects. Several ids default to -1 (meterFormatId,
 * amrvmid, amrgid, mltid, locationcode, maid) and others to 0 or null, so a test for an unset
 * value has to use that field's own default.
 */
data class MeterEntity(
    var mid: Int = 0,

    var latitude: Float = 0f,

    var longitude: Float = 0f,

    var accountName: String? = null,

    var accountAddress: String? = null,

    var accountRef: String? = null,

    var fao: String? = null,

    var billAddress: String? = null,

    var billPostcode: String? = null,

    var activationDate: String? = null,

    var wcName: String? = null,

    var wcSurName: String? = null,

    var wcPhone: String? = null,

    var email: String? = null,

    var serial: String? = null,

    var pseudoSerial: String? = null,

    var miu: String? = null,

    var connectionRef: String? = null,

    var skipGroupId: Int? = null,

    var gpsLocation: String? = null,

    var secondaryGpsLocation: String? = null,

    var sequence: Int = 0,

    var originalSequence: Int = 0,

    var sequenceOffset: Int = 0,

    var nonDomestic: Boolean = false,

    var nonDomesticMessage: String? = null,

    var comment: String? = null,

    var secondaryComment: String? = null,

    var propertyAddress: String? = null,

    var propertyRef: String? = null,

    var propertySequence: Int? = null,

    var addressPostcode: String? = null,

    var propertyPostcode: String? = null,

    var meterInstallationDate: DateTime? = null,

    var miuInstallationDate: DateTime? = null,

    var dma: String? = null,

    var owner: String? = null,

    var group: String? = null,

    var purpose: String? = null,

    var chamber: String? = null,

    var model: Int = 0,

    var nominalSize: Int = 0,

    var brand: Int = 0,

    var chamberSurround: String? = null,

    var connectionCategory: String? = null,

    var isSuppressBilling: Boolean = false,

    var phoneNumber1: String? = null,

    var phoneNumber2: String? = null,

    var accountTags: String? = null,

    var isHasPhotos: Boolean = false,

    var isEnRouteTime: Boolean = false,

    var isOnSiteTime: Boolean = false,

    var onSiteTime: DateTime? = null,

    var photoIds: String? = null,

    var collectionMethod: CollectionMethod = CollectionMethod.Eyeball,

    var meterType: String? = null,

    var meterFormatId: Int = -1,

    var extended: String? = null,

    var historicReadidToReaderName: String? = null,

    var mref: String? = null,

    var expectedHighFlowRate: Double = -1.0,

    var expectedLowFlowRate: Double = -1.0,

    var meterFlows: String? = null,

    var isFailedRead: Boolean = false,

    var tags: Tags = Tags.empty(),

    var readClassification: ReadClassification? = null,

    var geoSequence: Int = 0,

    var amrvmid: Int = -1,

    var amrgid: Int = -1,

    var mobileDisplay: String? = null,

    var sourceNid: Int = 0,

    var historicalReads: String? = null,

    var historicalSkips: String? = null,

    var mltid: Int = -1,

    var routeName: String? = null,

    var isTakingAdhoc: Boolean = false,

    var uploaded: Boolean = false,

    var priority: Long = 0,

    var replacesMid: Int = 0,

    var replacedByMid: Int = 0,

    var isMeterReplacement: Boolean = false,

    var isMiuReplacement: Boolean = false,

    var isNewMeter: Boolean = false,

    var configurationTime: DateTime? = null,

    var updatedSpecialInstruction: String? = null,

    var updatedSafeguardNotice: String? = null,

    var locationcode: Int = -1,

    var deleted: Boolean = false,

    var padid: Int = 0,

    var bookmarked: Boolean = false,

    var maid: Int = -1,

    var filterString: String? = null,

    var searchString: String? = null,

    var srpid: Int? = null

) : Comparable<MeterEntity>, UploadableEntity {

    override fun equals(other: Any?): Boolean {
        // The same instance is always equal to itself, without looking at any field.
        if (this === other) {
            return true
        }

        if (other !is MeterEntity) return false
        return mid == other.mid
    }

    // Every constructor property feeds the running total below, but only mid is returned so the
    // hash agrees with equals. Changing mid of an entity that sits in a HashSet, or is a HashMap
    // key, leaves it in a bucket that lookups no longer reach. A property added to the constructor
    // must also be added here and to toString.
    override fun hashCode(): Int {
        // Seeded with mid, then each step is 31 * result + fieldHash, with Int overflow wrapping
        // silently. For example, mid = 2 and latitude = 0f (hash 0) give 62 after the next step.
        var result = mid
        // Float hashing goes by bit pattern, so 0f and -0f give different hashes.
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        // Nullable properties use Kotlin's Any?.hashCode(), which yields 0 for null, so no null
        // checks are needed. As a result, null and a value whose hash is 0 add the same amount.
        result = 31 * result + accountName.hashCode()
        result = 31 * result + accountAddress.hashCode()
        result = 31 * result + accountRef.hashCode()
        result = 31 * result + fao.hashCode()
        result = 31 * result + billAddress.hashCode()
        result = 31 * result + billPostcode.hashCode()
        result = 31 * result + activationDate.hashCode()
        result = 31 * result + wcName.hashCode()
        result = 31 * result + wcSurName.hashCode()
        result = 31 * result + wcPhone.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + serial.hashCode()
        result = 31 * result + pseudoSerial.hashCode()
        result = 31 * result + miu.hashCode()
        result = 31 * result + connectionRef.hashCode()
        result = 31 * result + skipGroupId.hashCode()
        result = 31 * result + gpsLocation.hashCode()
        result = 31 * result + secondaryGpsLocation.hashCode()
        result = 31 * result + sequence.hashCode()
        result = 31 * result + originalSequence.hashCode()
        result = 31 * result + sequenceOffset.hashCode()
        result = 31 * result + nonDomestic.hashCode()
        result = 31 * result + nonDomesticMessage.hashCode()
        result = 31 * result + comment.hashCode()
        result = 31 * result + secondaryComment.hashCode()
        result = 31 * result + propertyAddress.hashCode()
        result = 31 * result + propertyRef.hashCode()
        result = 31 * result + propertySequence.hashCode()
        result = 31 * result + addressPostcode.hashCode()
        result = 31 * result + propertyPostcode.hashCode()
        result = 31 * result + meterInstallationDate.hashCode()
        result = 31 * result + miuInstallationDate.hashCode()
        result = 31 * result + dma.hashCode()
        result = 31 * result + owner.hashCode()
        result = 31 * result + group.hashCode()
        result = 31 * result + purpose.hashCode()
        result = 31 * result + chamber.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + nominalSize.hashCode()
        result = 31 * result + brand.hashCode()
        result = 31 * result + chamberSurround.hashCode()
        result = 31 * result + connectionCategory.hashCode()
        result = 31 * result + isSuppressBilling.hashCode()
        result = 31 * result + phoneNumber1.hashCode()
        result = 31 * result + phoneNumber2.hashCode()
        result = 31 * result + accountTags.hashCode()
        result = 31 * result + isHasPhotos.hashCode()
        result = 31 * result + isEnRouteTime.hashCode()
        result = 31 * result + isOnSiteTime.hashCode()
        result = 31 * result + onSiteTime.hashCode()
        result = 31 * result + photoIds.hashCode()
        result = 31 * result + collectionMethod.hashCode()
        result = 31 * result + meterType.hashCode()
        result = 31 * result + meterFormatId.hashCode()
        result = 31 * result + extended.hashCode()
        result = 31 * result + historicReadidToReaderName.hashCode()
        result = 31 * result + mref.hashCode()
        result = 31 * result + expectedHighFlowRate.hashCode()
        result = 31 * result + expectedLowFlowRate.hashCode()
        result = 31 * result + meterFlows.hashCode()
        result = 31 * result + isFailedRead.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + readClassification.hashCode()
        result = 31 * result + geoSequence.hashCode()
        result = 31 * result + amrvmid.hashCode()
        result = 31 * result + amrgid.hashCode()
        result = 31 * result + mobileDisplay.hashCode()
        result = 31 * result + sourceNid.hashCode()
        result = 31 * result + historicalReads.hashCode()
        result = 31 * result + historicalSkips.hashCode()
        result = 31 * result + mltid.hashCode()
        result = 31 * result + routeName.hashCode()
        result = 31 * result + isTakingAdhoc.hashCode()
        result = 31 * result + uploaded.hashCode()
        result = 31 * result + priority.hashCode()
        result = 31 * result + replacesMid.hashCode()
        result = 31 * result + replacedByMid.hashCode()
        result = 31 * result + isMeterReplacement.hashCode()
        result = 31 * result + isMiuReplacement.hashCode()
        result = 31 * result + isNewMeter.hashCode()
        result = 31 * result + configurationTime.hashCode()
        result = 31 * result + updatedSpecialInstruction.hashCode()
        result = 31 * result + updatedSafeguardNotice.hashCode()
        result = 31 * result + locationcode.hashCode()
        result = 31 * result + deleted.hashCode()
        result = 31 * result + padid.hashCode()
        result = 31 * result + bookmarked.hashCode()
        result = 31 * result + maid.hashCode()
        result = 31 * result + filterString.hashCode()
        result = 31 * result + searchString.hashCode()
        result = 31 * result + srpid.hashCode()
        return mid
    }

    // Every property is printed, including names, phone numbers, email and addresses, so logging
    // an entity writes all of them to the log.
    override fun toString(): String {
        return "MeterEntity(mid=$mid, latitude=$latitude, longitude=$longitude, accountName=$accountName, accountAddress=$accountAddress, accountRef=$accountRef, fao=$fao, billAddress=$billAddress, billPostcode=$billPostcode, activationDate=$activationDate, wcName=$wcName, wcSurName=$wcSurName, wcPhone=$wcPhone, email=$email, serial=$serial, pseudoSerial=$pseudoSerial, miu=$miu, connectionRef=$connectionRef, skipGroupId=$skipGroupId, gpsLocation=$gpsLocation, secondaryGpsLocation=$secondaryGpsLocation, sequence=$sequence, originalSequence=$originalSequence, sequenceOffset=$sequenceOffset, nonDomestic=$nonDomestic, nonDomesticMessage=$nonDomesticMessage, comment=$comment, secondaryComment=$secondaryComment, propertyAddress=$propertyAddress, propertyRef=$propertyRef, propertySequence=$propertySequence, addressPostcode=$addressPostcode, propertyPostcode=$propertyPostcode, meterInstallationDate=$meterInstallationDate, miuInstallationDate=$miuInstallationDate, dma=$dma, owner=$owner, group=$group, purpose=$purpose, chamber=$chamber, model=$model, nominalSize=$nominalSize, brand=$brand, chamberSurround=$chamberSurround, connectionCategory=$connectionCategory, isSuppressBilling=$isSuppressBilling, phoneNumber1=$phoneNumber1, phoneNumber2=$phoneNumber2, accountTags=$accountTags, isHasPhotos=$isHasPhotos, isEnRouteTime=$isEnRouteTime, isOnSiteTime=$isOnSiteTime, onSiteTime=$onSiteTime, photoIds=$photoIds, collectionMethod=$collectionMethod, meterType=$meterType, meterFormatId=$meterFormatId, extended=$extended, historicReadidToReaderName=$historicReadidToReaderName, mref=$mref, expectedHighFlowRate=$expectedHighFlowRate, expectedLowFlowRate=$expectedLowFlowRate, meterFlows=$meterFlows, isFailedRead=$isFailedRead, tags=$tags, readClassification=$readClassification, geoSequence=$geoSequence, amrvmid=$amrvmid, amrgid=$amrgid, mobileDisplay=$mobileDisplay, sourceNid=$sourceNid, historicalReads=$historicalReads, historicalSkips=$historicalSkips, mltid=$mltid, routeName=$routeName, isTakingAdhoc=$isTakingAdhoc, uploaded=$uploaded, priority=$priority, replacesMid=$replacesMid, replacedByMid=$replacedByMid, isMeterReplacement=$isMeterReplacement, isMiuReplacement=$isMiuReplacement, isNewMeter=$isNewMeter, configurationTime=$configurationTime, updatedSpecialInstruction=$updatedSpecialInstruction, updatedSafeguardNotice=$updatedSafeguardNotice, locationcode=$locationcode, deleted=$deleted, padid=$padid, bookmarked=$bookmarked, maid=$maid, filterString=$filterString, searchString=$searchString, srpid=$srpid)"
    }

    // The ordering depends on mid alone, so two entities with the same mid compare as equal
    // whatever their other fields hold.
    override fun compareTo(other: MeterEntity): Int {
        return CompareUtils.compare(other?.mid, mid)
    }

    // Returns the uploaded flag as stored. Nothing in this class sets it apart from the
    // constructor and the property setter.
    override fun isEntityUploaded(): Boolean {
        return uploaded
    }

    // mid is the id exposed as the primary id through UploadableEntity.
    override fun entityPrimaryId(): Int {
        return mid
    }
}
