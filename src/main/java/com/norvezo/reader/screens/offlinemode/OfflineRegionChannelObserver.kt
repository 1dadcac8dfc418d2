package com.norvezo.reader.screens.offlinemode

import callbacks.ValueCallback
import kotlinx.coroutines.channels.ProducerScope
import org.maplibre.android.offline.OfflineRegion
import org.maplibre.android.offline.OfflineRegionError
import org.maplibre.android.offline.OfflineRegionStatus

// Pushes region status events to a channel and reports the final size on completion.
class OfflineRegionChannelObserver(
	private val channelScope: ProducerScope<OfflineRegionStatus?>,
	private val statusCallback: ValueCallback
) : OfflineRegion.OfflineRegionObserver {
	override fun mapboxTileCountLimitExceeded(limit: Long) {
		// A null status signals that the download failed.
		if (!channelScope.channel.isClosedForSend) {
			channelScope.trySend(null)
		}
	}

	override fun onError(error: OfflineRegionError) {
		// A null status signals that the download failed.
		if (!channelScope.channel.isClosedForSend) {
			channelScope.trySend(null)
		}
	}

	override fun onStatusChanged(status: OfflineRegionStatus) {
		if (!channelScope.channel.isClosedForSend) {
			channelScope.trySend(status)
		}

		if (status.isComplete) {
			// Estimate the final download size in MiB from the average resource size.
			val completeSavedSize =
				(status.completedResourceSize / status.completedResourceCount * status.requiredResourceCount) / (1024 * 1024)
			statusCallback.invoke(completeSavedSize)
			// Closing ends the flow so the collector finishes.
			channelScope.channel.close()
		}
	}
}
