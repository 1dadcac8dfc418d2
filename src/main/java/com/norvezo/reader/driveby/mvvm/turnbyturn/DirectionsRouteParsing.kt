/*
 * Converts directions route JSON to and from DirectionsRoute by hand, using Gson's streaming
 * JsonReader and JsonWriter. read descends through route, legs, steps, maneuver, banner and voice
 * objects with one parse method per level. Each parse method consumes exactly one JSON object and
 * skips any key it does not know. checkArgument calls then reject routes, legs, steps and
 * maneuvers that lack required values, throwing IllegalArgumentException. write emits the same key
 * names that read looks for, so its output can be read back, and the private gson instance carries
 * this adapter so that the public string entry points go through read and write.
 */
package com.norvezo.reader.driveby.mvvm.turnbyturn

import app.navigation.route.BannerInstruction
import app.navigation.route.BannerText
import app.navigation.route.DirectionsRoute
import app.navigation.route.LegStep
import app.navigation.route.RouteLeg
import app.navigation.route.StepManeuver
import app.navigation.route.VoiceInstructions
import com.google.common.base.Preconditions.checkArgument
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.norvezo.reader.db.utils.isBeginObject
import com.norvezo.reader.db.utils.nextDoubleOrMinValue
import com.norvezo.reader.db.utils.nextStringOrEmpty
import java.io.StringReader

/**
 * Parsing and serialization for [DirectionsRoute], primarily intended to parse the routes response
 * of network calls and serialize/deserialize the object.
 */
object DirectionsRouteParsing : TypeAdapter<DirectionsRoute>() {
    /**
     * The only adapter registered on this Gson instance is this object itself, so fromJson and
     * toJson for DirectionsRoute in the public methods below end up calling read and write.
     */
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(
            DirectionsRoute::class.java, DirectionsRouteParsing
        ).create()

    /**
     * Reads one route object. Each field starts at a sentinel (Double.MIN_VALUE or an empty
     * string) so the checks after endObject can tell an absent value from a present one. Keys may
     * come in any order, and a repeated scalar key overwrites the earlier value. Every legs array,
     * however, appends to the same list.
     */
    override fun read(reader: JsonReader): DirectionsRoute {
        var duration = Double.MIN_VALUE
        var distance = Double.MIN_VALUE
        var geometry = ""
        var voiceLanguage = ""
        val legsSet = mutableListOf<RouteLeg>()

        val token = JsonToken.NAME
        reader.beginObject()
        while (reader.hasNext()) {
            // processed records whether the value after the name was consumed. If it was not,
            // skipValue discards it so the reader is left on the next name; this is how unknown
            // keys are passed over.
            var processed = false
            if (reader.peek() == token) {
                // Keys are matched exactly and case-sensitively, so a differently cased key falls
                // through to skipValue.
                when (requireNotNull(reader.nextName())) {
                    "duration" -> {
                        duration = reader.nextDoubleOrMinValue()
                        processed = true
                    }
                    "distance" -> {
                        distance = reader.nextDoubleOrMinValue()
                        processed = true
                    }
                    "voiceLanguage" -> {
                        voiceLanguage = reader.nextStringOrEmpty()
                        processed = true
                    }
                    "geometry" -> {
                        geometry = reader.nextStringOrEmpty()
                        processed = true
                    }
                    "legs" -> {
                        reader.beginArray()
                        while (reader.hasNext()) {
                            val peek = reader.peek()
                            // add on a MutableList returns true, so an object element is parsed
                            // and kept, while any other element, such as a null, number or string,
                            // is skipped instead of failing.
                            if (!(peek.isBeginObject && legsSet.add(parseRouteLeg(reader)))) {
                                reader.skipValue()
                            }
                        }
                        reader.endArray()
                        processed = true
                    }
                }
            }
            if (!processed) {
                reader.skipValue()
            }
        }
        reader.endObject()
        // Double.MIN_VALUE is the smallest positive double, not a negative one, so distance > 0.0
        // alone would accept the sentinel; the explicit inequality catches a missing distance. For
        // example, a distance of 0 fails and a distance of 1523.4 passes.
        checkArgument(distance != Double.MIN_VALUE && distance > 0.0, "Distance should be a positive double")
        checkArgument(!geometry.isBlank(), "The route geometry should contain data")
        // A legs key that is absent, or that holds only non-object elements, leaves the list empty
        // and fails here.
        checkArgument(legsSet.isNotEmpty(), "There should at least one route leg")
        checkArgument(true, "Duration being present is not enforced, its of limited relevance")
        checkArgument(true, "Voice language is optional")
        // Duration and voiceLanguage go through unchecked, so a route without them keeps
        // Double.MIN_VALUE and an empty string.
        return DirectionsRoute(
            distance, duration,
            geometry, legsSet, voiceLanguage
        )
    }

