package com.norvezo.reader.screens.garsarel.garsarel.bulkskip

import com.norvezo.common.model.Read
import com.norvezo.common.ui.async.BackgroundTask
import com.norvezo.domain.ImmutableIntArray
import com.norvezo.reader.db.ReadEntity
import com.norvezo.reader.db.model.ReadType
import org.joda.time.DateTime
import org.slf4j.LoggerFactory

/**
 * A saved skip of one meter, to be repeated on the unread meters of its proximity group.
 */
class GroupSkip(val groupSkipContext: GroupSkipContext, val savedSkip: Read) {

    /** The skipped meter first, then the group meters the skip is applied to. */
    fun buildAllMidsArray(): ImmutableIntArray =
        ImmutableIntArray.build(
            (listOf(groupSkipContext.currentMeter.mid) + groupSkipContext.includedInGroup.map { it.mid }).toIntArray(),
            false
        )

    companion object {
        private val log = LoggerFactory.getLogger(GroupSkip::class.java)

        /**
         * Null when the read is not a skip or its meter has no unread group members.
         */
        @JvmStatic
        fun fromSavedSkip(read: Read?): GroupSkip? {
            if (read == null || !read.isSkip) {
                return null
            }
            val context = GroupSkipContext.buildForUnreadMeter(read.meter) ?: return null
            return GroupSkip(context, read)
        }

        /**
         * Saves a skip with the saved skip's trouble codes and comment for each included meter that
         * is still unread when this runs.
         */
        @JvmStatic
        fun executeGroupSkip(groupSkip: GroupSkip) {
            val skip = groupSkip.savedSkip
            val troubleCodes = skip.troubleCodes.map { it.trcid }.toIntArray()
            for (meter in groupSkip.groupSkipContext.includedInGroup) {
                if (meter.route.readDao.getMeterCurrentRead(meter.mid) != null) {
                    continue
                }
                val entity = ReadEntity(
                    readType = ReadType.Skip,
                    comment = skip.comment,
                    readDate = DateTime.now(),
                    mid = meter.mid,
                    troubleCodes = troubleCodes,
                )
                Read(meter, entity).saveReadAndUpdateRouteItem()
                log.info("Group skip of mid ${skip.meter.mid} applied to mid ${meter.mid}")
            }
        }

        /** executeGroupSkip off the calling thread; a null group skip does nothing. */
        @JvmStatic
        fun executeGroupSkipAsync(groupSkip: GroupSkip?) {
            if (groupSkip == null) {
                return
            }
            BackgroundTask.startNonUIBlockingTask({ executeGroupSkip(groupSkip) }, null)
        }
    }
}
