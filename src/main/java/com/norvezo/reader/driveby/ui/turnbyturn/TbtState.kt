package com.norvezo.reader.driveby.ui.turnbyturn

import org.maplibre.geojson.Point

/**
 * Subclasses are plain classes, not data classes, so equality is by identity; two Loading
 * instances are never equal, so match with is-checks.
 */
sealed class TbtState {
	// General app object and configuration states
	class Loading : TbtState()
	class Hidden : TbtState()
	class Dismissed : TbtState()

	class Enabled(val enabled: Boolean): TbtState()
	class Panel(val open: Boolean) : TbtState()

	// TBT state such as route and waypoints
	class Route2(val includeAttempted: Boolean, val location: Point) : TbtState()

	class Waypoint(val id: Int, val location: Point) : TbtState()

	// TBT preferences that may change from the control pane
	class AttemptFilter(val includeAttempted: Boolean) : TbtState()
	class Display2(val displayType: String) : TbtState()
	class MuteSpeech(val muteSpeech: Boolean): TbtState()

	// Messages that need to be shown to the user
	sealed class Message2: TbtState() {
		class TimedMessage(val message: Long) : Message2()
		class AlertMessage(val message: Long) : Message2()
		class CancelMessage(val message: Long) : Message2()
	}
}