    /**
     * Writes the route as one object, inlining legs, steps and maneuvers and delegating only
     * banner instructions to outputBannerInstruction. Keys within each object appear in the order
     * of the calls below. Every begin call needs its matching end call, or JsonWriter throws
     * IllegalStateException at the mismatch.
     */
    override fun write(out: JsonWriter, value: DirectionsRoute) {
        out.beginObject()
        out.name("duration").value(value.duration)
        out.name("distance").value(value.distance)
        out.name("voiceLanguage").value(value.voiceLanguage)
        out.name("geometry").value(value.geometry)
        out.name("legs")
        out.beginArray()
        value.legs.forEach { routeLeg ->
            out.beginObject()

            out.name("duration").value(routeLeg.duration)
            out.name("distance").value(routeLeg.distance)

            out.name("steps")
            out.beginArray()
            routeLeg.steps.forEach { legStep ->

                out.beginObject()
                out.name("geometry").value(legStep.geometry)
                out.name("distance").value(legStep.distance)
                out.name("driving_side").value(legStep.drivingSide)

                // Maneuver
                out.name("maneuver")
                out.beginObject()
                val maneuver = legStep.maneuver
                out.name("type").value(maneuver.type)
                out.name("modifier").value(maneuver.modifier)
                out.name("bearing_before").value(maneuver.bearingBefore)
                out.name("bearing_after").value(maneuver.bearingAfter)
                out.name("location")
                out.beginArray()
                // The location is written as a two-element array, longitude first, which is the
                // order parseStepManeuver reads it back in; for example, LonLat(13.4, 52.5)
                // becomes [13.4,52.5].
                out.value(maneuver.location.lon)
                out.value(maneuver.location.lat)
                out.endArray()
                out.endObject()
                // END Maneuver

                // Voice Instructions
                out.name("voiceInstructions")
                out.beginArray()
                // Instructions with an empty announcement are not written, so passing a route
                // through write and then read can return fewer voice instructions than the step
                // held.
                legStep.voiceInstructions.forEach { voiceInstructions ->
                    if (voiceInstructions.announcement.isNotEmpty()) {
                        out.beginObject()
                        out.name("announcement").value(voiceInstructions.announcement)
                        out.name("distanceAlongGeometry").value(voiceInstructions.distanceAlongGeometry)
                        out.endObject()
                    }
                }
                out.endArray()
                // END Voice Instructions

                // Banners
                out.name("bannerInstructions")
                out.beginArray()
                legStep.bannerInstructions.forEach { bannerInstructions ->
                    outputBannerInstruction(out, bannerInstructions)
                }
                out.endArray()
                // END Banners

                out.endObject()
            }
            out.endArray()

            out.endObject()
        }
        out.endArray()
        out.endObject()
    }

