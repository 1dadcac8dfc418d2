/*
 * Supplies a meter's summary fields for display. populate takes a snapshot of the read method, MIU
 * string, serial and up to four note contents, then calls notifyChange. updateWithReplacedMeter
 * overwrites parts of that snapshot with values from a replacement meter. Most other getters read
 * the meter on every call, so they never go stale. The formatting members turn raw values into
 * display strings.
 */
package com.norvezo.reader.screens.garsarel.garsarel

import com.norvezo.common.ReaderApplication
import com.norvezo.common.model.MeterType
import com.norvezo.common.model.route.Route
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.Tags
import com.norvezo.reader.db.utils.ResourceUtils
import org.apache.commons.lang3.StringUtils
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class MeterSummaryViewModel(garsaRelViewModel: GarsaRelViewModel) : GarsaRelSubViewModel(garsaRelViewModel) {
    var readMethod: String? = null
    var miuNumber: String? = null
    var serial: String? = null
    private var notes: List<String> = emptyList()
    /**
     * Defaults to true while no route is available.
     */
    val displayMeterTags = Route.getInstanceOrNullWhenLoading()?.displayMeterTags ?: true

    companion object

    fun populate() {
        readMethod = garsaRelViewModel.meter?.let {
            it.getReadMethod(ReaderApplication.getAppContext(), true)
        }
        miuNumber = garsaRelViewModel.meter?.miuString
        serial = garsaRelViewModel.meter?.serial
        // take(4) runs before mapNotNull, so notes with null content still use up slots; for notes
        // [a, null, b, c, d] only a, b and c are kept.
        notes = (garsaRelViewModel.meter?.notes ?: emptyList()).take(4).mapNotNull {
            it.content
        }

        notifyChange()
    }

    fun updateWithReplacedMeter(curCollectionMethod: CollectionMethod?, frequency: String?, serial: String?) {
        // A null method, or an empty or null frequency or serial, keeps the earlier value instead
        // of clearing it.
        curCollectionMethod
            ?.let { readMethod = ResourceUtils.getString(curCollectionMethod.nameResourceId) }
        if (!frequency.isNullOrEmpty()) miuNumber = frequency
        if (!serial.isNullOrEmpty()) this.serial = serial
        notifyChange()
    }

    /**
     * Fewer than four notes make the later getters return null.
     */
    fun getNote1(): String? = notes.getOrNull(0)
    fun getNote2(): String? = notes.getOrNull(1)
    fun getNote3(): String? = notes.getOrNull(2)
    fun getNote4(): String? = notes.getOrNull(3)
    fun getSequence(): Int? = meter?.sequence
    fun getChamber(): String? = meter?.chamber
    fun getChamberSurround(): String? = meter?.chamberSurround
    fun getComment(): String? = meter?.comment
    fun getConnectionCategory(): String? = meter?.connectionCategory
    fun getConnectionRef(): String? = meter?.connectionRef
    fun getDma(): String? = meter?.dma
    fun getGroup(): String? = meter?.group
    fun getMeterLocation(): String? = meter?.meterLocationString
    fun getMeterType(): MeterType? = meter?.meterType
    fun getMiuInstallationDate(): DateTime? = meter?.miuInstallationDate
    fun getOwner(): String? = meter?.owner
    fun getPropertyRef(): String? = meter?.propertyRef
    fun getPseudoSerial(): String? = meter?.pseudoSerial
    fun getSecondaryComment(): String? = meter?.secondaryComment
    fun getSuppressBilling(): Boolean? = meter?.isSuppressBilling
    fun getTags(): Tags? = meter?.tags
    /**
     * A null sequence becomes the string "null".
     */
    fun FormattedSequence(): String = getSequence().toString()

    val what3Words: String?
    get() = meter?.extendedMeterData?.what3words
    val toDate: DateTime?
        get() = meter?.extendedMeterData?.toDate
    val formattedTags: String?
        get() = getTags()?.toString()
    val formattedMeterType: String?
        get() = getMeterType()?.compoundMeter
    val formattedInstallationDate: String?
        get() {
            val date = getMiuInstallationDate()
            return if (date != null) {
                // Joda's long style is formatted in the default locale.
                DateTimeFormat.longDate().print(date)
            } else null
        }
    /**
     * Gives "true" only when billing is suppressed; false or an unknown value both give null.
     */
    fun FormattedSuppressBilling(): String? =
        if (getSuppressBilling() != true) {
            null
        } else true.toString()
    /**
     * A pseudo serial made only of whitespace counts as blank, so the populated serial is shown
     * instead.
     */
    val displaySerial: String?
        get() = if (StringUtils.isNotBlank(getPseudoSerial())) getPseudoSerial() else serial
}
