/*
 * Holds fixed map settings as constant-returning getters on one shared INSTANCE. These cover
 * camera zoom, bearing and tilt for the initial and recentred views, animation durations and zoom
 * limits. They also cover MapLibre location camera and render modes, string ids for layers, the
 * GeoJSON source, marker icons and circle layers, pin sizes, and style URL parts. Nothing is
 * computed or stored per call, so each getter returns the same value every time.
 */
package com.norvezo.reader.driveby.ui;

import org.maplibre.android.location.modes.CameraMode;
import org.maplibre.android.location.modes.RenderMode;

public final class FenteTecConfig {
    public static final String EMPTY_FOREGROUND_LAYER = "empty-foreground-layer";
    public static final FenteTecConfig INSTANCE = new FenteTecConfig();

    /** Initial map zoom. */
    public final double getINITIAL_ZOOM() {
        return 16.0d;
    }

    /** Zoom used when recentering the map; same value as [getINITIAL_ZOOM]. */
    public final double getRECENTER_ZOOM() {
        return 16.0d;
    }

    /**
     * Initial and recentre bearing are both 0 and tilt both 20, so a recentred camera matches the
     * starting orientation.
     */
    public final double getINITIAL_BEARING() {
        return 0.0d;
    }

    public final double getINITIAL_TILT() {
        return 20.0d;
    }

    /**
     * The fast duration, 250, is one sixth of the regular 1500 returned below.
     */
    public final int getFAST_ANIMATION_DURATION() {
        return 250;
    }

    public final int getANIMATION_DURATION() {
        return 1500;
    }

    public final double getRECENTER_BEARING() {
        return 0.0d;
    }

    public final double getRECENTER_TILT() {
        return 20.0d;
    }

    public final double getMAXIMUM_ZOOM() {
        return 20.0d;
    }

    /**
     * The circle-radius threshold of 15 is one level above the cluster zoom of 14 returned further
     * down.
     */
    public final int getCIRCLE_RADIUS_MINIMUM_ZOOM() {
        return 15;
    }

    /**
     * CameraMode.NONE is MapLibre's mode with no camera tracking, and RENDER_MODE below returns
     * its RenderMode.GPS constant.
     */
    public final int getNO_GPS_TRACKING_MODE() {
        return CameraMode.NONE;
    }

    public final int getRENDER_MODE() {
        return RenderMode.GPS;
    }

    public final double getMINIMUM_ZOOM() {
        return 0.0d;
    }

    public final String getMAPBOX_ACCESS_TOKEN() {
        return "This is not actually needed for current version of mapbox so putting an invalid token to make sure telemetry never runs because its not compatible Android 12";
    }

    public final String getLAYER_ID_COUNT() {
        return "count";
    }

    public final String getLAYER_ID_CLUSTER() {
        // Unlike the other layer ids, this one ends in a hyphen.
        return "cluster-";
    }

    public final String getLAYER_ID_READING_SUCCESS() {
        return "reading-success-points";
    }

    public final String getLAYER_ID_READING_ALARM() {
        return "reading-alarm-points";
    }

    /**
     * The getter name says skip-retain but the returned id is the skipped-points layer; match on
     * the value, not the name.
     */
    public final String getLAYER_ID_READING_SKIP_RETAIN() {
        return "reading-skipped-points";
    }

    public final String getLAYER_ID_RETRY_REQUIRED() {
        return "retry-required-points";
    }

    public final String getLAYER_ID_READING_HIGH_FLOW_RED() {
        return "reading-high-flow-red-points";
    }

    public final String getLAYER_ID_READING_LOW_FLOW_RED() {
        return "reading-low-flow-red-points";
    }

    public final String getLAYER_ID_READING_FAILURE() {
        return "reading-failure-points";
    }

    public final String getLAYER_ID_READING_ENCRYPTED() {
        return "reading-encrypted-points";
    }

    public final String getGEO_JSON_SOURCE() {
        return "geo_json_source";
    }

    public final String getLAYER_ID_UNCLUSTERED_POINTS() {
        return "unclustered-points";
    }

    public final String getMAPBOX_LOCATION_FOREGROUND_LAYER() {
        return "mapbox-location-foreground-layer";
    }

    public final String getMAPBOX_LOCATION_BEARING_LAYER() {
        return "mapbox-location-bearing-layer";
    }

    public final String getICON_SUCCESS_READ() {
        return "icon_success_read";
    }

    public final String getICON_ALARM_READ() {
        return "icon_alarm_read";
    }

    public final String getICON_SKIPPED_READ() {
        return "icon_skipped_read";
    }

    public final String getICON_ENCRYPTED_READ() {
        return "icon_encrypted_read";
    }

    public final String getICON_FAILURE_READ() {
        return "icon_failure_read";
    }

    /**
     * Returns icon_retrying_read, which does not follow the getter's name, so registration and
     * lookups must use this exact string.
     */
    public final String getICON_RETRY_REQUIRED() {
        return "icon_retrying_read";
    }

    public final String getICON_MODULE_NAME() {
        return "icon_module_name";
    }

    public final String getICON_LOW_FLOW_RED() {
        return "icon_low_flow_red";
    }

    public final String getICON_HIGH_FLOW_RED() {
        return "icon_high_flow_red";
    }

    /**
     * Normal and selected pins share the same 0.4 scale, so selection does not change pin size
     * through these values.
     */
    public final float getPIN_ZOOM() {
        return 0.4f;
    }

    public final float getSELECTED_PIN_ZOOM() {
        return 0.4f;
    }

    public final int getPIN_WIDTH() {
        return 75;
    }

    public final int getPIN_HEIGHT() {
        return 90;
    }

    public final int getPIN_ICON_OFFSET() {
        return 9;
    }

    public final int getCLUSTER_ZOOM() {
        return 14;
    }

    public final int getMAX_METERS_IN_AREA() {
        return 100;
    }

    public final double getMAX_CIRCLE_RADIUS() {
        return 150.0d;
    }

    /**
     * Three circle layer ids in small, medium and large order, written in camelCase unlike the
     * hyphenated layer ids above.
     */
    public final String getSMALL_CIRCLE_LAYER_ID() {
        return "smallCircleLayerId";
    }

    public final String getMEDIUM_CIRCLE_LAYER_ID() {
        return "mediumCircleLayerId";
    }

    public final String getLARGE_CIRCLE_LAYER_ID() {
        return "largeCircleLayerId";
    }

    public final String getLIGHT_STYLE_URL_SUFFIX() {
        return "vendor-light/style.json";
    }

    public final String getDARK_STYLE_URL_SUFFIX() {
        return "vendor-dark/style.json";
    }

    /**
     * The base ends in a slash and the style suffixes start without one, so base plus suffix gives
     * a single separator.
     */
    public final String getBACKUP_MAP_STYLE_URL() {
        return "https://tiles-1.vendor.example/styles/";
    }
}