    /**
     * Always writes distanceAlongGeometry, and writes each of primary, secondary and sub only when
     * it differs from BannerText.EMPTY. Because parseBannerText also maps a text lacking text or
     * type to EMPTY, leaving out such a text drops nothing that read would have kept.
     */
    private fun outputBannerInstruction(writer: JsonWriter, banner: BannerInstruction) {
        writer.beginObject()
        writer.name("distanceAlongGeometry").value(banner.distanceAlongGeometry)

        if (banner.primary != BannerText.EMPTY) {
            writer.name("primary")
            writer.beginObject()
            outputBannerText(writer, banner.primary)
            writer.endObject()
        }

        if (banner.secondary != BannerText.EMPTY) {
            writer.name("secondary")
            writer.beginObject()
            outputBannerText(writer, banner.secondary)
            writer.endObject()
        }

        if (banner.sub != BannerText.EMPTY) {
            writer.name("sub")
            writer.beginObject()
            outputBannerText(writer, banner.sub)
            writer.endObject()
        }
        writer.endObject()
    }

    /**
     * Writes the fields of one banner text into an object that the caller has already opened and
     * will close, which lets outputBannerInstruction choose the key name.
     */
    private fun outputBannerText(writer: JsonWriter, bannerText: BannerText) {
        writer.name("text").value(bannerText.text)
        writer.name("degrees").value(bannerText.degrees)
        writer.name("driving_side").value(bannerText.drivingSide)
        writer.name("modifier").value(bannerText.modifier)
        writer.name("type").value(bannerText.type)
    }

    /**
     * Parses one banner instruction object and returns null when it has no usable primary text, so
     * parseLegStep can drop it. A primary, secondary or sub key whose value is not an object stays
     * unprocessed and is skipped.
     */
    private fun parseBannerInstruction(reader: JsonReader): BannerInstruction? {
        // Callers peek before calling, and this check turns a wrong position into
        // IllegalArgumentException before beginObject would throw IllegalStateException.
        checkArgument(
            reader.peek().isBeginObject, "For parsing banner instructions, expected json reader to be at begin object"
        )

        var distanceAlongGeometry = Double.MIN_VALUE
        var primaryBannerText: BannerText = BannerText.EMPTY
        var secondaryBannerText: BannerText = BannerText.EMPTY
        var subBannerText: BannerText = BannerText.EMPTY

        val token = JsonToken.NAME
        reader.beginObject()
        while (reader.hasNext()) {
            var processed = false
            if (reader.peek() == token) {
                when (requireNotNull(reader.nextName())) {
                    "primary" -> {
                        val peek = reader.peek()
                        if (peek.isBeginObject) {
                            primaryBannerText = parseBannerText(reader)
                            processed = true
                        }
                    }
                    "secondary" -> {
                        val peek = reader.peek()
                        if (peek.isBeginObject) {
                            secondaryBannerText = parseBannerText(reader)
                            processed = true
                        }
                    }
                    "sub" -> {
                        val peek = reader.peek()
                        if (peek.isBeginObject) {
                            subBannerText = parseBannerText(reader)
                            processed = true
                        }
                    }
                    "distanceAlongGeometry" -> {
                        distanceAlongGeometry = reader.nextDoubleOrMinValue()
                        processed = true
                    }
                }
            }
            if (!processed) {
                reader.skipValue()
            }
        }
        reader.endObject()

        // Only the primary text decides whether the instruction is kept; a missing secondary or
        // sub simply stays BannerText.EMPTY.
        return if (primaryBannerText != BannerText.EMPTY)
            BannerInstruction(distanceAlongGeometry, primaryBannerText, secondaryBannerText, subBannerText)
        else null
    }

