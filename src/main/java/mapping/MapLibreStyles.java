/*
 * A single integer resource id constant for a style named for the location component.
 */
package mapping;

public abstract class MapLibreStyles {
    public static final int maplibre_LocationComponent = 2131887309;
}
