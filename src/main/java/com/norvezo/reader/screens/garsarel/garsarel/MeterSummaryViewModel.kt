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
     * Defaults to true while the route is still loading.
     */
    val displayMeterTags = Route.getInstanceOrNullWhenLoading()?.displayMeterTags ?: true

    companion object

    fun populate() {
        readMethod = garsaRelViewModel.meter?.let {
            it.getReadMethod(ReaderApplication.getAppContext(), true)
        }
        miuNumber = garsaRelViewModel.meter?.miuString
        serial = garsaRelViewModel.meter?.serial
        // Only the first four notes are kept, and null contents are dropped afterwards, so fewer
        // than four may show. For example, [a, null, c, d, e] gives [a, c, d].
        notes = (garsaRelViewModel.meter?.notes ?: emptyList()).take(4).mapNotNull {
            it.content
        }

        // Refreshes bound views after all fields change.
        notifyChange()
    }

    /**
     * Null or empty arguments keep the current values.
     */
    fun updateWithReplacedMeter(curCollectionMethod: CollectionMethod?, frequency: String?, serial: String?) {
        curCollectionMethod
            ?.let { readMethod = ResourceUtils.getString(curCollectionMethod.nameResourceId) }
        if (!frequency.isNullOrEmpty()) miuNumber = frequency
        if (!serial.isNullOrEmpty()) this.serial = serial
        notifyChange()
    }

    fun getNote1(): String? = notes.getOrNull(0)
    fun getNote2(): String? = notes.getOrNull(1)
    fun getNote3(): String? = notes.getOrNull(2)
    fun getNote4(): String? = notes.getOrNull(3)
    fun getSequence(): Int? = meter?.getSequence()
    fun getChamber(): String? = meter?.getChamber()
    fun getChamberSurround(): String? = meter?.getChamberSurround()
    fun getComment(): String? = meter?.getComment()
    fun getConnectionCategory(): String? = meter?.getConnectionCategory()
    fun getConnectionRef(): String? = meter?.getConnectionRef()
    fun getDma(): String? = meter?.getDma()
    fun getGroup(): String? = meter?.getGroup()
    fun getMeterLocation(): String? = meter?.getMeterLocationString()
    fun getMeterType(): MeterType? = meter?.getMeterType()
    fun getMiuInstallationDate(): DateTime? = meter?.getMiuInstallationDate()
    fun getOwner(): String? = meter?.getOwner()
    fun getPropertyRef(): String? = meter?.getPropertyRef()
    fun getPseudoSerial(): String? = meter?.getPseudoSerial()
    fun getSecondaryComment(): String? = meter?.getSecondaryComment()
    fun getSuppressBilling(): Boolean? = meter?.isSuppressBilling
    fun getTags(): Tags? = meter?.getTags()
    /**
     * A null sequence prints as "null".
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
                // Joda's long date style follows the default locale.
                DateTimeFormat.longDate().print(date)
            } else null
        }
    /**
     * Only "true" when billing is suppressed. False or unknown gives null.
     */
    fun FormattedSuppressBilling(): String? =
        if (getSuppressBilling() != true) {
            null
        } else true.toString()
    val displaySerial: String?
        get() = if (StringUtils.isNotBlank(getPseudoSerial())) getPseudoSerial() else serial
}
