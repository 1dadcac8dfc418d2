/*
 * Extracts latitude and longitude as strings from a feature's GeoJSON text; a null feature or no
 * regex match gives a pair of nulls.
 */
package com.norvezo.reader.driveby.mvvm;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;

import org.maplibre.geojson.Feature;

public abstract class MapFeatureUtils {
    public static final Pair<String, String> regexLatLonFromFeature(Feature feature) {
        if (feature == null) {
            return new Pair<>(null, null);
        }
        Matcher matcher = Pattern.compile("\"coordinates\":\\[([E0-9.-]+?),([E0-9.-]+?)\\]").matcher(feature.toJson());
        if (matcher.find()) {
            // GeoJSON lists longitude before latitude, so the pair is built as (group 2, group 1).
            return new Pair<>(matcher.group(2), matcher.group(1));
        }
        return new Pair<>(null, null);
    }
}
