/*
 * Defines the closed family of intentions that tell map drawing code what to change, each carrying
 * the Android context, the map view and the instruction configuration. The private constructor
 * lets only the nested classes extend it. Each subtype adds just the data its change needs, such
 * as a decoded route line or progress distances. The conversion helpers build a new intention from
 * an existing one, reusing its context, view and configuration.
 */
package com.norvezo.reader.driveby.ui.turnbyturn.mapdrawing

import android.content.Context
import android.location.Location
import org.maplibre.geojson.LineString
import org.maplibre.android.maps.MapView
import com.norvezo.reader.driveby.mvvm.turnbyturn.TurnByTurnSessionState
import com.norvezo.reader.driveby.ui.turnbyturn.RouteProgressTracker
import com.norvezo.reader.driveby.ui.turnbyturn.config.MapInstructionConfig
import com.norvezo.reader.driveby.ui.turnbyturn.config.messages.MapInstructionMessage

/**
 * An Intention-type class represents changes needing performed on the map
 */
abstract class BaseMapState private constructor(
    val context: Context,
    val view: MapView,
    val mapConfig: MapInstructionConfig
) {
    /**
     * Reuses this intention's context, view and configuration for a removal request.
     */
    fun toRemoveEverything() = RemoveEverything(
        context = context,
        view = view,
        mapConfig = mapConfig,
    )

    /**
     * Decodes the session's route geometry as an encoded polyline at precision 6; when there is no
     * route, the empty-string fallback is decoded instead.
     */
    fun toRefresh(sessionState: TurnByTurnSessionState) = RefreshAll(
        context = context,
        view = view,
        mapConfig = mapConfig,
        polyline = LineString.fromPolyline(
            sessionState.retrieveDirectionsRoute()?.geometry ?: "",
            6
        ),
    )

    /**
     * Remove all map drawings
     */
    class RemoveEverything(
        context: Context,
        view: MapView,
        mapConfig: MapInstructionConfig
    ) : BaseMapState(
        context = context,
        view = view,
        mapConfig = mapConfig
    )

    class UpdateManeuver(
        context: Context,
        view: MapView,
        mapConfig: MapInstructionConfig,
        val routeTraversal: RouteProgressTracker
    ) : BaseMapState(
        context = context,
        view = view,
        mapConfig = mapConfig
    )

    /**
     * Carries the full route line to redraw; BackgroundLine loads it into its GeoJSON source
     * before restyling.
     */
    class RefreshAll(
        context: Context,
        view: MapView,
        mapConfig: MapInstructionConfig,
        val polyline: LineString,
    ) : BaseMapState(
        context = context,
        view = view,
        mapConfig = mapConfig
    )

    /**
     * Progress snapshot; BackgroundLine divides distanceTravelled by totalDistance to place the
     * vanishing gradient, so both must use the same unit.
     */
    class UpdateProgress(
        context: Context,
        view: MapView,
        mapConfig: MapInstructionConfig,
        val polyline: LineString,
        val routeTraversal: RouteProgressTracker,
        val lastKnownLocation: Location?,
        val distanceTravelled: Double,
        val totalDistance: Double,
        val stepDistanceTravelled: Double,
    ) : BaseMapState(
        context = context,
        view = view,
        mapConfig = mapConfig
    )

    /**
     * BackgroundLine uses message.identifier to decide whether to reapply its base style.
     */
    class ConfigureRouteLine(
        context: Context,
        view: MapView,
        mapConfig: MapInstructionConfig,
        val message: MapInstructionMessage
    ) : BaseMapState(
        context = context,
        view = view,
        mapConfig = mapConfig
    )

    class ConfigureMapIcons(
        context: Context,
        view: MapView,
        mapConfig: MapInstructionConfig,
        val message: MapInstructionMessage
    ) : BaseMapState(
        context = context,
        view = view,
        mapConfig = mapConfig
    )

    /**
     * Carries no data beyond the shared context, view and configuration.
     */
    class State(
        context: Context,
        view: MapView,
        mapConfig: MapInstructionConfig
    ) : BaseMapState(
        context = context,
        view = view,
        mapConfig = mapConfig
    )
}
