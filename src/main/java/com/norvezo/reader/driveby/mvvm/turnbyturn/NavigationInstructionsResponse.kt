/*
 * Wraps the outcome of a directions request, built either from an HTTP response and its body or
 * from an exception. The response constructor parses the first route only on code 200 and
 * otherwise pulls an error text from the JSON body. The exception constructor takes code, message
 * and source from a NavigationException, or uses code -1 for any other exception. Both keep the
 * point at request time, and isErrorResponse reports failure from the code or the networking
 * error.
 */
package com.norvezo.reader.driveby.mvvm.turnbyturn

import com.google.gson.JsonParser
import com.mapbox.geojson.Point
import com.norvezo.reader.db.utils.safeArray
import com.norvezo.reader.db.utils.safeObject
import com.norvezo.reader.db.utils.safeString
import com.norvezo.reader.tbt.api.DirectionsRoute
import okhttp3.Response
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.io.IOException

class NavigationInstructionsResponse {
    companion object {
        var log: Logger = LoggerFactory.getLogger(NavigationInstructionsResponse::class.java)
    }

    val message: String?
    val code: Int
    val networkingError: Exception?
    val pointAtTimeOfRequest: Point
    val firstRoute : DirectionsRoute
    val originRequestBody: String

    @Throws(IOException::class)
    constructor(response: Response, responseBody: String, pointAtTimeOfRequest: Point, requestBody: String){
        this.code = response.code
        this.networkingError = null
        this.pointAtTimeOfRequest = pointAtTimeOfRequest
        this.originRequestBody = requestBody

        // For a non-200 code, a body that is not valid JSON gives the HTTP status message.
        this.message = when {
            (code == 200) -> response.message
            else -> {
                // the error text is read from an object, or from the first object of an array
                val unknownErrorObject = runCatching { JsonParser.parseString(responseBody) }.getOrNull()?.run {
                    (safeObject() ?: safeArray()?.firstOrNull()?.safeObject())?.get("error")?.safeString()
                } ?: ""
                // An empty or missing error field also falls back to the HTTP status message.
                if (unknownErrorObject.isNotEmpty()) unknownErrorObject else response.message
            }
        }

        // A non-200 code or a null parse result leaves DirectionsRoute.EMPTY, so firstRoute is
        // never null.
        firstRoute = (if (this.code == 200)
            DirectionsRouteParsing.fromNetworkNavigationResponse(responseBody) else null) ?: DirectionsRoute.EMPTY
    }

    constructor(exception: Exception, pointAtTimeOfRequest: Point){
        // Only a NavigationException supplies its own code and source; any other exception is
        // itself kept as the networking error.
        val castedException = exception as? NavigationDirectionsRequest.NavigationException
        if (castedException != null) {
            this.code = castedException.code
            this.message = exception.message
            this.networkingError = castedException.source
        } else{
            // -1 marks a failure that is not a NavigationException; its message stays null.
            this.code = -1
            this.message = null
            this.networkingError = exception
        }

        this.pointAtTimeOfRequest = pointAtTimeOfRequest
        this.firstRoute = DirectionsRoute.EMPTY
        // Exception-built results keep no request body.
        this.originRequestBody = ""
    }

    /**
     * Success needs both code 200 and no networking error, so every result built with code -1
     * counts as an error.
     */
    fun isErrorResponse(): Boolean = (code != 200 || networkingError != null)

    override fun toString(): String =
        "Norvezo Directions Response: [Code = $code, Message = $message, Error = $networkingError]"
}
