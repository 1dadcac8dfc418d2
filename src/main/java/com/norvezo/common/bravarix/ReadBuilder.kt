package com.norvezo.common.bravarix

import android.location.Location
import com.norvezo.common.meteractions.MeterActions
import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import com.norvezo.common.rfct.RFCTResponse
import com.norvezo.common.workflows.OblaZoOutput
import com.norvezo.reader.db.ReadEntity
import com.norvezo.reader.db.model.ReadType
import com.norvezo.reader.db.utils.ArrayUtils2
import org.joda.time.DateTime

/**
 * Model class which builds a read as the validation & index collection
 * progresses.
 */
class ReadBuilder(
        val meter: Meter,
        val read: Read,
        val originalReading: Read
    ) {

    var readLocation: Location? = null
    var isSkip: Boolean = false
    var rfctResponse: RFCTResponse? = null
    var maxReadsReached: Boolean = false
    var maxReadsComment: String? = null
    var oblaZoOutput: OblaZoOutput? = null
    var userSkippedSurvey: Boolean = false
    var surveySkip: Boolean = false
    var meterActions: MeterActions = MeterActions(meter, read, null)
    var scheduleRoutePurposeAnswers: String? = ""
    /**
     * Stays -1 until snapShotAsPendingIndexAfterSurvey copies the current index.
     */
    private var pendingIndexAfterSurvey: Long = -1L

    init {
        meterActions = MeterActions(meter, read, null)
    }

    fun flagResequenceRequired() {
        read.tags = read.tags.putIgnoreErrors("flagged-for-resequencing")
    }

    fun removeResequenceRequiredFlag() {
        read.tags = read.tags.removeTagIgnoreErrors("flagged-for-resequencing")
    }

    fun isReadTaggedRequiringResequence(): Boolean =
            read.tags.taggedAnyIgnoringError("flagged-for-resequencing")

    fun flagReadRequiredPhoto() {
        read.tags = read.tags.putIgnoreErrors("read-req-photo")
    }

    fun removeReadRequiredPhoto() {
        read.tags = read.tags.removeTagIgnoreErrors("read-req-photo")
    }

    /**
     * A skipped read becomes Manual once an index is taken after the survey. This tag and
     * "skip-survey" are kept exclusive: setting one removes the other.
     */
    fun flagAsManualIndexAfterSurvey() {
        if (read.readType == ReadType.Skip)
            read.setReadType(ReadType.Manual)

        read.tags = read.tags.putIgnoreErrors("read-indexl-after-survey").removeTagIgnoreErrors("skip-survey")
    }

    fun snapShotAsPendingIndexAfterSurvey() {
        pendingIndexAfterSurvey = read.indexL
    }

    /**
     * Wireless reads keep their type. Only other reads are turned into Skip.
     */
    fun flagAsSurveySkip() {

        if (!read.readType.isSelnoTec)
            read.setReadType(ReadType.Skip)

        read.tags = read.tags.putIgnoreErrors("skip-survey").removeTagIgnoreErrors("read-indexl-after-survey")
    }

    fun appendOutputTagsToRead(output:OblaZoOutput) {
        read.tags = read.tags.addIgnoreErrors(output.tags)
    }

    fun prepareRead() {
        ReadPreparation.prepare(this, read)
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun newReadForMeter(meter: Meter, newRead: Read? = null): ReadBuilder {
            // With no current read stored for the meter, a blank read with only the meter id set
            // is used as the baseline for hasChanges.
            val previousRead = meter.route.readDao.getMeterCurrentRead(meter.mid) ?: createBlankReadForMeter(meter)
            // Without a given read, the new one starts as a Manual copy of the previous read, so
            // its index, comment, trouble codes and tags carry over.
            val builder =  newRead ?: Read(meter, getManualReadCopy(previousRead))

            // Building is only allowed on unsaved reads. A saved one raises a RuntimeException.
            if (builder.isSaved)
                throw RuntimeException("Internal error. Can't build on an already saved read.")

            return ReadBuilder(meter, builder, previousRead)
        }

        fun createBlankReadForMeter(meter: Meter): Read {
            val readEntity = ReadEntity()
            readEntity.mid = meter.mid
            return Read(meter, readEntity)
        }

        fun getManualReadCopy(originalReading: Read): ReadEntity {
            val mid = originalReading.mid
            // The copy is stamped with the current time, not the previous read's time.
            val readTime = DateTime.now()
            val manualIndex = originalReading.indexL
            val additionalComment = originalReading.comment
            val additionalMeterReg = originalReading.multiregExtended
            val enteredIndex = originalReading.enteredIndex
            // Converted to an int array so the new entity keeps its own list of codes.
            val validationTroubleCodes = originalReading.troubleCodes.toIntArray()

            return ReadEntity(
                    null, ReadType.Manual,
                    manualIndex,
                    enteredIndex,
                    additionalComment,
                    null,
                    additionalMeterReg,
                    readTime,
                    mid,
                    false,
            false,
            false,
            false,
            false,
            null,
            null,
                originalReading.tags.toString(),
                false,
                false,
                null,
                null,
                null,
                originalReading.adhocSerial,
                false,
                null,
                null,
                null,
                null,
                originalReading.schedulePurposeAnswers,
                validationTroubleCodes)
        }

        @JvmStatic
        fun newReadBuilderFromUnsavedRead(newRead: Read): ReadBuilder {
            return newReadForMeter(newRead.meter, newRead)
        }
    }

    /**
     * Only the index, comment, trouble codes (compared by content) and additional registers count.
     * Type, tags and location changes are ignored.
     */
    fun hasChanges(): Boolean {
        val indexChanged = read.indexL != originalReading.indexL
        val commentChanged = read.comment != originalReading.comment
        val troubleCodesChanged = !ArrayUtils2.contentEqualsOrNull(read.troubleCodes.toIntArray(), originalReading.troubleCodes.toIntArray())
        val additionalRegisterChanged = read.additionalMeterRegSerializable != originalReading.additionalMeterRegSerializable
        return indexChanged || commentChanged || troubleCodesChanged || additionalRegisterChanged
    }

    fun getAdditionalRegisterData(): AdditionalFenroFenData {
        return read.additionalMeterRegSerializable
    }
}
