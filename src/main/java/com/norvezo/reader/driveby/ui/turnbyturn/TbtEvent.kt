/*
 * Closed set of turn-by-turn events carrying read-only values; ModeChanged bundles the panel,
 * voice, recentring and ETA mode settings together, and Reset carries no data.
 */
package com.norvezo.reader.driveby.ui.turnbyturn

import org.maplibre.geojson.Point

sealed class TbtEvent {
	class ModeChanged(
		val panelExpanded: Boolean,
		val voiceMuted: Boolean,
		val autoRecenteringEnabled: Boolean,
		val tbtEtaMode: TbtEtaMode
	): TbtEvent()

	class Arrived(val id: Int, val location: Point, val includeAttempted: Boolean) : TbtEvent()
	class CountUpdated(val count: Int) : TbtEvent()
	class NetworkFailed(
		val networkError: Boolean,
		val responseCode: Int,
		val responseMessage: String?,
		val exception: Exception?
	) : TbtEvent()
	class Reset : TbtEvent()
}
