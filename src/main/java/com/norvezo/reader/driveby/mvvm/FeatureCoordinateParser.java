/*
 * Extracts a point feature's coordinates as strings by matching its JSON text and returns them as
 * (lat, lon). A null feature or a failed match gives a pair of nulls.
 */
package com.norvezo.reader.driveby.mvvm;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;

import org.maplibre.geojson.Feature;

public abstract class FeatureCoordinateParser {

    public static final Pair<String, String> regexLatLonFromFeature(Feature mbf) {
        if (null == mbf) {
            return new Pair<>(null, null);
        }
        // GeoJSON point coordinates are ordered [lon, lat]
        final String json = mbf.toJson();

        // Only the first match counts. Numbers may contain only digits, '.', '-' and uppercase E
        // with no spaces, and nested coordinate arrays do not match.
        Pattern p = Pattern.compile("\"coordinates\":\\[([E0-9\\.\\-]+?),([E0-9\\.\\-]+?)\\]");
        Matcher m = p.matcher(json);
        if (!m.find()) {
            return new Pair<String,String>(null,null);
        }

        final String sLon = m.group(1);
        final String sLat = m.group(2);
        return new Pair<String,String>(sLat, sLon);
    }
}
