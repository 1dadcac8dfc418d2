/*
 * Integer view id constants for an info window's title and description.
 */
package mapping;

public abstract class InfoWindowIds {
    public static final int infowindow_description = 2131296764;
    public static final int infowindow_title = 2131296765;
}
