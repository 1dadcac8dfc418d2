/*
 * Picks one batch of route items to read next by trying each collection group in a fixed list. For
 * every group it walks the meters and keeps those that pass the caller's precheck and the group's
 * own test, up to batchSize. Each batch is then keyed by the highest score among its items.
 * Batches are compared with isBetterCandidate, and the best one is returned as SelectionResults,
 * or EMPTY when no group gathers any meter. The only shared state is the runtime view, which is
 * consulted to skip meters whose read is already saved.
 */
package com.norvezo.reader.tortetix.readers.radian

import app.db.RouteItem
import com.norvezo.common.reading.core.SelectionResults
import com.norvezo.reader.tortetix.state.TorteTixRuntimeView
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.MeterFlags

class RadianMeterSelection(
    private val batchSize: Int,
    private val bgrState: TorteTixRuntimeView,
) {
    companion object {
        class CollectionGroup(
            val tag: Int,
            val priority: Int,
            vararg collectionMethods: CollectionMethod,
        ) {
            /**
             * Method ids are kept as Short values so they compare directly with
             * routeItemEntity.collectionMethod.
             */
            private val collectionMethodIds = collectionMethods.map { it.cmid.toShort() }.toSet()

            fun accepted(routeItemEntity: RouteItem, bgrState: TorteTixRuntimeView): Boolean =
                !bgrState.isReadSaved(routeItemEntity.mid) &&
                    routeItemEntity.hasMeterFlag(MeterFlags.isWireless) &&
                    (routeItemEntity.collectionMethod in collectionMethodIds)
        }

        /**
         * Each group forms its own batch, so the two tag-5 entries keep RFOptionBoard and
         * UltraMaXX meters apart even though they share tag and priority; list order decides only
         * full ties, where the earlier group is kept.
         */
        val RADIAN_COLLECTION_GROUPS: List<CollectionGroup> = listOf(
            CollectionGroup(
                0,
                2,
                CollectionMethod.AnyquestBasic,
                CollectionMethod.Cyble,
            ),
            CollectionGroup(
                4,
                2,
                CollectionMethod.PulseRF,
            ),
            CollectionGroup(
                1,
                0,
                CollectionMethod.AnyquestEnhanced,
                CollectionMethod.EverBluEnhanced,
            ),
            CollectionGroup(
                3,
                0,
                CollectionMethod.PulseEnhanced,
            ),
            CollectionGroup(
                2,
                1,
                CollectionMethod.Intelis,
            ),
            CollectionGroup(
                5,
                3,
                CollectionMethod.RFOptionBoard,
            ),
            CollectionGroup(
                5,
                3,
                CollectionMethod.UltraMaXX,
            ),
        )

        internal fun create(batchSize: Int, bgrState: TorteTixRuntimeView): RadianMeterSelection =
            RadianMeterSelection(batchSize, bgrState)
    }

    // A lower key wins; ties go to higher priority, then larger batch, then higher tag.
    fun isBetterCandidate(
        candidate: SelectionResults,
        candidateKey: Long,
        current: SelectionResults,
        currentKey: Long,
    ): Boolean {
        if (candidateKey != currentKey) return candidateKey < currentKey
        val byPriority = candidate.priority.compareTo(current.priority)
        if (byPriority != 0) return byPriority > 0
        val bySize = candidate.meters.size.compareTo(current.meters.size)
        if (bySize != 0) return bySize > 0
        // A complete tie returns false, so the current selection stays.
        return candidate.tag > current.tag
    }

    suspend fun select(
        meters: List<RouteItem>,
        score: suspend (RouteItem) -> Long,
        precheck: suspend (RouteItem) -> Boolean,
    ): SelectionResults {
        if (meters.isEmpty()) return SelectionResults.EMPTY

        var selected: SelectionResults? = null
        var selectedScore = Long.MAX_VALUE

        for (group in RADIAN_COLLECTION_GROUPS) {
            var acc: ArrayList<RouteItem>? = null
            for (rtItem in meters) {
                // The precheck runs again for each group, so it is called up to once per meter per
                // group.
                if (!precheck(rtItem)) continue
                if (group.accepted(rtItem, bgrState)) {
                    if (acc == null) acc = ArrayList(batchSize)
                    acc.add(rtItem)
                    // A batchSize of 0 never matches here, so the group then takes every accepted
                    // meter.
                    if (acc.size == batchSize) break
                }
            }
            val result = acc ?: continue
            val candidate = SelectionResults(group.tag, group.priority, result)
            // The batch is keyed by the highest score among its items.
            var resultScore = score(result.first())
            // For scores 3 and 7 the key is 7; a batch scoring 5 and 5 would then win with key 5.
            result.drop(1).forEach { nextRtItem ->
                val nextScore = score(nextRtItem)
                if (resultScore < nextScore) resultScore = nextScore
            }
            // The first non-empty batch is taken as is; later ones must beat it.
            if (selected == null || isBetterCandidate(
                    candidate,
                    resultScore,
                    selected,
                    selectedScore,
                )
            ) {
                selected = candidate
                selectedScore = resultScore
            }
        }
        return selected ?: SelectionResults.EMPTY
    }
}
