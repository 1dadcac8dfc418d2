/*
 * Holds named int constants and nothing else, with no methods and no state, so callers only read
 * values. Being static final ints set from literals, they are compile-time constants that javac
 * copies into each class that uses them, so a changed value reaches a caller only after that
 * caller is recompiled. Declaring the class abstract stops it from being created with new.
 */
package ui.icons;

public abstract class DrawableIds {
	/**
	 * Values below rise in step with their order of declaration, except for the two right after
	 * this pair; no two constants share a value, so they can serve as distinct case labels in one
	 * switch.
	 */
	public static final int alarm = 2131230839;
	public static final int alarm_clock = 2131230840;

	/**
	 * These two sit out of value order, since 2131231158 and 2131231200 fall between meter_photo
	 * and photo_active_highlight, so source position is no guide for finding or sorting a value.
	 */
	public static final int garsarel_non_domestic = 2131231158;
	public static final int new_meter_miu = 2131231200;
	public static final int barcode = 2131230850;
	public static final int bookmarked = 2131230852;
	public static final int camera_filled = 2131230872;
	public static final int comment_vector = 2131230878;
	public static final int crosshair = 2131230898;
	public static final int dark_pin_spider = 2131230899;
	/**
	 * The drive_by_ values are not contiguous, for example 2131230910, 2131230911 and then
	 * 2131230913, so no constant can be computed from another by adding an offset; refer to each
	 * one by name.
	 */
	public static final int drive_by_alarm = 2131230910;
	public static final int drive_by_appointment = 2131230911;
	public static final int drive_by_camera = 2131230913;
	public static final int drive_by_cyble_4iot = 2131230915;
	public static final int drive_by_cyble_5 = 2131230916;
	public static final int drive_by_cyble_pulse_enhanced = 2131230917;
	public static final int drive_by_cyble_pulse_rf = 2131230918;
	public static final int drive_by_norrivia_mbt1_blue = 2131230920;
	public static final int drive_by_norrivia_waveflow = 2131230921;
	public static final int drive_by_failed = 2131230922;
	public static final int drive_by_fixed = 2131230923;
	public static final int drive_by_gms_logger = 2131230924;
	public static final int drive_by_intelis = 2131230926;
	public static final int drive_by_read_encrypted = 2131230929;
	public static final int drive_by_retry_required = 2131230930;
	public static final int drive_by_rf_option_board = 2131230931;
	public static final int drive_by_ring = 2131230932;
	public static final int drive_by_norvovia_rf = 2131230933;
	public static final int drive_by_norvovia_scout = 2131230934;
	public static final int drive_by_skip = 2131230935;
	public static final int drive_by_survey = 2131230937;
	public static final int drive_by_triangle = 2131230938;
	public static final int drive_by_wireless_mbus = 2131230939;
	/**
	 * Among the filter_ names only photo and proximity have both a filter_no_ and a filter_yes_
	 * constant; every other filter_ name exists in one form only.
	 */
	public static final int filter_detection_alarm = 2131230947;
	public static final int filter_no_photo = 2131230948;
	public static final int filter_no_proximity = 2131230949;
	public static final int filter_safeguard_notice_on = 2131230950;
	public static final int filter_save = 2131230951;
	public static final int filter_yes_adhoc = 2131230952;
	public static final int filter_yes_appointment = 2131230953;
	public static final int filter_yes_bookmark = 2131230954;
	public static final int filter_yes_comment = 2131230955;
	public static final int filter_yes_domestic = 2131230957;
	public static final int filter_yes_excluded_from_driveby = 2131230958;
	public static final int filter_yes_eyeball = 2131230959;
	public static final int filter_yes_nondomestic = 2131230961;
	public static final int filter_yes_photo = 2131230962;
	public static final int filter_yes_private_account_data = 2131230963;
	public static final int filter_yes_private_location = 2131230964;
	public static final int filter_yes_proximity = 2131230965;
	public static final int filter_yes_public_location = 2131230966;
	public static final int filter_yes_replacement_meter = 2131230968;
	public static final int filter_yes_special_instruction = 2131230970;
	public static final int filter_yes_wireless = 2131230971;
	public static final int flow_status_amber = 2131230972;
	public static final int green_circle_check = 2131230981;
	public static final int green_circle_check_outlined = 2131230982;
	/**
	 * The high_ group has amber and red for both the plain and the cons names, while the low_
	 * group below has no low_cons_amber, so any lookup that pairs levels with colours has to allow
	 * for that gap.
	 */
	public static final int high_amber = 2131230984;
	public static final int high_cons_amber = 2131230985;
	public static final int high_cons_red = 2131230986;
	public static final int high_red = 2131230987;
	public static final int home_driveby = 2131230989;
	public static final int ic_camera = 2131231011;
	public static final int ic_check_white_24dp = 2131231013;
	public static final int ic_close = 2131231021;
	public static final int ic_external = 2131231027;
	public static final int ic_gps_icon = 2131231029;
	public static final int ic_internal = 2131231030;
	public static final int ic_pause = 2131231040;
	public static final int ic_pin = 2131231041;
	public static final int ic_pin_highlighted = 2131231042;
	public static final int ic_play = 2131231045;
	public static final int ic_priority_service = 2131231046;
	public static final int ic_safeguard_notice = 2131231047;
	public static final int ic_special_instruction = 2131231052;
	public static final int image_failed = 2131231059;
	public static final int image_loading = 2131231060;
	public static final int image_select = 2131231062;
	public static final int info_location_icon = 2131231063;
	public static final int info_meter_icon = 2131231064;
	public static final int info_person_icon = 2131231065;
	public static final int info_private_account_data_icon = 2131231066;
	public static final int info_tag_icon = 2131231067;
	public static final int list_divider = 2131231071;
	public static final int low_amber = 2131231101;
	public static final int low_cons_red = 2131231103;
	public static final int low_red = 2131231104;
	public static final int map_compas_icon = 2131231116;
	public static final int message_icon_details = 2131231150;
	public static final int meter_comment = 2131231151;
	public static final int meter_gps_select = 2131231152;
	public static final int meter_icon_details = 2131231153;
	public static final int meter_photo = 2131231155;
	public static final int photo_active_highlight = 2131231218;
	public static final int photo_loading = 2131231220;
	public static final int plus_outline = 2131231222;
	/**
	 * The read_ states are alarm, encrypted, read, skip and unread; no constant here takes
	 * 2131231232 to 2131231234, so unread does not follow skip by one.
	 */
	public static final int read_alarm = 2131231228;
	public static final int read_encrypted = 2131231229;
	public static final int read_read = 2131231230;
	public static final int read_skip = 2131231231;
	public static final int read_unread = 2131231235;
	public static final int red_circle_x = 2131231237;
	public static final int schedule_icon_details = 2131231241;
	public static final int skip_retain = 2131231246;
	public static final int survey_icon = 2131231275;
	/**
	 * The three tem_special_ colour variants, green, red and yellow, sit at the consecutive values
	 * 2131231294 to 2131231296.
	 */
	public static final int tem_alert = 2131231285;
	public static final int tem_date = 2131231288;
	public static final int tem_eyeball = 2131231289;
	public static final int tem_photo = 2131231292;
	public static final int tem_photo_none = 2131231293;
	public static final int tem_special_green = 2131231294;
	public static final int tem_special_red = 2131231295;
	public static final int tem_special_yellow = 2131231296;
	public static final int tem_wireless = 2131231297;
	/**
	 * torch_off has its own constant, so use it by name rather than as torch plus one, since other
	 * related pairs here, such as read_skip and read_unread, are not adjacent.
	 */
	public static final int torch = 2131231308;
	public static final int torch_off = 2131231309;
	public static final int touchpad_icon = 2131231310;
	public static final int user_icon_details = 2131231314;
	
	/**
	 * The wireless_ values run from 2131231316 to 2131231322 with 2131231317 absent, so the group
	 * cannot be walked as a range starting from wireless_generic.
	 */
	public static final int wireless_generic = 2131231316;
	public static final int wireless_generic_data_received = 2131231318;
	public static final int wireless_generic_deep_red = 2131231319;
	public static final int wireless_generic_progress = 2131231320;
	public static final int wireless_generic_red = 2131231321;
	public static final int wireless_partial_read = 2131231322;
}
