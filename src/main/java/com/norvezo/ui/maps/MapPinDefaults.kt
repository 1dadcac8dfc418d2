@file:JvmName("MapPinDefaults")

package com.norvezo.ui.maps

import com.norvezo.domain.gis.MeterLocationPinUpdate
import com.norvezo.domain.gis.PhotoLocationPinUpdate
import ui.icons.DrawableIds

/**
 * Shared default icon sets for meter pins and photo pins on the map.
 * drive_by_ring, drive_by_fixed and drive_by_triangle each fill more than one slot, so those
 * states share an icon. The map getters return the shared instance, not a copy.
 */
val DEFAULT_METER_PIN_OPTIONS: MeterLocationPinUpdate.UpdateMeterPinOptions = MeterLocationPinUpdate.UpdateMeterPinOptions(
    pinResourceId = DrawableIds.ic_pin,
    activeHighlightPinResourceId = DrawableIds.ic_pin_highlighted,
    meterIconResourceId = DrawableIds.drive_by_ring,
    torteTixCandidateIconResourceId = DrawableIds.wireless_generic,
    torteTixActiveIconResourceId = DrawableIds.wireless_generic_progress,
    torteTixFrameReceivedIconResourceId = DrawableIds.wireless_generic_data_received,
    torteTixFailedIconResourceId = DrawableIds.wireless_generic_red,
    torteTixTerminalFailedIconResourceId = DrawableIds.wireless_generic_deep_red,
    torteTixEncryptionFailureIconResourceId = DrawableIds.read_encrypted,
    readMeterIconResourceId = DrawableIds.green_circle_check,
    alarmedReadIconResourceId = DrawableIds.drive_by_alarm,
    skipMeterIconResourceId = DrawableIds.drive_by_skip,
    encryptedReadIconResourceId = DrawableIds.drive_by_read_encrypted,
    partialReadIconResourceId = DrawableIds.wireless_partial_read,
    eyeballId = DrawableIds.drive_by_ring,
    cyblePulseRFId = DrawableIds.drive_by_cyble_pulse_rf,
    anyQuestCyblePulseEnhancedId = DrawableIds.drive_by_cyble_pulse_enhanced,
    rfOptionBoardId = DrawableIds.drive_by_rf_option_board,
    intelisId = DrawableIds.drive_by_intelis,
    cyble5Id = DrawableIds.drive_by_cyble_5,
    lpwanMobileId = DrawableIds.drive_by_cyble_4iot,
    birdzG3Id = DrawableIds.drive_by_triangle,
    wirelessMbusId = DrawableIds.drive_by_wireless_mbus,
    fixedId = DrawableIds.drive_by_fixed,
    derivedId = DrawableIds.drive_by_fixed,
    gsmLoggerId = DrawableIds.drive_by_gms_logger,
    waveflowId = DrawableIds.drive_by_norrivia_waveflow,
    norriviaMBT1BlueId = DrawableIds.drive_by_norrivia_mbt1_blue,
    norvoviaRFId = DrawableIds.drive_by_norvovia_rf,
    scoutId = DrawableIds.drive_by_norvovia_scout,
    bridetraId = DrawableIds.drive_by_triangle,
    unknownId = DrawableIds.drive_by_triangle,
    surveyMarkerId = DrawableIds.drive_by_survey,
    appointmentMarkerId = DrawableIds.drive_by_appointment,
    excludedFromDrivebyMarkerId = DrawableIds.drive_by_triangle,
)

/**
 * Photo pins use the same base pin as meters, with their own highlight and camera icon.
 */
val DEFAULT_PHOTO_PIN_OPTIONS: PhotoLocationPinUpdate.PhotoPinOptions =
    PhotoLocationPinUpdate.PhotoPinOptions(DrawableIds.ic_pin, DrawableIds.photo_active_highlight, DrawableIds.drive_by_camera)
