package com.norvezo.common;

/**
 * The app's resource ids under the name the common code uses for them: each constant is the id
 * of the same name in the generated {@link R}.
 */
public final class AppResources {
    private AppResources() {}

    public static final class raw {
        private raw() {}

        public static final int frame_received = R.raw.frame_received;
        public static final int meter_discarded = R.raw.meter_discarded;
        public static final int preamble = R.raw.preamble;
        public static final int read_alarm = R.raw.read_alarm;
        public static final int read_beep = R.raw.read_beep;
        public static final int read_fail = R.raw.read_fail;
    }

    public static final class string {
        private string() {}

        public static final int WMBusAtsError = R.string.WMBusAtsError;
        public static final int WMBusBlueToothIsOff = R.string.WMBusBlueToothIsOff;
        public static final int WMBusConnectionDoesNotExist = R.string.WMBusConnectionDoesNotExist;
        public static final int WMBusErrorInCommunicationWithMaster = R.string.WMBusErrorInCommunicationWithMaster;
        public static final int WMBusErrorOpeningBluetooth = R.string.WMBusErrorOpeningBluetooth;
        public static final int WMBusInvalidParameterInCommand = R.string.WMBusInvalidParameterInCommand;
        public static final int WMBusSecureKeyNotInitialized = R.string.WMBusSecureKeyNotInitialized;
        public static final int WMBusUnspecifiedError = R.string.WMBusUnspecifiedError;
        public static final int application_crash = R.string.application_crash;
        public static final int arad_service = R.string.arad_service;
        public static final int bluetooth_device_is_disconnected = R.string.bluetooth_device_is_disconnected;
        public static final int cancel = R.string.cancel;
        public static final int communication_with_driver_is_broken = R.string.communication_with_driver_is_broken;
        public static final int drive_by_service_stopped = R.string.drive_by_service_stopped;
        public static final int enter_a_description = R.string.enter_a_description;
        public static final int g3_meter_key = R.string.g3_meter_key;
        public static final int initializing_rf_master5 = R.string.initializing_rf_master5;
        public static final int itron_driver_service = R.string.itron_driver_service;
        public static final int itron_error_command_cancelled = R.string.itron_error_command_cancelled;
        public static final int itron_error_command_not_authorized = R.string.itron_error_command_not_authorized;
        public static final int itron_error_communication = R.string.itron_error_communication;
        public static final int itron_error_computing_available_drivers = R.string.itron_error_computing_available_drivers;
        public static final int itron_error_connection_not_linked = R.string.itron_error_connection_not_linked;
        public static final int itron_error_current_deviceid_unavailable = R.string.itron_error_current_deviceid_unavailable;
        public static final int itron_error_deserializing_remote_json = R.string.itron_error_deserializing_remote_json;
        public static final int itron_error_during_download = R.string.itron_error_during_download;
        public static final int itron_error_empty_response_frame = R.string.itron_error_empty_response_frame;
        public static final int itron_error_encoding_frame = R.string.itron_error_encoding_frame;
        public static final int itron_error_general = R.string.itron_error_general;
        public static final int itron_error_getting_input_stream = R.string.itron_error_getting_input_stream;
        public static final int itron_error_getting_output_stream = R.string.itron_error_getting_output_stream;
        public static final int itron_error_incompatible_with_product = R.string.itron_error_incompatible_with_product;
        public static final int itron_error_inputstream_2 = R.string.itron_error_inputstream_2;
        public static final int itron_error_installed_driver_higher_version = R.string.itron_error_installed_driver_higher_version;
        public static final int itron_error_invalid_block = R.string.itron_error_invalid_block;
        public static final int itron_error_invalid_frame = R.string.itron_error_invalid_frame;
        public static final int itron_error_invalid_frame_length = R.string.itron_error_invalid_frame_length;
        public static final int itron_error_invalid_json_param = R.string.itron_error_invalid_json_param;
        public static final int itron_error_invalid_json_response_syntax = R.string.itron_error_invalid_json_response_syntax;
        public static final int itron_error_invalid_json_syntax = R.string.itron_error_invalid_json_syntax;
        public static final int itron_error_invalid_miu = R.string.itron_error_invalid_miu;
        public static final int itron_error_invalid_net_connection = R.string.itron_error_invalid_net_connection;
        public static final int itron_error_invalid_type_2 = R.string.itron_error_invalid_type_2;
        public static final int itron_error_invalid_type_connection = R.string.itron_error_invalid_type_connection;
        public static final int itron_error_invalid_url = R.string.itron_error_invalid_url;
        public static final int itron_error_invalid_username_password = R.string.itron_error_invalid_username_password;
        public static final int itron_error_iso_read_before_config = R.string.itron_error_iso_read_before_config;
        public static final int itron_error_mbus = R.string.itron_error_mbus;
        public static final int itron_error_missing_connection_object = R.string.itron_error_missing_connection_object;
        public static final int itron_error_miu_incompatible_with_frame = R.string.itron_error_miu_incompatible_with_frame;
        public static final int itron_error_no_ack_received = R.string.itron_error_no_ack_received;
        public static final int itron_error_no_connection_defined = R.string.itron_error_no_connection_defined;
        public static final int itron_error_no_frame_received = R.string.itron_error_no_frame_received;
        public static final int itron_error_not_authorized_iso = R.string.itron_error_not_authorized_iso;
        public static final int itron_error_not_implemented = R.string.itron_error_not_implemented;
        public static final int itron_error_npe = R.string.itron_error_npe;
        public static final int itron_error_outputstream_2 = R.string.itron_error_outputstream_2;
        public static final int itron_error_package_name_not_found = R.string.itron_error_package_name_not_found;
        public static final int itron_error_parameters_invalid = R.string.itron_error_parameters_invalid;
        public static final int itron_error_parsing_frame = R.string.itron_error_parsing_frame;
        public static final int itron_error_parsing_json = R.string.itron_error_parsing_json;
        public static final int itron_error_parsing_timing = R.string.itron_error_parsing_timing;
        public static final int itron_error_polling_group_invalid = R.string.itron_error_polling_group_invalid;
        public static final int itron_error_pulse_value_invalid = R.string.itron_error_pulse_value_invalid;
        public static final int itron_error_pulse_value_set_invalid = R.string.itron_error_pulse_value_set_invalid;
        public static final int itron_error_requested_driver_not_found = R.string.itron_error_requested_driver_not_found;
        public static final int itron_error_size_conflict = R.string.itron_error_size_conflict;
        public static final int itron_error_subcommand_not_authorized = R.string.itron_error_subcommand_not_authorized;
        public static final int itron_error_unable_close_connection = R.string.itron_error_unable_close_connection;
        public static final int itron_error_unable_instantiate_connection = R.string.itron_error_unable_instantiate_connection;
        public static final int itron_error_with_license_file = R.string.itron_error_with_license_file;
        public static final int itron_error_wrong_command_name = R.string.itron_error_wrong_command_name;
        public static final int itron_error_wrong_driver_name = R.string.itron_error_wrong_driver_name;
        public static final int itron_error_wrong_user_application_id = R.string.itron_error_wrong_user_application_id;
        public static final int launching_nfc_field_tool = R.string.launching_nfc_field_tool;
        public static final int launching_rfct = R.string.launching_rfct;
        public static final int m_3 = R.string.m_3;
        public static final int missing_notifications_permission = R.string.missing_notifications_permission;
        public static final int module_did_not_respond = R.string.module_did_not_respond;
        public static final int no_bluetooth_receiver_of_type_available = R.string.no_bluetooth_receiver_of_type_available;
        public static final int notification_bluetooth_permission = R.string.notification_bluetooth_permission;
        public static final int notification_btoolz_update_required = R.string.notification_btoolz_update_required;
        public static final int notification_itron_driver_bluetooth_permission = R.string.notification_itron_driver_bluetooth_permission;
        public static final int notification_location_permission = R.string.notification_location_permission;
        public static final int notification_phone_state_permission = R.string.notification_phone_state_permission;
        public static final int notification_rdc_not_compatible = R.string.notification_rdc_not_compatible;
        public static final int notification_reload_finish_updating = R.string.notification_reload_finish_updating;
        public static final int notification_system_alert_permission = R.string.notification_system_alert_permission;
        public static final int notification_transponder_arad = R.string.notification_transponder_arad;
        public static final int notification_transponder_bridetra = R.string.notification_transponder_bridetra;
        public static final int notification_transponder_homerider = R.string.notification_transponder_homerider;
        public static final int notification_transponder_itron = R.string.notification_transponder_itron;
        public static final int notification_transponder_master5 = R.string.notification_transponder_master5;
        public static final int notification_transponder_norrivia = R.string.notification_transponder_norrivia;
        public static final int notification_transponder_norvovia = R.string.notification_transponder_norvovia;
        public static final int notification_transponder_wmbus = R.string.notification_transponder_wmbus;
        public static final int notification_trigger_meter_replacement = R.string.notification_trigger_meter_replacement;
        public static final int notification_type_device_encryption = R.string.notification_type_device_encryption;
        public static final int notification_type_incorrect_device_timezone = R.string.notification_type_incorrect_device_timezone;
        public static final int notification_type_update_driver_version = R.string.notification_type_update_driver_version;
        public static final int notification_type_update_reader_version = R.string.notification_type_update_reader_version;
        public static final int notification_version_8_alpha = R.string.notification_version_8_alpha;
        public static final int off = R.string.off;
        public static final int on = R.string.on;
        public static final int pairing_transponder = R.string.pairing_transponder;
        public static final int reading = R.string.reading;
        public static final int reading_meter = R.string.reading_meter;
        public static final int readworker_not_reading = R.string.readworker_not_reading;
        public static final int received_response_x = R.string.received_response_x;
        public static final int replace = R.string.replace;
        public static final int rfct = R.string.rfct;
        public static final int rfmaster_collectionmethod_radiometer_notfound = R.string.rfmaster_collectionmethod_radiometer_notfound;
        public static final int safeguard_zone_load_failed_notification = R.string.safeguard_zone_load_failed_notification;
        public static final int save = R.string.save;
        public static final int send = R.string.send;
        public static final int send_errorreport = R.string.send_errorreport;
        public static final int sending_action_and_filters = R.string.sending_action_and_filters;
        public static final int sending_product_keys = R.string.sending_product_keys;
        public static final int start_listening_master5 = R.string.start_listening_master5;
        public static final int starting_drive_by_service = R.string.starting_drive_by_service;
        public static final int stop_drive_by_service = R.string.stop_drive_by_service;
        public static final int stopped = R.string.stopped;
        public static final int stopped_listening_master5 = R.string.stopped_listening_master5;
        public static final int test_flag_prod_network = R.string.test_flag_prod_network;
        public static final int transponders_cleared_re_add = R.string.transponders_cleared_re_add;
        public static final int waiting_for_response_from_transponder = R.string.waiting_for_response_from_transponder;
        public static final int wmbus_error_error_in_response_status_of_read_by_block_command = R.string.wmbus_error_error_in_response_status_of_read_by_block_command;
        public static final int wmbus_fatal_error_in_communication_with_the_master = R.string.wmbus_fatal_error_in_communication_with_the_master;
        public static final int wmbus_meters_missing_encryption_key = R.string.wmbus_meters_missing_encryption_key;
        public static final int work_completed = R.string.work_completed;
    }
}
