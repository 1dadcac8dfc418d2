/*
 * Builds one default set of meter pin drawable ids at class load and returns it from
 * getDEFAULT_METER_PIN_OPTIONS, so every caller shares the same UpdateMeterPinOptions instance.
 */
package com.norvezo.ui.maps;

import com.norvezo.domain.gis.MeterLocationPinUpdate;

import resources.RenviTia;

public abstract class MeterPinDefaults {
    public static final MeterLocationPinUpdate.UpdateMeterPinOptions defaultOptions;

    static {
        // The first six ids are read into locals; like the rest, they are int resource ids taken
        // from RenviTia.
        int ic_pin = RenviTia.ic_pin;
        int ic_pin_highlighted = RenviTia.ic_pin_highlighted;
        int drive_by_ring = RenviTia.drive_by_ring;
        int green_circle_check = RenviTia.green_circle_check;
        int drive_by_skip = RenviTia.drive_by_skip;
        int drive_by_read_encrypted = RenviTia.drive_by_read_encrypted;
        // The arguments are positional, so their order must match the UpdateMeterPinOptions
        // constructor exactly. drive_by_ring, drive_by_fixed and drive_by_triangle each fill two
        // positions, so changing one of those ids changes two slots.
        defaultOptions = new MeterLocationPinUpdate.UpdateMeterPinOptions(ic_pin, ic_pin_highlighted, drive_by_ring, green_circle_check, drive_by_skip, drive_by_read_encrypted, drive_by_ring, RenviTia.drive_by_cyble_pulse_rf, RenviTia.drive_by_cyble_pulse_enhanced, RenviTia.drive_by_rf_option_board, RenviTia.drive_by_intelis, RenviTia.drive_by_cyble_5, RenviTia.drive_by_cyble_4iot, RenviTia.drive_by_wireless_mbus, RenviTia.drive_by_fixed, RenviTia.drive_by_fixed, RenviTia.drive_by_gms_logger, RenviTia.drive_by_norrivia_waveflow, RenviTia.drive_by_norrivia_mbt1_blue, RenviTia.drive_by_norvovia_rf, RenviTia.drive_by_norvovia_scout, RenviTia.drive_by_triangle, RenviTia.drive_by_survey, RenviTia.drive_by_appointment, RenviTia.drive_by_triangle);
    }

    public static final MeterLocationPinUpdate.UpdateMeterPinOptions getDEFAULT_METER_PIN_OPTIONS() {
        return defaultOptions;
    }
}
