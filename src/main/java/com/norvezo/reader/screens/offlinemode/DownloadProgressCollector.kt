/*
 * Turns each offline region status from a flow into a rounded progress percent and stores it in
 * the caller's shared Ref holders, so the caller can read the latest values after collection. A
 * null status means the download stopped on an error, and it only resets the byte counter. Each
 * status is also kept in previousStatus, so the next emission can be compared with it through the
 * downloader.
 */
package com.norvezo.reader.screens.offlinemode

import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector
import org.maplibre.android.offline.OfflineRegionStatus

class DownloadProgressCollector(
    private val previousBytes: Ref.LongRef,
    private val previousStatus: Ref.ObjectRef<OfflineRegionStatus?>,
    private val baseProgress: Double,
    private val progressWeight: Double,
    private val progressPercent: Ref.IntRef,
    private val downloader: OfflineMapsDownloader,
    private val regionId: String
) : FlowCollector<OfflineRegionStatus?> {
    override suspend fun emit(value: OfflineRegionStatus?) {
        if (value == null) {
            previousBytes.element = 0L
            return
        }

        val status: OfflineRegionStatus? = previousStatus.element

        val required = value.requiredResourceCount
        // The weight scales this region's completed share onto its slice of overall progress. For
        // example, base 50 and weight 25 with 10 of 40 resources done gives 56.25, which rounds to
        // 56. If the required count is zero, the percent stays at the base.
        val percent = if (required > 0) {
            baseProgress + progressWeight * (value.completedResourceCount.toDouble()) / (value.requiredResourceCount.toDouble())
        } else {
            baseProgress
        }.roundToInt()

        progressPercent.element = percent

        // The percent is always stored, but it is only reported when the required count is marked
        // precise.
        if (value.isRequiredResourceCountPrecise) {
            downloader.viewModel.reportProgress(percent, regionId)
        }
        // The first status has no predecessor to compare against, so previousBytes keeps its old
        // value.
        if (status != null) {
            previousBytes.element = downloader.minus(value, status)
        }
        previousStatus.element = value
    }
}
