/*
 * Defines a table of named int constants, each a public static final field set from a literal,
 * with no methods and no state that changes at run time. Callers read a value through the class
 * name, such as StringIds.ok. Each field is a compile-time constant, so javac copies its number
 * into every class that uses it, and a changed value only reaches a caller once that caller is
 * recompiled. The fields are listed in character-code order of their names, and their values rise
 * strictly in that same order, from 2131820579 at the top to 2131822328 at the bottom. Because the
 * values rise strictly, no two fields share a number, though many neighbouring values leave gaps.
 */
package app.ids;

/**
 * Declared abstract, so new StringIds() is rejected by the compiler. No constructor is declared,
 * so the implicit one still exists, and a subclass could be written that would inherit every
 * field. The values are distinct constant expressions, so any of them can appear together as case
 * labels in one switch without a duplicate-label error.
 */
public abstract class StringIds {
    /**
     * Smallest value in the table. Each later field holds a larger number, so comparing two of
     * these ids with < or > gives the same answer as comparing their positions in this listing. A
     * new field placed by name, with a value between its neighbours, keeps the two orders matched.
     */
    public static final int above_max = 2131820579;
    /**
     * above_max and above_max_float are one apart, at 2131820579 and 2131820580. The names differ
     * only by a suffix, so picking the wrong one still compiles and simply yields the other
     * number.
     */
    public static final int above_max_float = 2131820580;
    /**
     * account through account_tags fill 2131820581 to 2131820585 without a gap, five fields in a
     * row. Nothing in this class holds 2131820586.
     */
    public static final int account = 2131820581;
    public static final int account_address = 2131820582;
    public static final int account_address_postcode = 2131820583;
    public static final int account_email = 2131820584;
    public static final int account_tags = 2131820585;
    /**
     * From here the values mostly step by two: 2131820587 for action_configure, 2131820589 for
     * action_configure_rfct and 2131820591 for action_launch_nfc_field_tool. action_update_clock
     * then jumps six, and no field holds the skipped numbers.
     */
    public static final int action_configure = 2131820587;
    public static final int action_configure_rfct = 2131820589;
    public static final int action_launch_nfc_field_tool = 2131820591;
    public static final int action_update_clock = 2131820597;
    public static final int actions = 2131820599;
    public static final int activation_date = 2131820601;
    /**
     * add_adhoc_reading, add_miu, add_new_meter and add_photo sort before address because the
     * underscore (code 95) comes before r (code 114). Their values, 2131820603 to 2131820608, keep
     * that order.
     */
    public static final int add_adhoc_reading = 2131820603;
    public static final int add_miu = 2131820605;
    public static final int add_new_meter = 2131820607;
    public static final int add_photo = 2131820608;
    public static final int address = 2131820610;
    /**
     * Starts a gap-free run that covers every alarm_name_ field and the three alarm_period_ fields
     * after it, from 2131820614 to 2131820720. That is 720 - 614 + 1 = 107 values for 107 fields,
     * so inside this block each value is exactly one more than the field above it.
     */
    public static final int alarm_name_absence_of_flow = 2131820614;
    public static final int alarm_name_adconverter = 2131820615;
    public static final int alarm_name_airbrokentransducer = 2131820616;
    public static final int alarm_name_airinpipe = 2131820617;
    public static final int alarm_name_backflow = 2131820618;
    public static final int alarm_name_backflow_histo = 2131820619;
    public static final int alarm_name_backflow_start = 2131820620;
    public static final int alarm_name_backflow_stop = 2131820621;
    public static final int alarm_name_batteryalarm = 2131820622;
    public static final int alarm_name_batterylow = 2131820623;
    public static final int alarm_name_burst = 2131820624;
    public static final int alarm_name_checksumcodealarm = 2131820625;
    public static final int alarm_name_computedbackflow = 2131820626;
    public static final int alarm_name_computedleakage = 2131820627;
    public static final int alarm_name_corruptdataalarm = 2131820628;
    public static final int alarm_name_current_alarms = 2131820629;
    public static final int alarm_name_current_period_persistence = 2131820630;
    public static final int alarm_name_current_persistence = 2131820631;
    public static final int alarm_name_currentyearyearlyindexabovethresholdalarm = 2131820632;
    public static final int alarm_name_currentyearyearlyindexbelowthresholdalarm = 2131820633;
    public static final int alarm_name_currentyearyearlyvolumeabovethresholdalarm = 2131820634;
    public static final int alarm_name_currentyearyearlyvolumebelowthresholdalarm = 2131820635;
    public static final int alarm_name_dailyairinpipealarm = 2131820636;
    public static final int alarm_name_dailybackflowalarm = 2131820637;
    public static final int alarm_name_dailyleakagealarm = 2131820638;
    public static final int alarm_name_dailypeakflowalarm = 2131820639;
    public static final int alarm_name_dailywatertempabovealarm = 2131820640;
    public static final int alarm_name_dailywatertempbelowalarm = 2131820641;
    public static final int alarm_name_dateandtimereconfigurationalarm = 2131820642;
    public static final int alarm_name_detectionalarm = 2131820643;
    public static final int alarm_name_dirtytransducer = 2131820644;
    public static final int alarm_name_dry = 2131820645;
    public static final int alarm_name_endbatterylifetime = 2131820646;
    public static final int alarm_name_energy_lsb = 2131820647;
    public static final int alarm_name_energy_msb = 2131820648;
    public static final int alarm_name_flowmetertamper = 2131820649;
    public static final int alarm_name_inletsensor = 2131820650;
    public static final int alarm_name_install_tamper = 2131820651;
    /**
     * alarm_name_leak, alarm_name_leak_start and alarm_name_leak_stop hold three distinct values,
     * 2131820652 to 2131820654. The shorter name sorts first because it is a prefix of the other
     * two.
     */
    public static final int alarm_name_leak = 2131820652;
    public static final int alarm_name_leak_start = 2131820653;
    public static final int alarm_name_leak_stop = 2131820654;
    /**
     * alarm_name_leakagecurrent and alarm_name_leakageprevious are separate neighbours at
     * 2131820655 and 2131820656, and neither equals alarm_name_leak above.
     */
    public static final int alarm_name_leakagecurrent = 2131820655;
    public static final int alarm_name_leakageprevious = 2131820656;
    /**
     * alarm_name_low_battery (2131820657) is a different field from alarm_name_batterylow
     * (2131820623) and alarm_name_batteryalarm (2131820622). The wording is close, but
     * substituting one name for another changes the id a caller gets.
     */
    public static final int alarm_name_low_battery = 2131820657;
    public static final int alarm_name_lowpower = 2131820658;
    public static final int alarm_name_magnetictamperalarm = 2131820659;
    public static final int alarm_name_magnetictamperalarm_histo = 2131820660;
    public static final int alarm_name_mechfaultcurrent = 2131820661;
    public static final int alarm_name_mechfaultprevious = 2131820662;
    public static final int alarm_name_memorizedremovalalarm = 2131820663;
    public static final int alarm_name_memoryalarm = 2131820664;
    /**
     * alarm_name_meterblocked and alarm_name_meterblockedalarm hold neighbouring but different
     * values, 2131820665 and 2131820666. alarm_name_metrology and alarm_name_metrologyalarm just
     * below repeat that pattern at 2131820667 and 2131820668.
     */
    public static final int alarm_name_meterblocked = 2131820665;
    public static final int alarm_name_meterblockedalarm = 2131820666;
    public static final int alarm_name_metrology = 2131820667;
    public static final int alarm_name_metrologyalarm = 2131820668;
    public static final int alarm_name_monthlyairinpipealarm = 2131820669;
    public static final int alarm_name_monthlybackflowalarm = 2131820670;
    public static final int alarm_name_monthlyleakagealarm = 2131820671;
    public static final int alarm_name_monthlypeakflowalarm = 2131820672;
    public static final int alarm_name_monthlyvolumeabovethresholdalarm = 2131820673;
    public static final int alarm_name_monthlyvolumebelowthresholdalarm = 2131820674;
    public static final int alarm_name_monthlywatertempabovealarm = 2131820675;
    public static final int alarm_name_monthlywatertempbelowalarm = 2131820676;
    /**
     * alarm_name_no_flow_start and alarm_name_no_flow_stop come before alarm_name_noflow because
     * the underscore (code 95) sorts ahead of f (code 102). The values, 2131820677 to 2131820679,
     * follow the same order.
     */
    public static final int alarm_name_no_flow_start = 2131820677;
    public static final int alarm_name_no_flow_stop = 2131820678;
    public static final int alarm_name_noflow = 2131820679;
    /**
     * alarm_name_noflow24h sorts before alarm_name_noflow2h because names are compared character
     * by character. After the shared 2, the digit 4 (code 52) precedes h (code 104), and the
     * values 2131820680 and 2131820681 agree.
     */
    public static final int alarm_name_noflow24h = 2131820680;
    public static final int alarm_name_noflow2h = 2131820681;
    public static final int alarm_name_noflow_histo = 2131820682;
    public static final int alarm_name_notwatermediumtype = 2131820683;
    public static final int alarm_name_outletsensor = 2131820684;
    public static final int alarm_name_overflow = 2131820685;
    public static final int alarm_name_past_persistence = 2131820686;
    public static final int alarm_name_pending_persistent_flow = 2131820687;
    public static final int alarm_name_persistent_flow = 2131820688;
    public static final int alarm_name_possible_sensor_failure = 2131820689;
    public static final int alarm_name_previousyearyearlyindexabovethresholdalarm = 2131820690;
    public static final int alarm_name_previousyearyearlyindexbelowthresholdalarm = 2131820691;
    public static final int alarm_name_previousyearyearlyvolumeabovethresholdalarm = 2131820692;
    public static final int alarm_name_previousyearyearlyvolumebelowthresholdalarm = 2131820693;
    /**
     * alarm_name_realtimeremovalalarm, its _histo variant and alarm_name_realtimeremovealarm
     * differ by a few letters. They still carry three separate values: 2131820694, 2131820695 and
     * 2131820696.
     */
    public static final int alarm_name_realtimeremovalalarm = 2131820694;
    public static final int alarm_name_realtimeremovalalarm_histo = 2131820695;
    public static final int alarm_name_realtimeremovealarm = 2131820696;
    public static final int alarm_name_reconfigurationalarm = 2131820697;
    public static final int alarm_name_reversed_flow = 2131820698;
    public static final int alarm_name_reversedmeteralarm = 2131820699;
    public static final int alarm_name_rf_failure = 2131820700;
    public static final int alarm_name_rfwakeupalarm = 2131820701;
    public static final int alarm_name_sensorfaultprevious = 2131820702;
    public static final int alarm_name_sensorinverted = 2131820703;
    public static final int alarm_name_sessorfaultcurrent = 2131820704;
    public static final int alarm_name_stops_or_leaks = 2131820705;
    public static final int alarm_name_system = 2131820706;
    public static final int alarm_name_tamper = 2131820707;
    public static final int alarm_name_temp_warning = 2131820708;
    public static final int alarm_name_underflow = 2131820709;
    public static final int alarm_name_verydirtytransducer = 2131820710;
    public static final int alarm_name_verylowsignalamplitude = 2131820711;
    public static final int alarm_name_water_quality = 2131820712;
    public static final int alarm_name_wmbuscreditalarm = 2131820713;
    public static final int alarm_name_yearlybackflowalarm = 2131820714;
    public static final int alarm_name_yearlyleakagealarm = 2131820715;
    /**
     * alarm_name_yearlypeakalarm and alarm_name_yearlypeakflowalarm are two different fields, at
     * 2131820716 and 2131820717.
     */
    public static final int alarm_name_yearlypeakalarm = 2131820716;
    public static final int alarm_name_yearlypeakflowalarm = 2131820717;
    /**
     * The alarm_period_ fields close the gap-free run at 2131820720. alarms then skips to
     * 2131820722, so no field in this class holds 2131820721.
     */
    public static final int alarm_period_current = 2131820718;
    public static final int alarm_period_last_month = 2131820719;
    public static final int alarm_period_this_month = 2131820720;
    public static final int alarms = 2131820722;
    public static final int all_optional_omitted = 2131820726;
    public static final int allow_manual_cyble5_replacement = 2131820728;
    public static final int alternatephonenumber = 2131820730;
    public static final int amr_group = 2131820731;
    public static final int amr_group_none_supported = 2131820733;
    public static final int amr_group_reading_failed = 2131820735;
    public static final int amr_group_result_success = 2131820737;
    public static final int amr_group_unsupported_present = 2131820738;
    /**
     * apply_configuration at 2131820749 comes eleven after amr_group_unsupported_present at
     * 2131820738, the widest step so far. The five amr_group fields above it sit at 2131820731,
     * 2131820733, 2131820735, 2131820737 and 2131820738.
     */
    public static final int apply_configuration = 2131820749;
    public static final int appointments = 2131820753;
    public static final int are_you_sure_you_want_to_delete_this_read = 2131820759;
    public static final int are_you_sure_you_want_to_proceed = 2131820763;
    public static final int ascending = 2131820765;
    /**
     * The seven asset_management_ fields form a run without gaps, 2131820767 to 2131820773. The
     * heading field comes last because h sorts after e.
     */
    public static final int asset_management_error_customer_name = 2131820767;
    public static final int asset_management_error_meter_comment = 2131820768;
    public static final int asset_management_error_meter_note = 2131820769;
    public static final int asset_management_error_meter_serial = 2131820770;
    public static final int asset_management_error_miu = 2131820771;
    public static final int asset_management_error_phone = 2131820772;
    public static final int asset_management_heading = 2131820773;
    /**
     * background_reading and its three variants run from 2131820781 to 2131820784 without a gap.
     * The next value, below_min, is 24 higher.
     */
    public static final int background_reading = 2131820781;
    public static final int background_reading_failed_for_meter = 2131820782;
    public static final int background_reading_frame_received_for_meter = 2131820783;
    public static final int background_reading_in_progress_for_meter = 2131820784;
    /**
     * below_min and below_min_float mirror the above_max pair at the top. They hold adjacent
     * values, 2131820808 and 2131820809, and are told apart only by the suffix.
     */
    public static final int below_min = 2131820808;
    public static final int below_min_float = 2131820809;
    /**
     * bookmark_added to bookmarked_meter fill 2131820816 to 2131820819. bookmark_meter
     * (2131820817) and bookmarked_meter (2131820819) differ by one letter in the name and by two
     * in value.
     */
    public static final int bookmark_added = 2131820816;
    public static final int bookmark_meter = 2131820817;
    public static final int bookmark_removed = 2131820818;
    public static final int bookmarked_meter = 2131820819;
    public static final int burst = 2131820826;
    public static final int cancel = 2131820834;
    public static final int cancel_meter_replacement = 2131820835;
    public static final int cancel_miu_configuration = 2131820837;
    public static final int cancel_miu_replacement = 2131820838;
    /**
     * cancelling comes after the cancel_ fields because the underscore sorts before l. Its value,
     * 2131820844, is six above cancel_miu_replacement at 2131820838.
     */
    public static final int cancelling = 2131820844;
    public static final int cannot_read_while_background_reading_is_running = 2131820850;
    public static final int cannot_read_while_drive_by_is_running = 2131820851;
    public static final int chamber = 2131820855;
    public static final int chamber_surround = 2131820856;
    public static final int changes_have_been_made = 2131820858;
    public static final int changes_will_be_lost = 2131820859;
    public static final int check_for_leaks = 2131820864;
    public static final int checksum = 2131820867;
    public static final int clear = 2131820869;
    public static final int close = 2131820874;
    /**
     * comment at 2131820903 follows close at 2131820874, a step of 29 with no field between them.
     */
    public static final int comment = 2131820903;
    public static final int conditional_survey_required = 2131820925;
    public static final int conditional_survey_title = 2131820926;
    public static final int confirm = 2131820931;
    public static final int confirm_discard_changes = 2131820934;
    public static final int connection_category = 2131820946;
    public static final int connection_ref = 2131820947;
    public static final int consumption_decimal_format = 2131820949;
    public static final int continue_button = 2131820951;
    /**
     * correctedMiu sorts ahead of corrected_index because uppercase M (code 77) precedes the
     * underscore (code 95). The listing uses raw character order rather than a case-blind one, and
     * the values 2131820955 and 2131820956 agree with it.
     */
    public static final int correctedMiu = 2131820955;
    public static final int corrected_index = 2131820956;
    public static final int corrected_index_required = 2131820957;
    public static final int corrected_meter_serial = 2131820958;
    public static final int corrected_sequence = 2131820959;
    public static final int critical_alarm = 2131820963;
    public static final int customer_name = 2131820964;
    public static final int customer_signature = 2131820965;
    public static final int date_time_comination_error = 2131820971;
    public static final int days = 2131820972;
    public static final int delete = 2131820976;
    public static final int descending = 2131820982;
    public static final int details = 2131820984;
    public static final int discard = 2131820994;
    public static final int dismiss = 2131820997;
    public static final int dma = 2131821000;
    public static final int dont_reset_history = 2131821005;
    public static final int drive_by = 2131821016;
    public static final int driver_package_was_not_found = 2131821020;
    public static final int due_date = 2131821025;
    public static final int edit_safeguard_notice = 2131821026;
    public static final int electricity = 2131821029;
    public static final int encryption_key_dialog_message = 2131821036;
    public static final int encryption_key_dialog_title = 2131821037;
    public static final int enter_password = 2131821046;
    public static final int entering_safeguard_zone = 2131821050;
    /**
     * The error_ fields run from 2131821054 to 2131821079 with several skipped numbers. For
     * example, no field holds 2131821057, which falls between error_config and error_details.
     */
    public static final int error_answer_is_mandatory = 2131821054;
    public static final int error_authenticating = 2131821055;
    public static final int error_config = 2131821056;
    public static final int error_details = 2131821058;
    public static final int error_init_rdc_act = 2131821061;
    public static final int error_launching_nfc_generic = 2131821068;
    public static final int error_launching_rfct_generic = 2131821069;
    public static final int error_launching_x_ensure_installation_and_permissions = 2131821070;
    public static final int error_must_have_changed_meter_serial = 2131821073;
    public static final int error_must_have_valid_meter_serial = 2131821076;
    public static final int error_opening_bluetooth = 2131821078;
    public static final int error_reading = 2131821079;
    public static final int excluded_from_driveby = 2131821088;
    public static final int expand_photo = 2131821092;
    public static final int expired = 2131821094;
    public static final int external = 2131821096;
    public static final int eyeball_meter = 2131821097;
    public static final int fao = 2131821106;
    public static final int fdrchart_label_full = 2131821108;
    /**
     * The fifteen filter_ fields run without gaps from 2131821109 to 2131821123. finish through
     * flow continue that run to 2131821127, and flow_rate_decimal_format then steps to 2131821129.
     */
    public static final int filter_adhoc_meter = 2131821109;
    public static final int filter_domestic = 2131821110;
    public static final int filter_existing_meter = 2131821111;
    public static final int filter_high_flow = 2131821112;
    public static final int filter_low_flow = 2131821113;
    public static final int filter_no_photos = 2131821114;
    public static final int filter_non_domestic = 2131821115;
    public static final int filter_normal_flow = 2131821116;
    public static final int filter_replaced_meter = 2131821117;
    public static final int filter_route_name = 2131821118;
    public static final int filter_schedule_purpose = 2131821119;
    public static final int filter_skip = 2131821120;
    public static final int filter_skip_retain = 2131821121;
    public static final int filter_very_high_flow = 2131821122;
    public static final int filter_very_low_flow = 2131821123;
    public static final int finish = 2131821124;
    public static final int first_register = 2131821125;
    public static final int flag_reseq_required = 2131821126;
    public static final int flow = 2131821127;
    public static final int flow_rate_decimal_format = 2131821129;
    public static final int format_incorrect = 2131821131;
    public static final int found_x_out_of_y_meters = 2131821132;
    public static final int from_date = 2131821133;
    public static final int gas = 2131821135;
    public static final int generic_reload_proposal = 2131821137;
    public static final int geosequence = 2131821138;
    public static final int go_back = 2131821141;
    public static final int go_next_plain = 2131821142;
    public static final int gps = 2131821147;
    public static final int gps_low_accuracy_warning = 2131821151;
    public static final int gps_no_filter = 2131821152;
    public static final int gps_yes_filter = 2131821155;
    /**
     * greater_register_max and the four group_ fields fill 2131821158 to 2131821162, and heat
     * continues straight on at 2131821163.
     */
    public static final int greater_register_max = 2131821158;
    public static final int group_read_already_in_progress = 2131821159;
    public static final int group_skip_dialog_summary = 2131821160;
    public static final int group_skip_dialog_title = 2131821161;
    public static final int group_skip_for_meter = 2131821162;
    public static final int heat = 2131821163;
    /**
     * high_check_failed_amber and high_check_failed_red are adjacent, at 2131821165 and
     * 2131821166. The low_check_failed_ pair further down likewise sits at 2131821327 and
     * 2131821328.
     */
    public static final int high_check_failed_amber = 2131821165;
    public static final int high_check_failed_red = 2131821166;
    /**
     * The four historical_reads_ fields occupy 2131821168 to 2131821171 in name order:
     * consumption, daily, index, reader.
     */
    public static final int historical_reads_consumption_title = 2131821168;
    public static final int historical_reads_daily_consumption_title = 2131821169;
    public static final int historical_reads_index_title = 2131821170;
    public static final int historical_reads_reader_title = 2131821171;
    public static final int incorrect_password = 2131821176;
    public static final int index = 2131821178;
    public static final int index_validation_workflow_completed = 2131821184;
    public static final int index_with_skip_code = 2131821185;
    public static final int index_with_units = 2131821186;
    public static final int info = 2131821187;
    public static final int info_seal = 2131821188;
    public static final int input_cant_be_used = 2131821191;
    public static final int internal = 2131821198;
    public static final int invalid_iso_cyble = 2131821201;
    public static final int invalid_json_request = 2131821202;
    public static final int invalid_parameters = 2131821205;
    public static final int itron_error_command_cancelled = 2131821210;
    /**
     * keep jumps from 2131821210 to 2131821271, a gap of 61. Stepping through values by one from
     * itron_error_command_cancelled reaches no field here for sixty steps, so the values cannot be
     * treated as a dense index over these fields.
     */
    public static final int keep = 2131821271;
    public static final int leak = 2131821281;
    public static final int leakschart_label = 2131821285;
    public static final int leave = 2131821286;
    public static final int loading = 2131821300;
    public static final int loading_photo_metadata = 2131821304;
    public static final int loading_timeout = 2131821305;
    public static final int locate_meter = 2131821306;
    public static final int locate_meter_info_text = 2131821307;
    public static final int locate_meter_info_text_2 = 2131821308;
    public static final int location_code = 2131821311;
    public static final int location_photo_grid_info_text = 2131821313;
    public static final int location_photo_grid_info_text_2 = 2131821314;
    public static final int location_photos = 2131821315;
    public static final int low_check_failed_ember = 2131821327;
    public static final int low_check_failed_red = 2131821328;
    /**
     * magnetic_tamper at 2131821419 follows low_check_failed_red at 2131821328, a gap of 91 and
     * the widest between any two neighbours in this table. It is also a different value from
     * alarm_name_magnetictamperalarm and tamper.
     */
    public static final int magnetic_tamper = 2131821419;
    public static final int manual_replacement = 2131821422;
    public static final int map_details = 2131821424;
    public static final int map_settings = 2131821425;
    public static final int map_type = 2131821426;
    public static final int max_reads_attempted = 2131821458;
    public static final int max_reads_message = 2131821459;
    public static final int menu_item_no_effect = 2131821461;
    public static final int message_from_network = 2131821463;
    public static final int meter_comment = 2131821467;
    public static final int meter_expired_message = 2131821470;
    public static final int meter_gps = 2131821471;
    public static final int meter_group = 2131821472;
    public static final int meter_location = 2131821475;
    public static final int meter_location_type = 2131821476;
    public static final int meter_note1 = 2131821477;
    public static final int meter_photo = 2131821480;
    public static final int meter_pipe_type = 2131821481;
    public static final int meter_requires_comment = 2131821482;
    public static final int meter_serial = 2131821483;
    public static final int meter_tags = 2131821486;
    public static final int meter_type = 2131821488;
    public static final int meter_waste_water_scheme = 2131821489;
    public static final int meter_what3words = 2131821490;
    /**
     * metermiu_note1 to metermiu_note4 come after meter_what3words because the underscore sorts
     * before m. They fill 2131821492 to 2131821495 and are separate from meter_note1 at
     * 2131821477.
     */
    public static final int metermiu_note1 = 2131821492;
    public static final int metermiu_note2 = 2131821493;
    public static final int metermiu_note3 = 2131821494;
    public static final int metermiu_note4 = 2131821495;
    public static final int meters_did_not_respond = 2131821497;
    public static final int missing_encryption_key = 2131821504;
    public static final int missing_mandatory_index = 2131821505;
    public static final int missing_optional_index = 2131821507;
    public static final int missing_required_photos = 2131821508;
    public static final int missing_transponder = 2131821509;
    /**
     * miu through module_did_not_respond span 2131821510 to 2131821517. The only skipped number is
     * 2131821512, between miu_installation_date and miu_serial.
     */
    public static final int miu = 2131821510;
    public static final int miu_installation_date = 2131821511;
    public static final int miu_serial = 2131821513;
    public static final int miu_type = 2131821514;
    public static final int miu_type_not_authorized = 2131821515;
    public static final int modify = 2131821516;
    public static final int module_did_not_respond = 2131821517;
    /**
     * name at 2131821587 comes 70 after module_did_not_respond, the second widest gap in the
     * table.
     */
    public static final int name = 2131821587;
    public static final int negative_flow = 2131821599;
    public static final int network_surveys = 2131821601;
    public static final int new_meters = 2131821618;
    public static final int new_route_available_on_the_server = 2131821619;
    /**
     * no sits at 2131821625 and yes, the last field, at 2131822328. Their placement is fixed by
     * the names alone.
     */
    public static final int no = 2131821625;
    public static final int no_alarm = 2131821626;
    public static final int no_bluetooth_receiver_available = 2131821628;
    public static final int no_location_photos = 2131821639;
    public static final int no_meter_found = 2131821640;
    public static final int no_read_codes_found = 2131821652;
    public static final int no_usage = 2131821661;
    public static final int not_enough_decimals = 2131821667;
    public static final int not_enough_dials = 2131821668;
    public static final int not_valid_number = 2131821672;
    public static final int notes = 2131821673;
    public static final int occupier_status = 2131821702;
    public static final int ok = 2131821711;
    public static final int open_meter_location_in_google_map = 2131821715;
    public static final int optional_surveys = 2131821718;
    public static final int or = 2131821719;
    public static final int other_alarms = 2131821722;
    public static final int owner = 2131821724;
    public static final int password = 2131821728;
    public static final int phonenumber = 2131821736;
    /**
     * The photo_ and photos_ fields run from 2131821737 to 2131821746, with single gaps at
     * 2131821741 and 2131821744. photo_ comes before photos_ because the underscore sorts before
     * s.
     */
    public static final int photo_category = 2131821737;
    public static final int photo_category_required = 2131821738;
    public static final int photo_comment = 2131821739;
    public static final int photo_date = 2131821740;
    public static final int photo_details = 2131821742;
    public static final int photo_is_required = 2131821743;
    public static final int photos_on_device = 2131821745;
    public static final int photos_on_web = 2131821746;
    public static final int pinch_to_zoom = 2131821747;
    public static final int postcode = 2131821759;
    public static final int pre_configured_meter = 2131821760;
    public static final int previous_plain = 2131821767;
    public static final int priority = 2131821768;
    public static final int private_account_data = 2131821770;
    public static final int privateorunknown_location = 2131821771;
    public static final int profile = 2131821773;
    /**
     * propertyRef (2131821775) and property_ref (2131821776) are separate fields. Java names are
     * case-sensitive and the underscore is part of the name, so each spelling yields its own
     * value. property_type follows at 2131821778.
     */
    public static final int propertyRef = 2131821775;
    public static final int property_ref = 2131821776;
    public static final int property_type = 2131821778;
    /**
     * The provision_ fields span 2131821791 to 2131821802, with one hole at 2131821795 between
     * provision_header_failed and provision_header_no_profile. proximity, proximity_spiral and
     * public_location then continue the run to 2131821805.
     */
    public static final int provision_body_required = 2131821791;
    public static final int provision_body_required_meter_update = 2131821792;
    public static final int provision_failed = 2131821793;
    public static final int provision_header_failed = 2131821794;
    public static final int provision_header_no_profile = 2131821796;
    public static final int provision_header_pre_configured = 2131821797;
    public static final int provision_header_required = 2131821798;
    public static final int provision_header_success = 2131821799;
    public static final int provision_pre_configured_not_required = 2131821800;
    public static final int provision_success = 2131821801;
    public static final int provision_success_no_profile = 2131821802;
    public static final int proximity = 2131821803;
    public static final int proximity_spiral = 2131821804;
    public static final int public_location = 2131821805;
    public static final int purpose = 2131821807;
    public static final int rdc_take_another_photo = 2131821815;
    public static final int rdc_take_photo = 2131821816;
    /**
     * The read_ fields sort ahead of reader_comment and reading_in_progress because the underscore
     * precedes both e and i. The values rise accordingly, from 2131821821 to 2131821838.
     */
    public static final int read = 2131821821;
    public static final int read_codes = 2131821824;
    public static final int read_consumption_daily = 2131821825;
    public static final int read_consumption_total = 2131821826;
    public static final int read_history = 2131821828;
    public static final int read_method = 2131821829;
    public static final int reader_comment = 2131821834;
    public static final int reading_in_progress = 2131821838;
    public static final int reason_for_replacement = 2131821847;
    public static final int reason_read_requires_comment = 2131821850;
    public static final int reason_register_requires_comment = 2131821852;
    public static final int recent = 2131821860;
    public static final int reconfigure = 2131821861;
    public static final int reconfiguring = 2131821862;
    /**
     * ref and reference are adjacent, at 2131821867 and 2131821868, and both are distinct from
     * property_ref and request_reference.
     */
    public static final int ref = 2131821867;
    public static final int reference = 2131821868;
    public static final int register_comment_skip_code = 2131821873;
    public static final int register_error_missing_optional = 2131821879;
    public static final int register_error_too_many_dials = 2131821884;
    public static final int reload_route = 2131821886;
    public static final int remove_bookmark = 2131821893;
    public static final int replace_meter = 2131821895;
    public static final int replace_miu = 2131821897;
    public static final int replacement_meter_brand = 2131821901;
    public static final int replacement_meter_format = 2131821902;
    public static final int replacement_meter_model = 2131821904;
    public static final int replacement_meter_size = 2131821905;
    public static final int request_comment = 2131821907;
    public static final int request_reference = 2131821908;
    public static final int required_checkbox = 2131821910;
    public static final int required_field = 2131821911;
    public static final int required_surveys = 2131821913;
    public static final int reset_alarms = 2131821916;
    public static final int reset_history = 2131821917;
    /**
     * The eleven rfct_ fields run from 2131821923 to 2131821934. The only skipped number is
     * 2131821932, just before rfct_service_bind_failed.
     */
    public static final int rfct_configuration_not_supported = 2131821923;
    public static final int rfct_driver_not_compatible = 2131821924;
    public static final int rfct_init_keys_parse_failed = 2131821925;
    public static final int rfct_invalid_miu_date_time = 2131821926;
    public static final int rfct_invalid_response = 2131821927;
    public static final int rfct_launch_build_failed = 2131821928;
    public static final int rfct_license_invalid = 2131821929;
    public static final int rfct_license_update_error = 2131821930;
    public static final int rfct_no_response = 2131821931;
    public static final int rfct_service_bind_failed = 2131821933;
    public static final int rfct_transfer_keys_failed = 2131821934;
    public static final int rollover_detected = 2131821936;
    public static final int route_was_updated = 2131821947;
    public static final int safeguard_notice = 2131821949;
    /**
     * save sits at 2131821952, and no field holds 2131821953. The seven save_ fields after it fill
     * 2131821954 to 2131821960 without a gap.
     */
    public static final int save = 2131821952;
    public static final int save_photo_to_start_replacement = 2131821954;
    public static final int save_read = 2131821955;
    public static final int save_read_and_photo_to_start_replacement = 2131821956;
    public static final int save_read_to_start_replacement = 2131821957;
    public static final int save_revisit = 2131821958;
    public static final int save_without_configuration = 2131821959;
    public static final int save_without_configuration_description = 2131821960;
    /**
     * schedule_name sorts before scheduled_route_purpose because the underscore precedes d. The
     * three search_field_ fields then fill 2131821965 to 2131821967.
     */
    public static final int schedule_name = 2131821963;
    public static final int scheduled_route_purpose = 2131821964;
    public static final int search_field_account = 2131821965;
    public static final int search_field_meter = 2131821966;
    public static final int search_field_schedule = 2131821967;
    public static final int search_read_codes = 2131821970;
    public static final int search_terms = 2131821971;
    public static final int secondary_comment = 2131821975;
    public static final int secure_info = 2131821977;
    /**
     * The five selected_code_ fields and selection_required fill 2131821985 to 2131821990.
     * selected sorts before selection because e (code 101) precedes i (code 105).
     */
    public static final int selected_code_missing_child = 2131821985;
    public static final int selected_code_missing_parent = 2131821986;
    public static final int selected_code_missing_photo = 2131821987;
    public static final int selected_code_missing_skip = 2131821988;
    public static final int selected_code_requires_comment = 2131821989;
    public static final int selection_required = 2131821990;
    public static final int sequence = 2131822000;
    public static final int serial = 2131822001;
    public static final int set_safeguard_notice = 2131822006;
    public static final int set_special_instruction = 2131822007;
    /**
     * shown_on_map at 2131822071 comes 64 after set_special_instruction at 2131822007, the third
     * widest gap.
     */
    public static final int shown_on_map = 2131822071;
    /**
     * The seven signature_ fields and the four skip fields after them form one run, from
     * 2131822076 to 2131822086. skips_require_skip_code then steps to 2131822094.
     */
    public static final int signature_field_required = 2131822076;
    public static final int signature_not_saved = 2131822077;
    public static final int signature_pad_unconfirmed = 2131822078;
    public static final int signature_pad_unlocked = 2131822079;
    public static final int signature_required = 2131822080;
    public static final int signature_too_small = 2131822081;
    public static final int signature_unconfirmed = 2131822082;
    public static final int skip = 2131822083;
    public static final int skip_all = 2131822084;
    public static final int skip_code = 2131822085;
    public static final int skip_current_meter = 2131822086;
    public static final int skips_require_skip_code = 2131822094;
    public static final int sort_by = 2131822102;
    public static final int special = 2131822103;
    public static final int special_intruction = 2131822104;
    public static final int stay = 2131822119;
    public static final int success_config = 2131822129;
    public static final int successful_read = 2131822131;
    public static final int suppress_billing = 2131822133;
    public static final int sure_want_to_exit = 2131822134;
    public static final int survey_required = 2131822136;
    public static final int survey_skip = 2131822138;
    public static final int switch_route = 2131822140;
    public static final int take_survey = 2131822146;
    public static final int tamper = 2131822147;
    public static final int tamper_index = 2131822148;
    /**
     * text_search and its three variants fill 2131822158 to 2131822161. The bare name sorts first
     * as a prefix of the others.
     */
    public static final int text_search = 2131822158;
    public static final int text_search_contains = 2131822159;
    public static final int text_search_equal = 2131822160;
    public static final int text_search_starts_with = 2131822161;
    public static final int this_meter_requires_survey = 2131822163;
    /**
     * The title_ fields are spread out rather than consecutive: 2131822165, 2131822176,
     * 2131822178, 2131822183, 2131822188 and 2131822194.
     */
    public static final int title_activity_adhoc = 2131822165;
    public static final int title_activity_replace_meter = 2131822176;
    public static final int title_activity_review_photo = 2131822178;
    public static final int title_activity_tamper_reset = 2131822183;
    public static final int title_meter_detail = 2131822188;
    public static final int title_transponder_list = 2131822194;
    public static final int too_many_decimals = 2131822201;
    public static final int total = 2131822204;
    /**
     * unable_to_verify at 2131822251 follows total at 2131822204, a gap of 47.
     */
    public static final int unable_to_verify = 2131822251;
    /**
     * unknown (2131822255) and unknown_titlecase (2131822258) are distinct values three apart. No
     * field in this class holds either of the two numbers between them.
     */
    public static final int unknown = 2131822255;
    public static final int unknown_titlecase = 2131822258;
    public static final int unlock = 2131822259;
    public static final int unread = 2131822261;
    /**
     * The five value_ fields fill 2131822286 to 2131822290 without a gap.
     */
    public static final int value_does_not_match_expected_pattern = 2131822286;
    public static final int value_greater_max = 2131822287;
    public static final int value_less_than_min = 2131822288;
    public static final int value_mismatch = 2131822289;
    public static final int value_required = 2131822290;
    public static final int view_all_photos = 2131822295;
    public static final int walk_by = 2131822301;
    /**
     * warning through wireless fill 2131822303 to 2131822308. wireless_protocol then skips
     * 2131822309 to sit at 2131822310, with wireless_replacement right after.
     */
    public static final int warning = 2131822303;
    public static final int warning_miu_and_serial_number_are_identical = 2131822304;
    public static final int water = 2131822305;
    public static final int water_contact_name = 2131822306;
    public static final int water_contact_phone = 2131822307;
    public static final int wireless = 2131822308;
    public static final int wireless_protocol = 2131822310;
    public static final int wireless_replacement = 2131822311;
    public static final int year = 2131822327;
    /**
     * Largest value in the table. It lies 2147483647 - 2131822328 = 15661319 below
     * Integer.MAX_VALUE, so int arithmetic that adds more than that to any of these fields
     * overflows to a negative number.
     */
    public static final int yes = 2131822328;
}
