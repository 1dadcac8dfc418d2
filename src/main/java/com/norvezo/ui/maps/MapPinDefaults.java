/*
 * Supplies the default drawable sets for meter pins and photo pins. They are built once at class
 * load, and the static getters return those same objects to every caller.
 */
package com.norvezo.ui.maps;

import com.norvezo.domain.gis.MeterLocationPinUpdate;
import com.norvezo.domain.gis.PhotoLocationPinUpdate;

import ui.icons.DrawableIds;

public abstract class MapPinDefaults {

    /**
     * The 32 arguments are positional, so their order must match the UpdateMeterPinOptions
     * constructor. drive_by_ring appears at positions 3 and 14, drive_by_fixed at 22 and 23, and
     * drive_by_triangle at 29 and 32. Inserting or moving one argument shifts every icon after it.
     */
    public static final MeterLocationPinUpdate.UpdateMeterPinOptions DEFAULT_METER_PIN_OPTIONS = new MeterLocationPinUpdate.UpdateMeterPinOptions(DrawableIds.ic_pin, DrawableIds.ic_pin_highlighted, DrawableIds.drive_by_ring, DrawableIds.wireless_generic, DrawableIds.wireless_generic_progress, DrawableIds.wireless_generic_data_received, DrawableIds.wireless_generic_red, DrawableIds.wireless_generic_deep_red, DrawableIds.green_circle_check, DrawableIds.drive_by_alarm, DrawableIds.drive_by_skip, DrawableIds.drive_by_read_encrypted, DrawableIds.wireless_partial_read, DrawableIds.drive_by_ring, DrawableIds.drive_by_cyble_pulse_rf, DrawableIds.drive_by_cyble_pulse_enhanced, DrawableIds.drive_by_rf_option_board, DrawableIds.drive_by_intelis, DrawableIds.drive_by_cyble_5, DrawableIds.drive_by_cyble_4iot, DrawableIds.drive_by_wireless_mbus, DrawableIds.drive_by_fixed, DrawableIds.drive_by_fixed, DrawableIds.drive_by_gms_logger, DrawableIds.drive_by_norrivia_waveflow, DrawableIds.drive_by_norrivia_mbt1_blue, DrawableIds.drive_by_norvovia_rf, DrawableIds.drive_by_norvovia_scout, DrawableIds.drive_by_triangle, DrawableIds.drive_by_survey, DrawableIds.drive_by_appointment, DrawableIds.drive_by_triangle);

    /**
     * The same positional rule applies to these three drawables.
     */
    public static final PhotoLocationPinUpdate.PhotoPinOptions DEFAULT_PHOTO_PIN_OPTIONS = new PhotoLocationPinUpdate.PhotoPinOptions(DrawableIds.ic_pin, DrawableIds.photo_active_highlight, DrawableIds.drive_by_camera);

    public static final MeterLocationPinUpdate.UpdateMeterPinOptions getDEFAULT_METER_PIN_OPTIONS() {
        return DEFAULT_METER_PIN_OPTIONS;
    }

    public static final PhotoLocationPinUpdate.PhotoPinOptions getDEFAULT_PHOTO_PIN_OPTIONS() {
        return DEFAULT_PHOTO_PIN_OPTIONS;
    }
}
