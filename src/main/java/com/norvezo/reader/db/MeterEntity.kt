/*
 * Holds one meter's record as mutable properties: location, account and billing contacts, meter
 * and MIU details, sequence values, history text, tags and upload state. Identity rests on mid
 * alone, since equals, hashCode and the UploadableEntity id all read it, and compareTo orders by
 * it through CompareUtils. The uploaded flag reaches UploadableEntity callers through
 * isEntityUploaded, so that interface sees only mid and uploaded. The class body overrides equals,
 * hashCode and toString, so the data class versions of those are not generated, while copy and
 * componentN still are.
 */
package com.norvezo.reader.db

import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.ReadClassification
import com.norvezo.reader.db.model.Tags
import com.norvezo.reader.db.utils.CompareUtils
import org.joda.time.DateTime

/**
 * Every property is a var with a default, so an instance can be built with no arguments and filled
 * in field by field. Until it is set, mid stays 0, and all instances still at mid 0 are equal to
 * one another and share one hash. copy() keeps mid unless mid is passed to it, so a copy with a
 * changed serial is still equal to its source.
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
        // Same reference returns at once, before the type check and the mid comparison.
        if (this === other) {
            return true
        }

        // Null and any other type give false; a data class cannot be subclassed, so every object
        // that passes this check is a MeterEntity.
        if (other !is MeterEntity) return false
        // Only mid is compared, so mid 5 with serial A equals mid 5 with serial B, and a Set given
        // both keeps just one of them.
        return mid == other.mid
    }

    // Only mid feeds the hash, so it agrees with equals. Changing mid of an entity that sits in a
    // HashSet, or is a HashMap key, leaves it in a bucket that lookups no longer reach.
    override fun hashCode(): Int {
        return mid
    }

    // Lists every constructor property by hand; because this replaces the generated toString, a
    // property added to the constructor is left out of the output until it is also added here. The
    // string includes contact fields such as email and phone numbers, so any code that logs an
    // entity writes those values too.
    override fun toString(): String {
        return "MeterEntity(mid=$mid, latitude=$latitude, longitude=$longitude, accountName=$accountName, accountAddress=$accountAddress, accountRef=$accountRef, fao=$fao, billAddress=$billAddress, billPostcode=$billPostcode, activationDate=$activationDate, wcName=$wcName, wcSurName=$wcSurName, wcPhone=$wcPhone, email=$email, serial=$serial, pseudoSerial=$pseudoSerial, miu=$miu, connectionRef=$connectionRef, skipGroupId=$skipGroupId, gpsLocation=$gpsLocation, secondaryGpsLocation=$secondaryGpsLocation, sequence=$sequence, originalSequence=$originalSequence, sequenceOffset=$sequenceOffset, nonDomestic=$nonDomestic, nonDomesticMessage=$nonDomesticMessage, comment=$comment, secondaryComment=$secondaryComment, propertyAddress=$propertyAddress, propertyRef=$propertyRef, propertySequence=$propertySequence, addressPostcode=$addressPostcode, propertyPostcode=$propertyPostcode, meterInstallationDate=$meterInstallationDate, miuInstallationDate=$miuInstallationDate, dma=$dma, owner=$owner, group=$group, purpose=$purpose, chamber=$chamber, model=$model, nominalSize=$nominalSize, brand=$brand, chamberSurround=$chamberSurround, connectionCategory=$connectionCategory, isSuppressBilling=$isSuppressBilling, phoneNumber1=$phoneNumber1, phoneNumber2=$phoneNumber2, accountTags=$accountTags, isHasPhotos=$isHasPhotos, isEnRouteTime=$isEnRouteTime, isOnSiteTime=$isOnSiteTime, onSiteTime=$onSiteTime, photoIds=$photoIds, collectionMethod=$collectionMethod, meterType=$meterType, meterFormatId=$meterFormatId, extended=$extended, historicReadidToReaderName=$historicReadidToReaderName, mref=$mref, expectedHighFlowRate=$expectedHighFlowRate, expectedLowFlowRate=$expectedLowFlowRate, meterFlows=$meterFlows, isFailedRead=$isFailedRead, tags=$tags, readClassification=$readClassification, geoSequence=$geoSequence, amrvmid=$amrvmid, amrgid=$amrgid, mobileDisplay=$mobileDisplay, sourceNid=$sourceNid, historicalReads=$historicalReads, historicalSkips=$historicalSkips, mltid=$mltid, routeName=$routeName, isTakingAdhoc=$isTakingAdhoc, uploaded=$uploaded, priority=$priority, replacesMid=$replacesMid, replacedByMid=$replacedByMid, isMeterReplacement=$isMeterReplacement, isMiuReplacement=$isMiuReplacement, isNewMeter=$isNewMeter, configurationTime=$configurationTime, updatedSpecialInstruction=$updatedSpecialInstruction, updatedSafeguardNotice=$updatedSafeguardNotice, locationcode=$locationcode, deleted=$deleted, padid=$padid, bookmarked=$bookmarked, maid=$maid, filterString=$filterString, searchString=$searchString, srpid=$srpid)"
    }

    override fun compareTo(other: MeterEntity): Int {
        // Passes the other entity's mid first and this entity's mid second, so the order follows
        // CompareUtils.compare with its arguments swapped from the usual this-then-other form.
        // Only mid is read, so no other field ever breaks a tie.
        return CompareUtils.compare(other?.mid, mid)
    }

    override fun isEntityUploaded(): Boolean {
        // Returns the uploaded property as it stands; nothing in this class sets it, so it changes
        // only when other code assigns uploaded.
        return uploaded
    }

    override fun entityPrimaryId(): Int {
        // Returns mid, the same value that equals and hashCode use, so an entity's upload id and
        // its identity in collections always match.
        return mid
    }
}
