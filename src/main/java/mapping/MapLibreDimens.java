/*
 * Integer resource id constants for dimension values, named for gesture thresholds, location
 * tracking thresholds, info window sizes and fixed dp sizes. Each field is a compile-time
 * constant, so callers compile the number into their own code.
 */
package mapping;

public abstract class MapLibreDimens {
    public static final int maplibre_angular_velocity_multiplier = 2131165771;
    public static final int maplibre_density_constant = 2131165772;
    public static final int maplibre_eight_dp = 2131165773;
    public static final int maplibre_four_dp = 2131165774;
    public static final int maplibre_infowindow_margin = 2131165775;
    public static final int maplibre_infowindow_tipview_width = 2131165776;
    public static final int maplibre_locationComponentTrackingInitialMoveThreshold = 2131165777;
    public static final int maplibre_locationComponentTrackingMultiFingerMoveThreshold = 2131165778;
    public static final int maplibre_minimum_angled_scale_speed = 2131165779;
    public static final int maplibre_minimum_angular_velocity = 2131165780;
    public static final int maplibre_minimum_scale_span_when_rotating = 2131165781;
    public static final int maplibre_minimum_scale_speed = 2131165782;
    public static final int maplibre_minimum_scale_velocity = 2131165783;
    /**
     * This id is two above the one before it, where the earlier ids rise by one, so ids in this
     * class cannot be found by adding an offset.
     */
    public static final int maplibre_ninety_two_dp = 2131165785;
}
