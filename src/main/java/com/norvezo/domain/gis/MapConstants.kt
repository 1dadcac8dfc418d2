/*
 * Groups plain compile-time ids into nested objects by use: source and layer ids, feature and
 * cluster property keys, image ids, integer read-status codes, and a separate set for photo
 * locations. Every member is a const val, so Kotlin inlines its value wherever it is used. Code
 * that adds a source, layer or image and code that later looks it up by id agree only when both
 * refer to the same constant here. Nothing holds state, and the order of calls does not matter.
 */
package com.norvezo.domain.gis

/**
 * Shared constants for Mapbox map layers, sources, properties, and image IDs.
 */
object MapConstants {
    /**
     * Source ids and layer ids share this object. Each layer value is distinct from every other
     * layer value here, and that must hold for any new id added to the same map.
     */
    object SourceAndLayerIds {
        const val METERS_SOURCE = "meters-source"
        const val METERS_LAYER = "meters-layer"
        const val ACTIVE_METERS_SOURCE = "active-meters-source"
        const val ACTIVE_METERS_LAYER = "active-meters-layer"

        const val BACKGROUND_READING_ACTIVE_METERS_LAYER = "background-reading-active-meters-layer"

        /** Number of ring circles for a background-reading disc. */
        const val BACKGROUND_READING_DISC_RING_COUNT = 4
        const val BACKGROUND_READING_RADIAL_IN_PROGRESS_LAYER =
            "background-reading-radial-in-progress-layer"
        const val BACKGROUND_READING_RADIAL_RECEIVING_LAYER =
            "background-reading-radial-receiving-layer"
        const val BACKGROUND_READING_RADIAL_RETRY_LAYER =
            "background-reading-radial-retry-layer"
        /**
         * The three DISC prefixes end in a hyphen and are not full layer ids by themselves; a
         * complete id needs a suffix appended. They also differ from the image prefixes in
         * ImageIds, which begin with meter-icon-.
         */
        const val BACKGROUND_READING_DISC_IN_PROGRESS_LAYER_PREFIX =
            "background-reading-disc-in-progress-ring-"
        const val BACKGROUND_READING_DISC_RECEIVING_LAYER_PREFIX =
            "background-reading-disc-receiving-ring-"
        const val BACKGROUND_READING_DISC_RETRY_LAYER_PREFIX =
            "background-reading-disc-retry-ring-"
        const val ACTIVE_METER_PIN_LAYER = "active-meter-pin-layer"
        const val LOCATION_PUCK_SHADOW_LAYER = "mapbox-location-shadow-layer"
        const val COLLECTION_METHOD_METERS_LAYER = "collection-method-meters-layer"
        const val SAFEGUARD_ZONE_SOURCE = "safeguard-zones-source"
        const val SAFEGUARD_ZONE_FILL_LAYER = "safeguard-zones-fill-layer"
        const val SAFEGUARD_ZONE_LINE_LAYER = "safeguard-zones-line-layer"
        const val BRAVARIX_SPIDER_LEGS_SOURCE = "bravarix-spider-legs-source"
        const val BRAVARIX_SPIDER_LEGS_LAYER = "bravarix-spider-legs-layer"
        const val SAFEGUARD_ZONE_INDEX_PROPERTY = "safeguard-zone-index"
    }

