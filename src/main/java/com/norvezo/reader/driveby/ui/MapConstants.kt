package com.norvezo.reader.driveby.ui

/**
 * This object contains all constant values used throughout the map functionality including:
 * - Layer IDs for different map layers and sources
 * - Property names for meter markers
 * - Icon identifiers for different meter states
 * - Zoom levels and animation durations
 * - Pin and icon dimensions
 *
 * @property HOUSEKEEPING_EXCLUSION_RADIUS Radius used for housekeeping exclusion
 * @property ICON_DUE_DATE Icon identifier for due date markers
 * @property INITIAL_BEARING Initial map bearing
 * @property MINIMAL_DISTANCE_To_CHANGE_SELECTION Minimum distance threshold for selection changes
 * @property MINIMUM_ZOOM Minimum allowed map zoom level
 * @property PROPERTY_* Properties used for meter marker display and functionality
 * @property LAYER_ID_* Identifiers for different map layers and sources
 * @property ICON_* Icon identifiers for different meter states
 * @property LAYER_ID_COUNT Layer identifier for count display
 * @property LAYER_ID_CLUSTER Layer identifier for clustering
 * @property ANIMATION_DURATION Standard animation duration
 * @property FAST_ANIMATION_DURATION Fast animation duration
 * @property PIN_* Icon scaling and sizing constants
 * @property RENDER_MODE Map rendering mode configuration
 * @property NO_GPS_TRACKING_MODE Tracking mode when GPS is not available
 * @property MAX_CIRCLE_RADIUS Maximum radius for map circles
 * @property CIRCLE_RADIUS_MINIMUM_ZOOM Minimum zoom level for showing circles
 * @property INITIAL_ZOOM/TILT/BEARING Initial map view configuration
 * @property RECENTER_* Configuration for map recentering
 * @property BACKUP_MAP_STYLE_URL* URLs for backup map styles
 * @property CLUSTER_ZOOM Zoom level for clustering
 */
object MapConstants {

    const val HOUSEKEEPING_EXCLUSION_RADIUS = 100
    const val ICON_DUE_DATE = "icon_due_date-"
    val INITIAL_BEARING = 0.0

    const val MINIMAL_DISTANCE_To_CHANGE_SELECTION = 0.5

    val MINIMUM_ZOOM = 0.0

    //properties
    const val PROPERTY_DAYS_UNTIL_DUE = "days_until_due"
    /**
     * display_marker is compared with the boolean true in the read-status layer filters. A missing
     * key or a non-boolean value hides the marker.
     */
    const val PROPERTY_DISPLAY_MARKER = "display_marker"
    const val PROPERTY_METER_ID = "meter_id"
    const val PROPERTY_MOVED_DISPLAY_METER_LINE = "display_moved_line"
    const val PROPERTY_READING_PROGRESS = "reading_progress"
    const val PROPERTY_SUSPEND_READ_IN_PROGRESS = "sspnd_read"
    /**
     * Holds a MeterMarkerStatus ordinal. Each read-status layer filters on exactly one ordinal
     * value.
     */
    const val READ_STATUS_ICON_TYPE = "read_status_icon"
    const val REFRESH_MAP_BOX_SOURCE = "refresh_map_box_source"
    const val SELECT_TRANSPONDER = "selecttransponder"
    const val VISIBLE_POINT_COUNT = "visible_count"

    // Deliberately invalid token, not used by the current version of mapbox
    val MAPBOX_ACCESS_TOKEN = "This is not actually needed for current version of mapbox so putting an invalid token to make sure telemetry never runs because its not compatible Android 12"

    // Constant declaring what zoom level to cluster the meters at
    val CLUSTER_ZOOM = 14

    //layers
    val LAYER_ID_GEO_JSON_SOURCE = "geo_json_source"
    /**
     * Layer ids must be unique within a style. DriveByReadEventLayers adds the eight reading
     * layers by these names.
     */
    val LAYER_ID_UNCLUSTERED_POINTS = "unclustered-points"
    val LAYER_ID_READING_SUCCESS = "reading-success-points"
    val LAYER_ID_READING_SKIP_RETAIN = "reading-skipped-points"
    val LAYER_ID_READING_LOW_FLOW_RED = "reading-low-flow-red-points"
    val LAYER_ID_READING_HIGH_FLOW_RED = "reading-high-flow-red-points"
    val LAYER_ID_READING_FAILURE = "reading-failure-points"
    val LAYER_ID_RETRY_REQUIRED = "retry-required-points"
    val LAYER_ID_READING_ALARM = "reading-alarm-points"
    val LAYER_ID_READING_ENCRYPTED = "reading-encrypted-points"

    val LAYER_ID_CLUSTER = "cluster-"
    const val LAYER_ID_DUE_DATES = "due-dates"
    val LAYER_ID_COUNT = "count"

    val ICON_MODULE_NAME = "icon_module_name"
    /**
     * Style image keys. DriveByReadEventLayers registers each read-status bitmap under one of
     * these names, and its layer's iconImage refers to the same name.
     */
    val ICON_SUCCESS_READ = "icon_success_read"
    val ICON_LOW_FLOW_RED = "icon_low_flow_red"
    val ICON_HIGH_FLOW_RED = "icon_high_flow_red"
    val ICON_SKIPPED_READ = "icon_skipped_read"
    val ICON_ALARM_READ = "icon_alarm_read"
    val ICON_FAILURE_READ = "icon_failure_read"
    val ICON_RETRY_REQUIRED = "icon_retrying_read"
    val ICON_ENCRYPTED_READ = "icon_encrypted_read"


    val ANIMATION_DURATION = 1500
    val FAST_ANIMATION_DURATION = 250

    val PIN_ZOOM = 0.4f
    val SELECTED_PIN_ZOOM = 0.4f
    val PIN_WIDTH = 75
    val PIN_HEIGHT = 90
    val PIN_ICON_OFFSET = 9

    val SMALL_CIRCLE_LAYER_ID = "smallCircleLayerId"
    val MEDIUM_CIRCLE_LAYER_ID = "mediumCircleLayerId"
    val LARGE_CIRCLE_LAYER_ID = "largeCircleLayerId"

    val RENDER_MODE = 8
    val NO_GPS_TRACKING_MODE = 8
    val MAX_CIRCLE_RADIUS = 150.0
    val CIRCLE_RADIUS_MINIMUM_ZOOM = 15

    /**
     * 16 lies between MINIMUM_ZOOM (0) and MAXIMUM_ZOOM (20), and above CLUSTER_ZOOM (14) and
     * CIRCLE_RADIUS_MINIMUM_ZOOM (15).
     */
    val INITIAL_ZOOM = 16.0
    val INITIAL_TILT = 20.0
    val RECENTER_ZOOM = 16.0
    /**
     * Tied to INITIAL_BEARING, so changing the initial bearing also changes the recenter bearing.
     */
    val RECENTER_BEARING = INITIAL_BEARING
    val RECENTER_TILT = 20.0

    /**
     * Ends in "/" because the style suffixes are appended directly after it.
     */
    val BACKUP_MAP_STYLE_URL = "https://tiles-1.meterco.example/styles/"
    /**
     * Has no leading "/", so it relies on the base URL ending in one.
     */
    val LIGHT_STYLE_URL_SUFFIX = "meterco-light/style.json"
    val DARK_STYLE_URL_SUFFIX = "meterco-dark/style.json"

    val MAXIMUM_ZOOM = 20.0
    val MAX_METERS_IN_AREA = 100
}
