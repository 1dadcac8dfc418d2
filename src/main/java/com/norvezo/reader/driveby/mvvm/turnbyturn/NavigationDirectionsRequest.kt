/*
 * Builds a route request from a start point, route items and an optional return point, sends it
 * over HTTP and wraps the outcome in a DirectionsResponse. send() posts a JSON body of lat/lng
 * waypoints plus routing options, while sendForGraphhopper() issues a GET whose path lists lon,lat
 * pairs. Both end in sendInternal(), which reads lastRequestBody, so a response carries the body
 * of the latest send() call.
 */
package com.norvezo.reader.driveby.mvvm.turnbyturn

import android.net.Uri
import app.db.RouteItem
import com.google.common.base.Joiner
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.norvezo.common.model.route.Route
import com.norvezo.common.remote.NorvezoApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.maplibre.geojson.Point
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.util.Locale

class NavigationDirectionsRequest(
    val point: Point,
    val items: List<RouteItem>,
    private val locale: Locale?,
    private val returnPoint: Point? = null,
) {

    companion object {
        var log: Logger = LoggerFactory.getLogger(NavigationDirectionsRequest::class.java)

        /**
         * Each waypoint is a JSON object with mid, lat and lng keys.
         */
        fun waypointJson(mid: Int, lat: Double, lng: Double): JsonObject {
            return JsonObject().apply {
                addProperty("mid", mid)
                addProperty("lat", lat)
                addProperty("lng", lng)
            }
        }
    }

    /**
     * The start point and the optional return point both carry this mid.
     */
    private val startMid = Int.MAX_VALUE
    private var lastRequestBody = ""

    suspend fun send(): DirectionsResponse {

        val requestBody = JsonObject().apply {

            val points = JsonArray()

            // First waypoint
            points.add(
                waypointJson(
                    startMid,
                    point.latitude(),
                    point.longitude(),
                )
            )

            // Then the rest
            items.forEach {
                // Items follow the start in list order, and their coordinates are converted to
                // Double.
                points.add(waypointJson(it.mid, it.latitude.toDouble(), it.longitude.toDouble()))
            }

            // Return to start, if needed
            returnPoint?.let {
                // The return point is appended last, so the order is start, items, then return
                // point.
                points.add(waypointJson(startMid, it.latitude(), it.longitude()))
            }

            // add properties

            addProperty("roundtrip", returnPoint == null)
            addProperty("instructions", true)
            addProperty("overview", "full")
            addProperty("geometries", "polyline6")
            addProperty("skipWaypoints", true)
            addProperty("useClustering", true)
            addProperty("continueStraight", true)
            // 250 / 1,000,000 gives 0.00025.
            addProperty("eps", 250.0 / 1000000)

            // Language is sent only when a locale is given, as Locale.toString(), e.g. en_US.
            locale?.let { addProperty("language", it.toString()) }

            // Waypoints
            add("points", points)
        }

        val requestUrl = NorvezoApi.getBaseWithApi("/rest/navigation/trip")

        // The body is kept so that sendInternal() can pass the exact JSON sent to
        // DirectionsResponse.
        lastRequestBody = requestBody.toString()

        // The Auth header is empty when there is no Route instance or when navApiAuth is null.
        val request =
            Request.Builder().post(lastRequestBody.toRequestBody("application/json".toMediaTypeOrNull()))
                .addHeader("Auth", Route.getInstanceOrNullWhenLoading()?.navApiAuth ?: "")
                .url(requestUrl.toString())
                .build()

        return sendInternal(request)
    }

    private suspend fun sendInternal(request: Request): DirectionsResponse {
        try {
            val client = NorvezoApi.standardClientWithTimeouts()

            val call = client.newCall(request)

            // execute() blocks, so the call runs on the IO dispatcher, and use closes the response
            // afterwards.
            return withContext(Dispatchers.IO) {
                call.execute().use {

                    // The body can be read only once, and a missing body is passed on as an empty
                    // string.
                    val responseBody = it.body?.string()

                    try {
                        DirectionsResponse(it, responseBody ?: "", point, lastRequestBody)
                    } catch (e: Exception) {
                        // A failure while building the response is wrapped with the HTTP status
                        // code and then caught by the outer handler.
                        throw NavigationException(it.code, e)
                    }
                }
            }
        } catch (e: Exception) {
            log.error("Error retrieving navigation response", e)
            // Exceptions are logged and returned as an error response for the start point rather
            // than rethrown.
            return DirectionsResponse(e, point)
        }
    }

    class NavigationException(val code: Int, val source: Exception) : Exception(source)

    suspend fun sendForGraphhopper(): DirectionsResponse {

        // Build the URI
        val acc = mutableListOf<String>()

        /**
         * Unlike send(), coordinates are written as lon,lat and joined with semicolons, e.g.
         * 10.5,59.9;10.6,59.8, and no return point is added.
         */
        acc.add("${point.longitude()},${point.latitude()}")

        // Waypoints
        for (item in items) {
            acc.add("${item.longitude},${item.latitude}")
        }

        // Construct URI
        var uri = Uri.parse("https://api.mapbox.com/directions/v5/mapbox/driving/${Joiner.on(';').join(acc)}")

        // Query parameters
        uri = uri.buildUpon()
                .appendQueryParameter("access_token", "YOUR_MAPBOX_ACCESS_TOKEN")
                .appendQueryParameter("steps", "true")
                .appendQueryParameter("banner_instructions", "true")
                .appendQueryParameter("voice_instructions", "true")
                .appendQueryParameter("roundabout_exits", "true")
                .appendQueryParameter("geometries", "polyline6")
                .appendQueryParameter("overview", "full")
                .build()

        val request = Request.Builder()
                .url(uri.toString())
                .build()

        return sendInternal(request)
    }

}
