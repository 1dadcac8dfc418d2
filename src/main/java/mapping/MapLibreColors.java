/*
 * Integer resource id constants for three colours, named blue, gray and dark gray.
 */
package mapping;

public abstract class MapLibreColors {
    public static final int maplibre_blue = 2131100221;
    public static final int maplibre_gray = 2131100222;
    public static final int maplibre_gray_dark = 2131100223;
}
