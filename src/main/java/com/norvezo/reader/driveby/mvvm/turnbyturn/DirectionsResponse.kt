/*
 * Turns the outcome of a directions request into one result object, built either from an HTTP
 * response and its body or from a thrown exception. For an HTTP response it takes the status code,
 * picks an error message from the body or the status text, and parses a route only on 200. For an
 * exception it keeps the exception, or the code, message and source a NavigationException carries.
 * isErrorResponse then flags any non-200 code or any stored exception.
 */
package com.norvezo.reader.driveby.mvvm.turnbyturn

import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.norvezo.reader.db.utils.safeArray
import com.norvezo.reader.db.utils.safeObject
import com.norvezo.reader.db.utils.safeString
import app.navigation.route.DirectionsRoute
import okhttp3.Response
import org.maplibre.geojson.Point
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.io.IOException

class DirectionsResponse {
    val code: Int
    val message: String?
    val networkingError: Exception?
    val pointAtTimeOfRequest: Point
    val firstRoute: DirectionsRoute
    val originRequestBody: String

    @Throws(IOException::class)
    constructor(
        response: Response,
        responseBody: String,
        pointAtTimeOfRequest: Point,
        requestBody: String
    ) {
        code = response.code
        networkingError = null
        this.pointAtTimeOfRequest = pointAtTimeOfRequest
        originRequestBody = requestBody

        // On 200 the status text is used as is, and the body is read only for the route further
        // down.
        val errorMessage: String? = if (code == 200) {
            response.message
        } else {
            // The error body is either an object or an array whose first element carries the "error" field
            val jsonElement = try {
                JsonParser.parseString(responseBody)
            } catch (e: JsonParseException) {
                null
            }
            // This starts empty, so a body without a usable "error" field makes the check below
            // fall back to the status text.
            var message: String? = ""
            // The object form is tried first, then the first element of an array; a body that
            // fails to parse leaves this null.
            val jsonObject = jsonElement?.safeObject() ?: run {
                val firstArrayElement = jsonElement?.safeArray()?.firstOrNull()
                if (firstArrayElement != null) firstArrayElement.safeObject() else null
            }

            val error = jsonObject?.get("error")
            if (jsonObject != null && error != null) {
                message = error.safeString()
            }

            message
        }

        message = if (errorMessage.isNullOrEmpty()) {
            response.message
        } else {
            errorMessage
        }

        // A non-200 code, or a parse that returns null, gives DirectionsRoute.EMPTY, so firstRoute
        // is never null.
        firstRoute =
            (if (code == 200) DirectionsRouteParsing.fromNetworkNavigationResponse(responseBody) else null)
                ?: DirectionsRoute.EMPTY
    }

    constructor(exception: Exception, pointAtTimeOfRequest: Point) {
        if (exception is NavigationDirectionsRequest.NavigationException) {
            code = exception.code
            message = exception.message
            networkingError = exception.source
        } else {
            // -1 marks a failure with no HTTP status, and the stored exception also makes
            // isErrorResponse true.
            code = -1
            message = null
            networkingError = exception
        }
        this.pointAtTimeOfRequest = pointAtTimeOfRequest
        firstRoute = DirectionsRoute.EMPTY
        // There is no request body on this path, so it is left empty.
        originRequestBody = ""
    }

    fun isErrorResponse(): Boolean {
        return code != 200 || networkingError != null
    }

    override fun toString(): String {
        return "Norvezo Directions Response: [Code = $code, Message = $message, Error = $networkingError]"
    }

    companion object {
        var log: Logger = LoggerFactory.getLogger(DirectionsResponse::class.java)
    }
}
