/*
 * Exposes one meter's details to the screen. Most values are getters that read the inherited meter
 * each time they are accessed. Read method, MIU number and serial are instead stored fields, so a
 * replacement meter can override them. populate fills those fields from the parent view model's
 * meter, and updateWithReplacedMeter overwrites them. Both finish with notifyChange so bound views
 * refresh.
 */
package com.norvezo.reader.screens.garsarel.garsarel

import com.google.common.base.Strings
import com.norvezo.common.ReaderApplication
import com.norvezo.common.model.MeterType
import com.norvezo.common.model.route.Route
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.Tags
import com.norvezo.reader.db.utils.Localization
import org.apache.commons.lang3.StringUtils
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class MeterMiuDetailsViewModel(garsaRelViewModel: GarsaRelViewModel) :
    GarsaRelSubViewModel(garsaRelViewModel) {

    val pseudoSerial: String?
        get() = meter?.pseudoSerial

    val connectionRef: String?
        get() = meter?.connectionRef


    val tags: Tags?
        get() = meter?.tags

    val comment: String?
        get() = meter?.comment

    val secondaryComment: String?
        get() = meter?.secondaryComment

    val miuInstallationDate: DateTime?
        get() = meter?.miuInstallationDate

    /**
     * Stored rather than derived, and stays null until populate or updateWithReplacedMeter sets
     * it.
     */
    var readMethod: String? = null

    var miuNumber: String? = null

    var serial: String? = null

    val meterType: MeterType?
        get() = meter?.meterType

    val dma: String?
        get() = meter?.dma

    val meterLocation: String?
        get() = meter?.meterLocationString

    val propertyRef: String?
        get() = meter?.propertyRef

    val owner: String?
        get() = meter?.owner

    val sequence
        get() = meter?.sequence

    val chamber
        get() = meter?.chamber

    val chamberSurround: String?
        get() = meter?.chamberSurround

    val connectionCategory: String?
        get() = meter?.connectionCategory

    val group: String?
        get() = meter?.group

    val suppressBilling: Boolean?
        get() = meter?.isSuppressBilling

    val toDate: DateTime?
        get() = meter?.extendedMeterData?.toDate

    val what3Words: String?
        get() = meter?.extendedMeterData?.what3words


    /**
     * Gives null when there is no installation date; otherwise it returns the long-date form in
     * the default locale.
     */
    val formattedInstallationDate: String?
        get() = if (miuInstallationDate == null) null else DateTimeFormat.longDate().print(
            miuInstallationDate
        )

    val formattedTags: String?
        get() = tags?.toString()

    val formattedMeterType: String?
        get() = meterType?.compoundMeter

    /**
     * Gives the text "true" only when billing is suppressed; both false and a missing meter give
     * null.
     */
    fun FormattedSuppressBilling(): String? = if (suppressBilling == true) true.toString() else null

    fun FormattedSequence(): String = sequence.toString()

    /**
     * Read once, when the view model is created. It falls back to true when no route instance is
     * available.
     */
    val displayMeterTags: Boolean = Route.getInstanceOrNullWhenLoading()?.displayMeterTags ?: true

    /**
     * A pseudo serial that is only whitespace counts as absent, so the stored serial is shown
     * instead.
     */
    val displaySerial: String?
        get() = if (StringUtils.isNotBlank(pseudoSerial)) pseudoSerial else serial

    fun populate() {
        readMethod = garsaRelViewModel.meter?.getReadMethod(ReaderApplication.getAppContext(), true)
        miuNumber = garsaRelViewModel.meter?.miuString
        serial = garsaRelViewModel.meter?.serial
        notifyChange()
    }

    /**
     * Only supplied values override the current ones. A null collection method keeps the current
     * read method, and a null or empty MIU or serial keeps its current value.
     */
    fun updateWithReplacedMeter(replacementCm: CollectionMethod?, replacementMiu: String?, replacementSerial: String?) {
        replacementCm?.apply { readMethod = Localization.getString(nameResourceId) }
        if (!Strings.isNullOrEmpty(replacementMiu)) { miuNumber = replacementMiu }
        if (!Strings.isNullOrEmpty(replacementSerial)) { serial = replacementSerial }

        notifyChange()
    }
}
