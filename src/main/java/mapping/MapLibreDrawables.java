/*
 * Integer resource id constants for drawables named for the compass, logos, default marker, info
 * window background, rounded corner and user icon shadow. The values have gaps between them.
 */
package mapping;

public abstract class MapLibreDrawables {
    public static final int maplibre_compass_icon = 2131231121;
    public static final int maplibre_info_bg_selector = 2131231122;
    public static final int maplibre_logo_helmet = 2131231125;
    public static final int maplibre_logo_icon = 2131231126;
    public static final int maplibre_marker_icon_default = 2131231127;
    public static final int maplibre_rounded_corner = 2131231133;
    public static final int maplibre_user_icon_shadow = 2131231136;
}
