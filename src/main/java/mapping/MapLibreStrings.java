/*
 * Integer resource id constants for strings named for attribution messages, compass and map
 * content descriptions, and an invalid offline region definition error.
 */
package mapping;

public abstract class MapLibreStrings {
    public static final int maplibre_attributionErrorNoBrowser = 2131821427;
    public static final int maplibre_attributionsDialogTitle = 2131821428;
    public static final int maplibre_attributionsIconContentDescription = 2131821429;
    public static final int maplibre_compassContentDescription = 2131821430;
    public static final int maplibre_mapActionDescription = 2131821431;
    public static final int maplibre_offline_error_region_definition_invalid = 2131821433;
}
