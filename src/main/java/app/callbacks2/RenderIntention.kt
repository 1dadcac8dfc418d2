/*
 * Defines the closed set of render requests passed to the map renderers. Each one carries the
 * Android context, the MapView and the map instruction configuration, and each subtype adds its
 * own fields: route geometry, a navigation message, or traversal progress. The transformation
 * methods build new intentions that reuse the receiver's context, view and configuration.
 */
package app.callbacks2

import android.content.Context
import android.location.Location
import com.norvezo.reader.driveby.mvvm.turnbyturn.NavigationResponse
import com.norvezo.reader.driveby.ui.turnbyturn.RouteTraversal
import com.norvezo.reader.driveby.ui.turnbyturn.config.MapInstructionConfig
import messages.NavigationMessage
import org.maplibre.android.maps.MapView
import org.maplibre.geojson.LineString

sealed class RenderIntention(
    val context: Context,
    val view: MapView,
    val mapConfig: MapInstructionConfig,
) {
    //Transformations
    fun toRefresh(sessionState: NavigationResponse): RefreshAllIntention {
        val mapboxRoute = sessionState.retrieveDirectionsRoute()
        // The route geometry is an encoded polyline; a missing geometry is replaced by an empty
        // string before decoding.
        val polyline: String = mapboxRoute.geometry ?: ""
        // Decoded with precision 6, meaning coordinates encoded with six decimal places.
        val listPoly: LineString = LineString.fromPolyline(polyline, 6)
        return RefreshAllIntention(context, view, mapConfig, listPoly)
    }
    fun toRemoveEverything(): RemoveEverythingIntention {
        return RemoveEverythingIntention(context, view, mapConfig)
    }
    class InitialIntention(context: Context, view: MapView, mapConfig: MapInstructionConfig): RenderIntention(context, view, mapConfig)
    class RefreshAllIntention(context: Context, view: MapView, mapConfig: MapInstructionConfig, val polyline: LineString): RenderIntention(context, view, mapConfig)
    class ConfigureRouteIntention(context: Context, view: MapView, mapConfig: MapInstructionConfig, val message: NavigationMessage): RenderIntention(context, view, mapConfig)
    class ConfigureLineIntention(context: Context, view: MapView, mapConfig: MapInstructionConfig, val message: NavigationMessage): RenderIntention(context, view, mapConfig)
    class RemoveEverythingIntention(context: Context, view: MapView, mapConfig: MapInstructionConfig): RenderIntention(context, view, mapConfig)
    class RouteTraversalIntention(context: Context, view: MapView, mapConfig: MapInstructionConfig, val routeTraversal: RouteTraversal): RenderIntention(context, view, mapConfig)
    /**
     * Carries progress for the vanishing line: BackgroundLineRenderer derives its gradient stops
     * from distanceTravelled over totalDistance. lastKnownLocation may be null.
     */
    class VanishingIntention(context: Context, view: MapView, mapConfig: MapInstructionConfig, val polyline: LineString, val routeTraversal: RouteTraversal, val lastKnownLocation: Location?, val distanceTravelled: Double, val totalDistance: Double, val stepDistanceTravelled: Double): RenderIntention(context, view, mapConfig)
}
