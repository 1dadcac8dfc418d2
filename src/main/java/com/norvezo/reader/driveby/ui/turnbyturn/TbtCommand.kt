/*
 * Defines the closed set of turn-by-turn commands, each carrying its payload, so a when over
 * TbtCommand can be exhaustive without an else branch.
 */
package com.norvezo.reader.driveby.ui.turnbyturn

import org.maplibre.geojson.Point

internal sealed class TbtCommand {
    /**
     * One is MessageEvent branch matches all three message events.
     */
    sealed class MessageEvent : TbtCommand() {
        class MessageEventStart(val message: Long) : MessageEvent()
        class MessageEventEnd(val message: Long) : MessageEvent()
        class MessageEventUpdate(val message: Long) : MessageEvent()
    }

    class AttemptedLocation(val includeAttempted: Boolean, val location: Point) : TbtCommand()
    class AttemptedToggled(val includeAttempted: Boolean) : TbtCommand()

    class LocationSelected(val id: Int, val location: Point) : TbtCommand()

    /**
     * Payload-free but not an object, so instances compare equal only by identity; check with is.
     */
    class Cleared : TbtCommand()

    class DisplayTypeChanged(val displayType: String) : TbtCommand()
    class EnabledChanged(val enabled: Boolean) : TbtCommand()

    class OpenChanged(val open: Boolean) : TbtCommand()

    class MuteSpeechChanged(val muteSpeech: Boolean) : TbtCommand()

    class Opened : TbtCommand()

    class Dismissed : TbtCommand()
}
