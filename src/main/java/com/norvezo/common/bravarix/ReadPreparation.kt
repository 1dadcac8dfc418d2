package com.norvezo.common.bravarix

import com.norvezo.common.R
import com.norvezo.common.meteractions.SchedulePurposeData
import com.norvezo.common.model.Read
import com.norvezo.common.model.TroubleCodes
import com.norvezo.common.model.route.Route
import com.norvezo.reader.db.model.ReadType
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.db.utils.StringUtils2

class ReadPreparation {
    companion object {

        private fun prepareTroubleCodes(read: Read, builder: ReadBuilder) {
            var troubleCodes = read.troubleCodes

            // On routes with a single skip code, skip codes are stripped from reads that are not
            // skips.
            if ((Route.getInstance().isSingleSkipCode && !builder.isSkip)) {
                troubleCodes = TroubleCodes(read.troubleCodes.filter { !it.isSkipCode })
                read.setTroubleCodes(troubleCodes)
            }

            if (troubleCodes.any { it.isSkipRetain })
                read.putTag("skip_retain")
        }

        private fun prepareFreeComments(builder: ReadBuilder, read: Read) {
            val oblaZoOutput = builder.oblaZoOutput

            read.setComment(StringUtils2.join(
                    ", ",
                    read.comment,
                    oblaZoOutput?.otherReason,
                    oblaZoOutput?.comments,
                    if (builder.maxReadsReached) ResourceUtils.getString(R.string.max_reads_attempted) else null,
                    if (builder.maxReadsReached) builder.maxReadsComment else null))

            val oblaZoTroubleCodes = oblaZoOutput?.troubleCodes

            if (oblaZoTroubleCodes != null && oblaZoTroubleCodes.isNotEmpty()) {
                read.setTroubleCodes(read.troubleCodes.withAllOf(oblaZoTroubleCodes))
            }
        }

        fun prepareMaxReadsReached(builder: ReadBuilder, read: Read) {
            val route = Route.getInstance()
            val maxReadAttempts = route.maxReadAttempts
            val count = route.failedReadDao.countForMeter(builder.meter.mid)
            // Tags only when a limit is set and the stored failure count is above it or negative.
            // For example, with a limit of 3, a count of 4 tags the read and a count of 3 does
            // not.
            if (maxReadAttempts > 0 && (count < 0 || count > maxReadAttempts)) {
                read.putTag("max-read-attempts")
            }
        }

        private fun prepareSkip(builder: ReadBuilder, read: Read) {
            if (builder.isSkip) {
                // A skip carries no index. Use -1 and drop every entered register value.
                read.setIndexL(-1L)
                read.additionalMeterRegSerializable.removeAllEnteredValues()
                read.setEnteredIndex(null)
            }

            val isSkipRetain = builder.read.troubleCodes.any { it.isSkipRetain }
            if (isSkipRetain) {
                read.putTag("skip_retain")
            }

            // A survey skip only becomes Skip when no index was entered (index below 0). Otherwise
            // Undetermined or leftover Skip reads become Manual.
            if (builder.isSkip || (builder.surveySkip && builder.read.indexL < 0L)) {
                read.setReadType(ReadType.Skip)
            } else if (read.readType == ReadType.Undetermined || read.readType == ReadType.Skip) {
                read.setReadType(ReadType.Manual)
            }
        }

        private fun prepareMeterActions(builder: ReadBuilder) {
            val meterActionAnswers = SchedulePurposeData().meterActionAnswers

            for (meterAction in builder.meterActions) {
                meterActionAnswers!!.put(meterAction.actionName, meterAction.answer)
            }
        }

        /**
         * Order matters. prepareSkip settles the type and index first. The single-skip-code filter
         * then runs before prepareFreeComments adds validation trouble codes, so any skip codes
         * from validation are not filtered out.
         */
        fun prepare(builder: ReadBuilder, read: Read) {
            read.putAMRMode(builder.meter.amrMode)

            val readLocation = builder.readLocation

            if (readLocation != null) {
                read.putLocation(readLocation)
            }

            prepareMaxReadsReached(builder, read)

            prepareSkip(builder, read)

            prepareTroubleCodes(read, builder)

            prepareFreeComments(builder, read)

            prepareMeterActions(builder)

            val indexFlow = FlowDeviationController(read.meter.mainRegisterContext).calculateDeviationForIndex(read.enteredIndex, calculateDescriptions = true)
            // Validation metadata is stored only when the deviation result has history.
            indexFlow.historicFlowsMetaData?.let {
                read.setValidationMetadata(it.printAsJson())
            }
        }
    }
}
