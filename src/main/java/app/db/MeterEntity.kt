/*
 * Holds one meter record as a Kotlin data class of mutable properties, every one with a default,
 * and gives it identity by mid alone. Equality, hashing and the UploadableEntity primary id all
 * read only mid, and compareTo passes the two mids to NullSafeComparator. So two records with the
 * same mid behave as one in sets, maps and equality checks, whatever their other fields hold. The
 * upload state that UploadableEntity sees is simply the uploaded property. toString lists every
 * property in constructor order, in the same shape a generated data class would print.
 */
package app.db

import com.norvezo.reader.db.ReadEntity
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.ReadClassification
import com.norvezo.reader.db.model.Tags
import com.norvezo.reader.db.utils.NullSafeComparator
import org.joda.time.DateTime

/**
 * Every constructor parameter has a default, so MeterEntity() builds a record with mid 0. Two such
 * records are equal and share hash 0 until mid is assigned. The generated copy and componentN
 * functions still cover all properties, so copy(serial = "X") yields a new instance that equals
 * the original, because mid is unchanged. Defaults differ per field: some Int ids start at -1,
 * others at 0, and nullable ones at null. A check for an unset value must therefore use that
 * field's own default.
 */
data class MeterEntity(

    /** MeterId - Primary key. */
    public var mid: Int = 0,

    /** Latitude */
    public var latitude: Float = 0.0f,

    /** Longitude */
    public var longitude: Float = 0.0f,

    public var accountName: String? = null,

    public var accountAddress: String? = null,

    public var accountRef: String? = null,

    public var fao: String? = null,
    public var billAddress: String? = null,
    public var billPostcode: String? = null,
    public var activationDate: String? = null,

    public var wcName: String? = null,
    public var wcSurName: String? = null,
    public var wcPhone: String? = null,
    public var email: String? = null,

    public var serial: String? = null,
    public var pseudoSerial: String? = null,

    public var miu: String? = null,
    public var connectionRef: String? = null,

    public var skipGroupId: Int? = null,

    public var gpsLocation: String? = null,
    public var secondaryGpsLocation: String? = null,

    public var sequence: Int = 0,

    public var originalSequence: Int = 0,

    public var sequenceOffset: Int = 0,
    public var nonDomestic: Boolean = false,

    public var nonDomesticMessage: String? = null,

    public var comment: String? = null,
    public var secondaryComment: String? = null,

    public var propertyAddress: String? = null,

    public var propertyRef: String? = null,
    public var propertySequence: Int? = null,
    public var addressPostcode: String? = null,
    public var propertyPostcode: String? = null,
    public var meterInstallationDate: DateTime? = null,
    public var miuInstallationDate: DateTime? = null,
    public var dma: String? = null,
    public var owner: String? = null,

    public var group: String? = null,

    public var purpose: String? = null,

    public var chamber: String? = null,
    public var model: Int = 0,
    public var nominalSize: Int = 0,
    public var brand: Int = 0,
    public var chamberSurround: String? = null,

    public var connectionCategory: String? = null,
    public var isSuppressBilling: Boolean = false,
    public var phoneNumber1: String? = null,
    public var phoneNumber2: String? = null,

    public var accountTags: String? = null,
    public var isHasPhotos: Boolean = false,

    public var isEnRouteTime: Boolean = false,

    public var isOnSiteTime: Boolean = false,

    public var onSiteTime: DateTime? = null,

    public var photoIds: String? = null,

    /** Collection method */
    public var collectionMethod: CollectionMethod = CollectionMethod.Eyeball,

    public var meterType: String? = null,
    public var meterFormatId: Int = -1,

    public var extended: String? = null,

    public var historicReadidToReaderName: String? = null,

    public var mref: String? = null,

    public var expectedHighFlowRate: Double = -1.0,

    public var expectedLowFlowRate: Double = -1.0,
    public var meterFlows: String? = null,

    public var isFailedRead: Boolean = false,

    public var tags: Tags = Tags.empty(),

    public var readClassification: ReadClassification? = null,

    public var geoSequence: Int = 0,
    public var amrvmid: Int = -1,
    public var amrgid: Int = -1,

    public var mobileDisplay: String? = null,
    public var sourceNid: Int = 0,

    public var historicalReads: String? = null,

    public var historicalSkips: String? = null,
    public var mltid: Int = -1,

    public var routeName: String? = null,

    public var isTakingAdhoc: Boolean = false,

    public var uploaded: Boolean = false,
    public var priority: Long = 0,

    public var replacesMid: Int = 0,

    public var replacedByMid: Int = 0,

    public var isMeterReplacement: Boolean = false,

    public var isMiuReplacement: Boolean = false,

    public var isNewMeter: Boolean = false,

    public var configurationTime: DateTime? = null,

    public var updatedSpecialInstruction: String? = null,

    public var updatedSafeguardNotice: String? = null,

    /** Location Code */
    public var locationcode: Int = -1,
    public var deleted: Boolean = false,

    public var padid: Int = 0,

    public var maid: Int = -1,

    public var filterString: String? = null,

    public var searchString: String? = null,

    public var srpid: Int? = null,
    public var ptid: Int = -1,
    public var wwsid: Int = -1,
) : Comparable<MeterEntity?>, UploadableEntity {

    /**
     * Compare two Meters by their id
     * @param other The other Meter to compare against
     */
    override fun compareTo(other: MeterEntity?): Int = NullSafeComparator.compare(other?.mid, mid)

    /** Get the entity's primary id. */
    override fun entityPrimaryId(): Int = mid

    // Returns the uploaded property as it stands; nothing in this class sets it, so the value
    // reflects whatever the constructor or a later assignment put there.
    override fun isEntityUploaded(): Boolean = uploaded

    /** Equal to another [MeterEntity] with the same mid; never equal to any other object. */
    public override fun equals(other: Any?): Boolean {
        // The same reference short-circuits to true before any type check or field read.
        if (this === other) return true
        // The is test rejects null and every value that is not a MeterEntity; because data classes
        // are final, no subclass can reach the mid comparison.
        if (other !is MeterEntity) return false
        // Only mid is compared: records with mid 7 and serials "A" and "B" are equal, so a HashSet
        // given both keeps only the one it received first.
        return mid == other.mid
    }

    // This class writes its own equals, hashCode and toString, so the data class does not generate
    // them. A new constructor property must be added to toString by hand, or it will ignore it.
    // Only mid feeds the hash, so it agrees with equals. Changing mid of an instance held in a
    // HashSet, or used as a HashMap key, leaves it unreachable under its new hash.
    public override fun hashCode(): Int {
        // The hash is mid itself, so mid 42 hashes to 42 and mid -1 hashes to -1, with no other
        // property contributing.
        return mid
    }

    // For a default record this produces text such as MeterEntity(mid=0, latitude=0.0, ... ,
    // wwsid=-1). Each append call returns the same builder, which is what lets every line chain a
    // label and its value.
    public override fun toString(): String {
        val b = StringBuilder()
        // The first segment carries the class name and the opening parenthesis, so every later
        // label starts with a comma and a space.
        b.append("MeterEntity(mid=").append(mid)
        // latitude and longitude are Floats defaulting to 0.0f, which the builder writes as 0.0.
        b.append(", latitude=").append(latitude)
        b.append(", longitude=").append(longitude)
        b.append(", accountName=").append(accountName)
        b.append(", accountAddress=").append(accountAddress)
        b.append(", accountRef=").append(accountRef)
        b.append(", fao=").append(fao)
        b.append(", billAddress=").append(billAddress)
        b.append(", billPostcode=").append(billPostcode)
        b.append(", activationDate=").append(activationDate)
        b.append(", wcName=").append(wcName)
        b.append(", wcSurName=").append(wcSurName)
        b.append(", wcPhone=").append(wcPhone)
        b.append(", email=").append(email)
        b.append(", serial=").append(serial)
        b.append(", pseudoSerial=").append(pseudoSerial)
        b.append(", miu=").append(miu)
        b.append(", connectionRef=").append(connectionRef)
        // Nullable values such as skipGroupId go through append(Any?), which writes the four
        // letters null when the property is null.
        b.append(", skipGroupId=").append(skipGroupId)
        b.append(", gpsLocation=").append(gpsLocation)
        b.append(", secondaryGpsLocation=").append(secondaryGpsLocation)
        // sequence, originalSequence and sequenceOffset are printed separately; nothing here
        // derives one from another.
        b.append(", sequence=").append(sequence)
        b.append(", originalSequence=").append(originalSequence)
        b.append(", sequenceOffset=").append(sequenceOffset)
        b.append(", nonDomestic=").append(nonDomestic)
        b.append(", nonDomesticMessage=").append(nonDomesticMessage)
        b.append(", comment=").append(comment)
        b.append(", secondaryComment=").append(secondaryComment)
        b.append(", propertyAddress=").append(propertyAddress)
        b.append(", propertyRef=").append(propertyRef)
        b.append(", propertySequence=").append(propertySequence)
        b.append(", addressPostcode=").append(addressPostcode)
        b.append(", propertyPostcode=").append(propertyPostcode)
        // DateTime values print through their own toString, and a null date prints as null.
        b.append(", meterInstallationDate=").append(meterInstallationDate)
        b.append(", miuInstallationDate=").append(miuInstallationDate)
        b.append(", dma=").append(dma)
        b.append(", owner=").append(owner)
        b.append(", group=").append(group)
        b.append(", purpose=").append(purpose)
        b.append(", chamber=").append(chamber)
        b.append(", model=").append(model)
        b.append(", nominalSize=").append(nominalSize)
        b.append(", brand=").append(brand)
        b.append(", chamberSurround=").append(chamberSurround)
        b.append(", connectionCategory=").append(connectionCategory)
        b.append(", isSuppressBilling=").append(isSuppressBilling)
        b.append(", phoneNumber1=").append(phoneNumber1)
        b.append(", phoneNumber2=").append(phoneNumber2)
        b.append(", accountTags=").append(accountTags)
        b.append(", isHasPhotos=").append(isHasPhotos)
        b.append(", isEnRouteTime=").append(isEnRouteTime)
        b.append(", isOnSiteTime=").append(isOnSiteTime)
        b.append(", onSiteTime=").append(onSiteTime)
        b.append(", photoIds=").append(photoIds)
        // collectionMethod is non-null with default Eyeball, so it never prints as null; its exact
        // text comes from CollectionMethod's toString.
        b.append(", collectionMethod=").append(collectionMethod)
        b.append(", meterType=").append(meterType)
        b.append(", meterFormatId=").append(meterFormatId)
        b.append(", extended=").append(extended)
        b.append(", historicReadidToReaderName=").append(historicReadidToReaderName)
        b.append(", mref=").append(mref)
        // Both flow rates default to -1.0, so a record built without them prints -1.0 for each.
        b.append(", expectedHighFlowRate=").append(expectedHighFlowRate)
        b.append(", expectedLowFlowRate=").append(expectedLowFlowRate)
        b.append(", meterFlows=").append(meterFlows)
        b.append(", isFailedRead=").append(isFailedRead)
        // tags defaults to Tags.empty(), so a default record prints whatever that empty value's
        // toString gives, not null.
        b.append(", tags=").append(tags)
        b.append(", readClassification=").append(readClassification)
        b.append(", geoSequence=").append(geoSequence)
        b.append(", amrvmid=").append(amrvmid)
        b.append(", amrgid=").append(amrgid)
        b.append(", mobileDisplay=").append(mobileDisplay)
        b.append(", sourceNid=").append(sourceNid)
        b.append(", historicalReads=").append(historicalReads)
        b.append(", historicalSkips=").append(historicalSkips)
        b.append(", mltid=").append(mltid)
        b.append(", routeName=").append(routeName)
        b.append(", isTakingAdhoc=").append(isTakingAdhoc)
        // The uploaded flag printed here is the same value that isEntityUploaded returns.
        b.append(", uploaded=").append(uploaded)
        b.append(", priority=").append(priority)
        b.append(", replacesMid=").append(replacesMid)
        b.append(", replacedByMid=").append(replacedByMid)
        b.append(", isMeterReplacement=").append(isMeterReplacement)
        b.append(", isMiuReplacement=").append(isMiuReplacement)
        b.append(", isNewMeter=").append(isNewMeter)
        b.append(", configurationTime=").append(configurationTime)
        b.append(", updatedSpecialInstruction=").append(updatedSpecialInstruction)
        b.append(", updatedSafeguardNotice=").append(updatedSafeguardNotice)
        b.append(", locationcode=").append(locationcode)
        b.append(", deleted=").append(deleted)
        b.append(", padid=").append(padid)
        b.append(", maid=").append(maid)
        b.append(", filterString=").append(filterString)
        b.append(", searchString=").append(searchString)
        b.append(", srpid=").append(srpid)
        b.append(", ptid=").append(ptid)
        // Labels mirror constructor order up to this last property, so a new property belongs in
        // its matching place, before the closing parenthesis.
        b.append(", wwsid=").append(wwsid)
        b.append(')')
        // Nothing is cached, so each call rebuilds the string from the current property values,
        // which can change between calls because every property is a var.
        return b.toString()
    }
}
