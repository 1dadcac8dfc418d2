/*
 * Models the turn-by-turn menu states as a closed set, so a when over them can list every case;
 * the render methods in this package single out only ActiveState. The stateless cases are plain
 * classes, not objects, so two separate instances never compare equal.
 */
package com.norvezo.reader.driveby.ui.turnbyturn

import org.maplibre.geojson.Point

sealed class TbtMenuState {

    class NoneState : TbtMenuState()

    class LoadingState : TbtMenuState()

    class LocationState(
            val id: Int,
            val location: Point,
            val includeAttempted: Boolean
    ) : TbtMenuState()

    class HttpErrorState(
            val responseCode: Int,
            val responseMessage: String?,
            val exception: Exception?
    ) : TbtMenuState()

    class ErrorState(
            val exception: Exception?,
            val responseMessage: String?
    ) : TbtMenuState()

    class IdleState : TbtMenuState()

    class CountState(val count: Int) : TbtMenuState()

    class ActiveState(
            val voiceMuted: Boolean,
            val panelExpanded: Boolean,
            val autoRecenteringOn: Boolean,
            val tbtEtaMode: TbtEtaMode
    ) : TbtMenuState()

}