    /**
     * Keys of properties stored on map features. An expression that reads a property must use
     * exactly the same key string, or it sees the property as absent.
     */
    object FeaturePropertyIds {
        const val IS_ACTIVE_METER = "is-active-meter"
        const val IS_BACKGROUND_READING_CANDIDATE = "is-background-reading-candidate"
        const val IS_BACKGROUND_READING_ACTIVE = "is-background-reading-active"
        const val IS_BACKGROUND_READING_FRAME_RECEIVED = "is-background-reading-frame-received"
        const val IS_BACKGROUND_READING_FAILED = "is-background-reading-failed"
        const val IS_BACKGROUND_READING_TERMINAL_FAILED = "is-background-reading-terminal-failed"
        const val READ_STATUS = "read-status"
        const val MID = "mid"
        const val SPIDER_ROOT_MID = "spider-root-mid"
        /**
         * SPIDER_LAT/SPIDER_LON and REAL_LAT/REAL_LON are two separate coordinate pairs, held on
         * one feature under distinct keys.
         */
        const val SPIDER_LAT = "spider-lat"
        const val SPIDER_LON = "spider-lon"
        const val REAL_LAT = "real-lat"
        const val REAL_LON = "real-lon"
        const val UNREAD_ICON = "unread-icon"
        const val METER_TYPE = "meter-type"
        const val DISPLAY_METER_MARKER = "display-meter-marker"
    }

    /**
     * A cluster-level property key, kept apart from the per-feature keys above.
     */
    object ClusterProperties {
        const val VISIBLE_POINT_COUNT = "visible-point-count"
    }

    /**
     * Every image id here begins with meter-icon- and all values are distinct, so no two constants
     * name the same image.
     */
    object ImageIds {
        const val METER_ICON = "meter-icon-unread"
        const val ACTIVE_METER_HIGHLIGHT = "meter-icon-active-highlight"
        const val BACKGROUND_READING_CANDIDATE = "meter-icon-background-reading-candidate"
        const val BACKGROUND_READING_ACTIVE = "meter-icon-background-reading-active"
        const val BACKGROUND_READING_FRAME_RECEIVED =
            "meter-icon-background-reading-frame-received"
        const val BACKGROUND_READING_FAILED = "meter-icon-background-reading-failed"
        const val BACKGROUND_READING_TERMINAL_FAILED =
            "meter-icon-background-reading-terminal-failed"
        const val BACKGROUND_READING_ENCRYPTION_FAILURE =
            "meter-icon-background-reading-encryption-failure"
        /** Prefix for background-reading disc ring image ids. */
        const val BACKGROUND_READING_DISC_IN_PROGRESS_PREFIX =
            "meter-icon-background-reading-disc-in-progress-ring-"
        const val BACKGROUND_READING_DISC_RECEIVING_PREFIX =
            "meter-icon-background-reading-disc-receiving-ring-"
        const val BACKGROUND_READING_DISC_RETRY_PREFIX =
            "meter-icon-background-reading-disc-retry-ring-"
        const val METER_ICON_READ = "meter-icon-read"
        const val METER_ICON_SKIPPED = "meter-icon-skipped"
        const val METER_ICON_ENCRYPTED = "meter-icon-encrypted"
        const val METER_ICON_ALARMED = "meter-icon-alarmed"
        const val METER_ICON_PARTIAL_READ = "meter-icon-partial-read"
    }

    /**
     * Integer codes 1 through 6. Each value is distinct and none is zero, so a zero or any value
     * above 6 matches no constant here.
     */
    object ReadStatusIds {
        const val UNREAD = 1
        const val READ = 2
        const val SKIPPED = 3
        const val ENCRYPTED = 4
        const val PARTIAL_READ = 5
        const val ALARMED = 6
    }

    /**
     * Photo-location ids are kept apart from the meter ids. Their values do not clash with any
     * meter source, layer or image id above.
     */
    object PhotoSourceAndLayerIds {
        const val PHOTOS_SOURCE = "tem-photo-locations-source"
        const val PHOTOS_LAYER = "tem-photo-locations-layer"
        const val ACTIVE_PHOTOS_LAYER = "tem-active-photo-layer"
    }

    object PhotoFeaturePropertyIds {
        const val PHOTO_ID = "photo-id"
        const val IS_ACTIVE_PHOTO = "is-active-photo"
    }

    /**
     * Both photo image ids start with photo-icon, which keeps them distinct from the meter-icon-
     * image ids.
     */
    object PhotoImageIds {
        const val PHOTO_ICON = "photo-icon"
        const val ACTIVE_PHOTO_HIGHLIGHT = "photo-icon-active-highlight"
    }
}
