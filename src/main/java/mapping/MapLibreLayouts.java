/*
 * Integer resource id constants for the layouts of an attribution list item and of info window
 * content.
 */
package mapping;

public abstract class MapLibreLayouts {
    public static final int maplibre_attribution_list_item = 2131493014;
    public static final int maplibre_infowindow_content = 2131493015;
}