    // Parses a banner text object; returns BannerText.EMPTY when text or type is missing
    private fun parseBannerText(reader: JsonReader?): BannerText {
        var text = ""
        var type = ""
        var modifier = ""
        var drivingSide = ""
        var degrees = Double.MIN_VALUE

        // With a null reader nothing is consumed, and the empty defaults make the method return
        // BannerText.EMPTY. Inside apply the receiver is the reader, so the bare hasNext, peek and
        // nextName calls act on it.
        reader?.apply {
            val token = JsonToken.NAME
            reader.beginObject()
            while (hasNext()) {
                var processed = false
                if (peek() == token) {
                    when (nextName()) {
                        "text" -> {
                            text = reader.nextStringOrEmpty()
                            processed = true
                        }
                        "type" -> {
                            type = reader.nextStringOrEmpty()
                            processed = true
                        }
                        "modifier" -> {
                            modifier = reader.nextStringOrEmpty()
                            processed = true
                        }
                        "driving_side" -> {
                            drivingSide = reader.nextStringOrEmpty()
                            processed = true
                        }
                        "degrees" -> {
                            degrees = reader.nextDoubleOrMinValue()
                            processed = true
                        }
                    }
                }

                if (!processed) {
                    reader.skipValue()
                }
            }

            reader.endObject()
        }

        // Modifier, driving side and degrees are optional. For example, an object with text Main
        // St and type turn yields a BannerText with an empty modifier and drivingSide and with
        // degrees at Double.MIN_VALUE.
        return if (text.isEmpty() || type.isEmpty())
            BannerText.EMPTY
        else BannerText(
            text, type, modifier, degrees,
            drivingSide
        )
    }

    /**
     * Parses one step object. Banners and voice instructions are collected from their arrays, and
     * the maneuver comes from parseStepManeuver, whose own checks throw before this method's
     * checks when the maneuver object is incomplete.
     */
    private fun parseLegStep(reader: JsonReader): LegStep {
        checkArgument(
            reader.peek().isBeginObject, "For parsing a leg step, expected json reader to be at begin object"
        )

        val banners = mutableListOf<BannerInstruction>()
        val voiceInstructions = mutableListOf<VoiceInstructions>()
        val token = JsonToken.NAME

        var geometry = ""
        var drivingSide = ""
        var stepManeuver: StepManeuver? = null
        var distance = Double.MIN_VALUE

        reader.beginObject()
        while (reader.hasNext()) {
            var processed = false
            if (reader.peek() == token) {
                when (requireNotNull(reader.nextName())) {
                    "geometry" -> {
                        geometry = reader.nextStringOrEmpty()
                        processed = true
                    }
                    "driving_side" -> {
                        drivingSide = reader.nextStringOrEmpty()
                        processed = true
                    }
                    "maneuver" -> {
                        // parseStepManeuver requires an object here, so a maneuver value of any
                        // other type fails its precondition with IllegalArgumentException instead
                        // of being skipped.
                        stepManeuver = parseStepManeuver(reader)
                        processed = true
                    }
                    "distance" -> {
                        distance = reader.nextDoubleOrMinValue()
                        processed = true
                    }
                    "bannerInstructions" -> {
                        reader.beginArray()
                        while (reader.hasNext()) {
                            val peek = reader.peek()
                            if (peek.isBeginObject) {
                                val bannerInstruction = parseBannerInstruction(reader)
                                // A null result, meaning a banner without primary text, is
                                // dropped. Its object has already been consumed from the reader
                                // either way.
                                bannerInstruction?.run { banners.add(this) }
                            } else {
                                reader.skipValue()
                            }
                        }
                        reader.endArray()
                        processed = true
                    }
                    "voiceInstructions" -> {
                        reader.beginArray()
                        while (reader.hasNext()) {
                            val peek = reader.peek()
                            // Same keep-or-skip pattern as the legs array: object elements are
                            // parsed and added, and anything else is skipped.
                            if (!(peek.isBeginObject && voiceInstructions.add(parseVoiceInstructions(reader)))) {
                                reader.skipValue()
                            }
                        }
                        reader.endArray()
                        processed = true
                    }
                }
            }
            if (!processed) {
                reader.skipValue()
            }
        }
        reader.endObject()

        checkArgument(distance >= 0.0, "Leg steps require a positive distance")
        // stepManeuver is set only by the maneuver branch, so a step without that key fails here.
        // This check also keeps the !! below from throwing NullPointerException.
        checkArgument(stepManeuver != null, "Leg step requires a step maneuver")

        return LegStep(
            "",
            geometry, stepManeuver!!, banners,
            voiceInstructions, distance, drivingSide
        )
    }

