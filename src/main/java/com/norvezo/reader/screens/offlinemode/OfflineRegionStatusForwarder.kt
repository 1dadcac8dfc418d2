/*
 * Feeds a region's status updates into a producer channel. A tile-limit error or any other error
 * sends null, which the collector treats as a stop. A complete status reports the estimated size
 * in megabytes and then closes the channel, which ends the flow.
 */
package com.norvezo.reader.screens.offlinemode

import kotlinx.coroutines.channels.ProducerScope
import org.maplibre.android.offline.OfflineRegion
import org.maplibre.android.offline.OfflineRegionError
import org.maplibre.android.offline.OfflineRegionStatus

class OfflineRegionStatusForwarder(
    private val producerScope: ProducerScope<OfflineRegionStatus?>,
    private val onComplete: (Long) -> Unit
): OfflineRegion.OfflineRegionObserver {
    override fun mapboxTileCountLimitExceeded(limit: Long) {
        // The check skips sending once the channel is closed, for example after completion.
        if (!producerScope.channel.isClosedForSend)
            producerScope.trySend(null)
    }

    override fun onError(error: OfflineRegionError) {
        if (!producerScope.channel.isClosedForSend)
            producerScope.trySend(null)
    }

    override fun onStatusChanged(status: OfflineRegionStatus) {
        if (!producerScope.channel.isClosedForSend)
            producerScope.trySend(status)

        if (status.isComplete) {
            // The size is estimated from the average size of the completed resources, using
            // integer division. For example, 50,000,000 bytes over 500 resources is 100,000 each.
            // Times 1,000 required resources, that gives 100,000,000 bytes, which becomes 95 after
            // the two divisions by 1024.
            val size =
                status.requiredResourceCount * (status.completedResourceSize / status.completedResourceCount)
            onComplete(size / 1024 / 1024)
            producerScope.channel.close()
        }
    }
}
