package com.norvezo.reader.driveby.ui

/**
 * Fixed settings for the drive-by map, one object (INSTANCE from Java). Every value
 * is a constant, so repeated reads always agree.
 */
object FenteTecConfig {

    /**
     * This layer id is a const (a static field in Java), unlike the other layer ids.
     */
    const val EMPTY_FOREGROUND_LAYER = "empty-foreground-layer"

    /** Initial map zoom. */
    val INITIAL_ZOOM: Double = 16.0

    /** Zoom used when recentering the map; same value as [INITIAL_ZOOM]. */
    val RECENTER_ZOOM: Double = 16.0

    val INITIAL_BEARING: Double = 0.0

    val INITIAL_TILT: Double = 20.0

    /**
     * This is a sixth of ANIMATION_DURATION: 250 against 1500.
     */
    val FAST_ANIMATION_DURATION: Int = 250

    val ANIMATION_DURATION: Int = 1500

    val RECENTER_BEARING: Double = 0.0

    val RECENTER_TILT: Double = 20.0

    /**
     * Together with MINIMUM_ZOOM this gives a range of 0.0 to 20.0. The initial and recenter
     * zoom of 16.0 fall inside it.
     */
    val MAXIMUM_ZOOM: Double = 20.0

    /**
     * This sits between CLUSTER_ZOOM (14) and the initial zoom (16.0).
     */
    val CIRCLE_RADIUS_MINIMUM_ZOOM: Int = 15

    /**
     * This shares the value 8 with RENDER_MODE, but the two are separate settings. Changing one
     * leaves the other as it is.
     */
    val NO_GPS_TRACKING_MODE: Int = 8

    val RENDER_MODE: Int = 8

    val MINIMUM_ZOOM: Double = 0.0

    val MAPBOX_ACCESS_TOKEN: String = "This is not actually needed for current version of mapbox so putting an invalid token to make sure telemetry never runs because its not compatible Android 12"

    val LAYER_ID_COUNT: String = "count"

    /**
     * Unlike the other layer ids, this one ends in a hyphen.
     */
    val LAYER_ID_CLUSTER: String = "cluster-"

    val LAYER_ID_READING_SUCCESS: String = "reading-success-points"

    val LAYER_ID_READING_ALARM: String = "reading-alarm-points"

    val LAYER_ID_READING_SKIP_RETAIN: String = "reading-skipped-points"

    val LAYER_ID_RETRY_REQUIRED: String = "retry-required-points"

    val LAYER_ID_READING_HIGH_FLOW_RED: String = "reading-high-flow-red-points"

    val LAYER_ID_READING_LOW_FLOW_RED: String = "reading-low-flow-red-points"

    val LAYER_ID_READING_FAILURE: String = "reading-failure-points"

    val LAYER_ID_READING_ENCRYPTED: String = "reading-encrypted-points"

    val GEO_JSON_SOURCE: String = "geo_json_source"

    val LAYER_ID_UNCLUSTERED_POINTS: String = "unclustered-points"

    val MAPBOX_LOCATION_FOREGROUND_LAYER: String = "mapbox-location-foreground-layer"

    val MAPBOX_LOCATION_BEARING_LAYER: String = "mapbox-location-bearing-layer"

    val ICON_SUCCESS_READ: String = "icon_success_read"

    val ICON_ALARM_READ: String = "icon_alarm_read"

    val ICON_SKIPPED_READ: String = "icon_skipped_read"

    val ICON_ENCRYPTED_READ: String = "icon_encrypted_read"

    val ICON_FAILURE_READ: String = "icon_failure_read"

    val ICON_RETRY_REQUIRED: String = "icon_retrying_read"

    val ICON_MODULE_NAME: String = "icon_module_name"

    val ICON_LOW_FLOW_RED: String = "icon_low_flow_red"

    val ICON_HIGH_FLOW_RED: String = "icon_high_flow_red"

    /**
     * Normal and selected pins both use 0.4, so selecting a pin does not change this value.
     */
    val PIN_ZOOM: Float = 0.4f

    val SELECTED_PIN_ZOOM: Float = 0.4f

    /**
     * Pins are 75 wide and 90 high. The icon offset of 9 is a tenth of the height.
     */
    val PIN_WIDTH: Int = 75

    val PIN_HEIGHT: Int = 90

    val PIN_ICON_OFFSET: Int = 9

    val CLUSTER_ZOOM: Int = 14

    val MAX_METERS_IN_AREA: Int = 100

    val MAX_CIRCLE_RADIUS: Double = 150.0

    val SMALL_CIRCLE_LAYER_ID: String = "smallCircleLayerId"

    val MEDIUM_CIRCLE_LAYER_ID: String = "mediumCircleLayerId"

    val LARGE_CIRCLE_LAYER_ID: String = "largeCircleLayerId"

    /**
     * The light and dark suffixes differ only in their folder name. Both end in style.json.
     */
    val LIGHT_STYLE_URL_SUFFIX: String = "vendor-light/style.json"

    val DARK_STYLE_URL_SUFFIX: String = "vendor-dark/style.json"

    val BACKUP_MAP_STYLE_URL: String = "https://tiles-1.vendor.example/styles/"
}
