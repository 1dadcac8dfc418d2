package navigation.overlay

import android.content.Context
import android.location.Location
import com.norvezo.reader.driveby.mvvm.turnbyturn.TurnByTurnSessionState
import com.norvezo.reader.driveby.ui.turnbyturn.RouteProgressTracker
import com.norvezo.reader.driveby.ui.turnbyturn.config.MapInstructionConfig
import com.norvezo.reader.driveby.ui.turnbyturn.config.messages.MapInstructionMessage
import org.maplibre.android.maps.MapView
import org.maplibre.geojson.LineString

/**
 * A change to draw on the turn-by-turn map (the MapLibre form of mapdrawing.BaseMapState). Every
 * state carries the same context, view and map config; NavigationLayers picks the work by type.
 */
sealed class MapStyleHelperOptions(
    val context: Context,
    val view: MapView,
    val mapConfig: MapInstructionConfig,
) {
    /**
     * Keeps the context, view and config; only the kind of state changes.
     */
    fun toRemoveEverything() = ClearLayersState(context, view, mapConfig)

    /**
     * Decodes the route geometry with precision 6 (1e-6 degree units); a missing route or
     * geometry is taken as an empty string.
     */
    fun toRefresh(sessionState: TurnByTurnSessionState) = RefreshAllState(
        context,
        view,
        mapConfig,
        LineString.fromPolyline(sessionState.retrieveDirectionsRoute()?.geometry ?: "", 6),
    )

    /** The presenter's starting state: nothing to draw yet. */
    class BaseMapState(context: Context, view: MapView, mapConfig: MapInstructionConfig) :
        MapStyleHelperOptions(context, view, mapConfig)

    /** Remove every navigation layer and its source. */
    class ClearLayersState(context: Context, view: MapView, mapConfig: MapInstructionConfig) :
        MapStyleHelperOptions(context, view, mapConfig)

    /** The full route geometry, written into the tracking line's source. */
    class RefreshAllState(
        context: Context,
        view: MapView,
        mapConfig: MapInstructionConfig,
        val polyline: LineString,
    ) : MapStyleHelperOptions(context, view, mapConfig)

    /** The route traversal at the maneuver being drawn (the arrow). */
    class TurnByTurnState(
        context: Context,
        view: MapView,
        mapConfig: MapInstructionConfig,
        val routeTraversal: RouteProgressTracker,
    ) : MapStyleHelperOptions(context, view, mapConfig)

    /**
     * Progress along the route. The tracking line divides distanceTravelled by totalDistance, so
     * both must use the same unit.
     */
    class TrackingState(
        context: Context,
        view: MapView,
        mapConfig: MapInstructionConfig,
        val lineString: LineString,
        val routeTraversal: RouteProgressTracker,
        val lastKnownLocation: Location?,
        val distanceTravelled: Double,
        val totalDistance: Double,
        val stepDistanceTravelled: Double,
    ) : MapStyleHelperOptions(context, view, mapConfig)

    /** A route line message; its identifier decides whether the line style is reapplied. */
    class MessageState(
        context: Context,
        view: MapView,
        mapConfig: MapInstructionConfig,
        val message: MapInstructionMessage,
    ) : MapStyleHelperOptions(context, view, mapConfig)

    /** A map icons message (e.g. the meter icon opacity). */
    class StateWithView(
        context: Context,
        view: MapView,
        mapConfig: MapInstructionConfig,
        val message: MapInstructionMessage,
    ) : MapStyleHelperOptions(context, view, mapConfig)
}
