/*
 * Pulls latitude and longitude strings out of a feature by running a regex over its JSON. It
 * returns a pair of nulls when the feature is null or no coordinates pair matches.
 */
package com.norvezo.reader.driveby.mvvm;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;

import org.maplibre.geojson.Feature;

public abstract class FeatureCoordinates {

    public static final Pair<String, String> regexLatLonFromFeature(Feature feature)
    {
        if(feature==null)
        {
            return new Pair<String, String>(null, null);
        }
        final String json = feature.toJson();
        Pattern pattern = Pattern.compile("\"coordinates\":\\[([E0-9.-]+?),([E0-9.-]+?)\\]");
        Matcher matcher = pattern.matcher(json);
        if(matcher.find()==false) {
            return new Pair<String, String>(null, null);
        }
        else
        {
            // The JSON lists longitude first, so group 2 becomes the first element (latitude) and
            // group 1 the second (longitude).
            return new Pair<String, String>(matcher.group(2), matcher.group(1));
        }
    }
}