    /**
     * Parses one leg: its distance and duration plus its steps array. Each object element of that
     * array is parsed by parseLegStep and any other element is skipped. An exception from any step
     * propagates and aborts parsing of the whole route.
     */
    private fun parseRouteLeg(reader: JsonReader): RouteLeg {
        checkArgument(
            reader.peek().isBeginObject,
            "For parsing a route leg, expected json reader to be at begin object"
        )

        val steps = mutableListOf<LegStep>()
        val token = JsonToken.NAME

        var distance = Double.MIN_VALUE
        var duration = Double.MIN_VALUE

        reader.beginObject()
        while (reader.hasNext()) {
            var processed = false
            if (reader.peek() == token) {
                when (requireNotNull(reader.nextName())) {
                    "distance" -> {
                        distance = reader.nextDoubleOrMinValue()
                        processed = true
                    }
                    "duration" -> {
                        duration = reader.nextDoubleOrMinValue()
                        processed = true
                    }
                    "steps" -> {
                        reader.beginArray()
                        while (reader.hasNext()) {
                            val peek = reader.peek()
                            if (!(peek.isBeginObject && steps.add(parseLegStep(reader)))) {
                                reader.skipValue()
                            }
                        }
                        reader.endArray()
                        processed = true
                    }
                }
            }
            if (!processed) {
                reader.skipValue()
            }
        }
        reader.endObject()

        // Uses the same sentinel test as the route distance, while the leg's duration is not
        // checked.
        checkArgument(distance != Double.MIN_VALUE && distance > 0, "Route leg requires positive distance")
        checkArgument(steps.isNotEmpty(), "Route leg requires non empty steps")

        return RouteLeg(distance, duration, steps)
    }

    /**
     * Parses the maneuver object. Location defaults to LonLat.NULL and the bearings to
     * Double.MIN_VALUE so the checks after endObject can detect missing keys; only modifier is
     * optional.
     */
    private fun parseStepManeuver(reader: JsonReader): StepManeuver {
        checkArgument(
            reader.peek().isBeginObject,
            "For parsing a step maneuver, expected json reader to be at begin object"
        )

        var location: LonLat = LonLat.NULL
        val token = JsonToken.NAME

        var bearingBefore = Double.MIN_VALUE
        var bearingAfter = Double.MIN_VALUE
        var type = ""
        var modifier = ""

        reader.beginObject()
        while (reader.hasNext()) {
            var processed = false
            if (reader.peek() == token) {
                when (requireNotNull(reader.nextName())) {
                    "location" -> {
                        reader.beginArray()
                        // Each pass reads two numbers, longitude and then latitude, and replaces
                        // location, so a [lon, lat] pair takes one pass; for example, [13.4, 52.5]
                        // gives LonLat(13.4, 52.5).
                        while (reader.hasNext()) {
                            reader.peek()
                            val lon = reader.nextDoubleOrMinValue()
                            val lat = reader.nextDoubleOrMinValue()
                            location = LonLat(lon, lat)
                        }
                        reader.endArray()
                        processed = true
                    }
                    "bearing_before" -> {
                        bearingBefore = reader.nextDoubleOrMinValue()
                        processed = true
                    }
                    "bearing_after" -> {
                        bearingAfter = reader.nextDoubleOrMinValue()
                        processed = true
                    }
                    "type" -> {
                        type = reader.nextStringOrEmpty()
                        processed = true
                    }
                    "modifier" -> {
                        modifier = reader.nextStringOrEmpty()
                        processed = true
                    }
                }
            }

            if (!processed) {
                reader.skipValue()
            }
        }
        reader.endObject()

        checkArgument(location!=LonLat.NULL, "Step maneuver requires a location")
        // Bearings must lie in 0..360 inclusive. Double.MIN_VALUE falls inside that range, so the
        // sentinel has to be excluded explicitly; for example, 270.0 passes while -5.0 and 361.0
        // fail.
        checkArgument(bearingBefore != Double.MIN_VALUE && 0 <= bearingBefore && bearingBefore <= 360, "Step maneuver requires valid bearing before")
        checkArgument(bearingAfter != Double.MIN_VALUE && 0 <= bearingAfter && bearingAfter <= 360, "Step maneuver requires valid bearing after")
        checkArgument(type.isNotEmpty(), "Step maneuver requires valid type")

        return StepManeuver(location, bearingBefore, bearingAfter,
            type, modifier)
    }

