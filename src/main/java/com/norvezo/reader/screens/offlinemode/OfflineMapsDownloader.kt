/*
 * Downloads offline map tiles for one fixed bounding box, once per map style, and reports combined
 * progress to the view model. forStyles handles the styles in order. For each one it creates an
 * offline region through a suspended callback, switches the view model's GIS settings to that
 * style, then suspends in launchDownload until collection of that region's status flow ends.
 * launchDownload turns region status callbacks into a flow and maps each status into the style's
 * slice of a 0–100 range. A side coroutine re-posts a connecting message while progress stalls.
 * After the last style, the settings are reset to realSettings.
 */
package com.norvezo.reader.screens.offlinemode

import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.norvezo.common.utils.ResultWithMessage
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.gis.GisSettings
import java.nio.charset.Charset
import kotlin.coroutines.suspendCoroutine
import kotlin.math.max
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.map.MapStyleItem
import org.maplibre.android.geometry.LatLngBounds
import org.maplibre.android.offline.OfflineManager
import org.maplibre.android.offline.OfflineRegion
import org.maplibre.android.offline.OfflineRegionStatus
import org.maplibre.android.offline.OfflineTilePyramidRegionDefinition
import org.slf4j.LoggerFactory

class OfflineMapsDownloader(
    val viewModel: OfflineMapsViewModel,
    private val offlineManager: OfflineManager,
    private val bounds: LatLngBounds,
) {
    /**
     * fullName is stored as the region's metadata under FIELD_REGION_NAME.
     */
    data class OfflineStyleRegion(val regionName: String, val mapStyleItem: MapStyleItem) {
        fun fullName(): String {
            return "$regionName - ${mapStyleItem.title}"
        }
    }

    /**
     * Each style gets an equal share of 100. With 4 styles each share is 25, so the style at index
     * 2 starts at 50. A style whose region cannot be created reports DownloadFailed and the loop
     * moves on.
     */
    suspend fun forStyles(styles: List<OfflineStyleRegion>, callback: (OfflineMapsViewModel.RegionSize) -> Unit) {
        viewModel.showLoadInProgressIndicator(true)
        viewModel.setTotal(100)

        for ((tileSet, style) in styles.withIndex()) {
            // If encoding fails, the region is still created, with empty metadata.
            val metadata = runCatching {
                val json = JsonObject()
                json.addProperty("FIELD_REGION_NAME", style.fullName())
                json.toString().toByteArray(Charset.forName("UTF-8"))
            }.onFailure {
                logger.error("Failed to encode metadata: ", it)
            }.getOrDefault(ByteArray(0))
            // Suspends until OfflineRegionCreateContinuationCallback resumes the continuation. The
            // definition covers zoom 4.0 to 25.5 at pixel ratio 1.0.
            val m = suspendCoroutine<ResultWithMessage<OfflineRegion>> { cont ->
                val definition = OfflineTilePyramidRegionDefinition(
                    style.mapStyleItem.styleUrl,
                    bounds,
                    4.0,
                    25.5,
                    1.0f
                )
                val cb = OfflineRegionCreateContinuationCallback(cont)
                offlineManager.createOfflineRegion(definition, metadata, cb)
            }
            if (m.success) {
                val tileSetSize = 100.0 / styles.size
                // requireNotNull throws if liveGisSettings holds no value yet.
                viewModel.liveGisSettings.value = GisSettings.acquireChangedActiveStyleWithoutSyncing(
                    style.mapStyleItem,
                    requireNotNull(viewModel.liveGisSettings.value)
                )
                // launchDownload suspends until its flow ends, so the styles download one after
                // another rather than in parallel.
                launchDownload(m.getOrThrow(), tileSet * tileSetSize, tileSetSize) { callback(it) }
            } else {
                callback(DownloadFailed)
            }
        }
        viewModel.showLoadInProgressIndicator(false)
        viewModel.liveGisSettings.value = viewModel.realSettings
    }

    /** Progress made between two statuses, by tiles or by resources, whichever is larger. */
    private operator fun OfflineRegionStatus.minus(other: OfflineRegionStatus): Long {
        return max(
            completedTileCount - other.completedTileCount,
            completedResourceCount - other.completedResourceCount
        )
    }

    private suspend fun launchDownload(
        offlineRegion: OfflineRegion,
        alreadyDonePercent: Double,
        totalMount: Double,
        onDownloadComplete: (OfflineMapsViewModel.RegionSize) -> Unit,
    ) {
        // These are shared by the collector, the awaitClose block and the UI job below.
        var latestStatus: OfflineRegionStatus? = null
        var lastPercent = 0
        var lastProgIncrement = 0L
        val flow = callbackFlow<OfflineRegionStatus?> {
            offlineRegion.setObserver(OfflineRegionStatusForwarder(this) { megabytes ->
                onDownloadComplete(OfflineMapsViewModel.RegionSize.KnownRegionSize(megabytes))
            })
            // The observer is attached before activation, so status updates from the download
            // reach this flow.
            offlineRegion.setDownloadState(OfflineRegion.STATE_ACTIVE)
            awaitClose {
                logger.info("Completed download of a tile set: ${alreadyDonePercent + lastPercent}, removing OfflineRegionObserver")
                offlineRegion.setDownloadState(OfflineRegion.STATE_INACTIVE)
                offlineRegion.setObserver(null)
                // Setting this to 100 keeps the UI job from posting the connecting message after
                // the flow closes.
                lastProgIncrement = 100L
            }
        }

        val mountCompletedText = ResourceUtils.getString(R.string.mounts_of_map_completed)
        val connectingMessage = ResourceUtils.getString(R.string.map_download_in_progress)
        // While the download makes hardly any progress, keep showing the connecting message
        val job = viewModel.viewModelScope.launch {
            while (true) {
                if (!isActive) {
                    logger.info("Exiting UI connection update job")
                    break
                }
                delay(1000)
                // The value stays 0 until a second status arrives, so the message also shows
                // before any progress.
                if (lastProgIncrement < 2) {
                    viewModel.reportProgress(lastPercent, connectingMessage)
                }
            }
        }

        // conflate drops statuses the collector cannot keep up with, so the increment compares
        // only statuses actually handled.
        flow.filterNotNull().cancellable().conflate().collect { status: OfflineRegionStatus ->
            val previous = latestStatus
            lastProgIncrement = if (previous == null) 0L else status - previous
            latestStatus = status
            val fraction = when {
                status.isComplete -> 1.0
                status.requiredResourceCount > 0 ->
                    status.completedResourceCount.toDouble() / status.requiredResourceCount
                else -> 0.0
            }
            // For example, a share of 25 starting at 50 with 300 of 600 resources done gives 50 +
            // 12.5, reported as 62.
            lastPercent = (alreadyDonePercent + totalMount * fraction).toInt()
            viewModel.reportProgress(lastPercent, mountCompletedText)
        }
        // Stops the UI job once this region's flow has ended.
        job.cancel()
    }

    companion object {
        private val logger = LoggerFactory.getLogger(OfflineMapsDownloader::class.java)
    }
}