    /**
     * Parses one voice instruction with no validation. A missing announcement stays empty and a
     * missing distance stays Double.MIN_VALUE, and write later leaves out instructions whose
     * announcement is empty.
     */
    private fun parseVoiceInstructions(reader: JsonReader): VoiceInstructions {
        checkArgument(
            reader.peek().isBeginObject,
            "For parsing voice instructions, expected json reader to be at begin object"
        )

        val token = JsonToken.NAME
        var distanceAlongGeometry = Double.MIN_VALUE
        var announcement = ""
        reader.beginObject()
        while (reader.hasNext()) {
            var processed = false
            if (reader.peek() == token) {
                when (requireNotNull(reader.nextName())) {
                    "distanceAlongGeometry" -> {
                        distanceAlongGeometry = reader.nextDoubleOrMinValue()
                        processed = true
                    }
                    "announcement" -> {
                        announcement = reader.nextStringOrEmpty()
                        processed = true
                    }
                }
            }
            if (!processed) {
                reader.skipValue()
            }
        }
        reader.endObject()

        return VoiceInstructions(
            distanceAlongGeometry, announcement
        )
    }

    /**
     * Creates a new instance of [DirectionsRoute] based off a directions route String.
     *
     * @param directionsRouteString A json String representing a single route for navigation
     * @return [DirectionsRoute]
     */
    fun fromDirectionsRoute(directionsRouteString: String): DirectionsRoute {
        // The string must hold a single route object, not a whole response. Gson hands it to read,
        // whose checks throw IllegalArgumentException for an incomplete route.
        return gson.fromJson(directionsRouteString, DirectionsRoute::class.java)
    }

    /**
     * Creates a new instance of [DirectionsRoute] based off a response from any of the
     * navigation endpoints.
     *
     * @param navigationResponse A json String representing a response for navigation
     * @return the last entry of the response's routes array, parsed with this type adapter
     */
    fun fromNetworkNavigationResponse(navigationResponse: String): DirectionsRoute {
        // Holds the most recently parsed route, so after the loop it is the last element of
        // routes; for example, with three entries the third is returned.
        var firstValidRoute: DirectionsRoute? = null

        val reader = gson.newJsonReader(StringReader(navigationResponse))
        if (reader != null) {
            val token = JsonToken.NAME
            reader.beginObject()
            while (reader.hasNext()) {
                var processed = false
                if (reader.peek() == token) {
                    // Only the top-level routes key is examined, and every other top-level value
                    // is skipped whole.
                    if ("routes" == reader.nextName()) {
                        reader.beginArray()
                        while (reader.hasNext()) {
                            val peek = reader.peek()
                            // gson.fromJson takes exactly one value from the shared reader through
                            // read and leaves the reader on the next array element. A non-object
                            // element makes read's beginObject throw instead of being skipped.
                            firstValidRoute = gson.fromJson(reader, DirectionsRoute::class.java)
                        }
                        reader.endArray()
                        processed = true
                    }
                }

                if (!processed) {
                    reader.skipValue()
                }
            }
            reader.endObject()
        }

        // Throws IllegalArgumentException when no route could be parsed
        checkArgument(
            firstValidRoute != null,
            "Directions response json could not be parsed. Missing or empty routes array detected")
        return firstValidRoute!!
    }

    /**
     * Serializes through the registered adapter, so the output uses write's key names and can be
     * passed back to fromDirectionsRoute.
     */
    fun writeToJson(firstRoute: DirectionsRoute): String
    {
        return gson.toJson(firstRoute,DirectionsRoute::class.java)
    }
}
