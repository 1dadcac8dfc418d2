/*
 * Holds int constants in groups that share a name prefix. Being static final, their values are
 * compiled into any class that reads them, so changing one means rebuilding those classes. The
 * class has no instance members and, being abstract, cannot be instantiated directly.
 */
package app.db;

public abstract class ResourceIds
{
	public static final int itron_rf_optionboard = 2131821266;
	/**
	 * The three constants named by frequency hold consecutive values that rise with the frequency.
	 */
	public static final int cyble_5_434Mhz = 2131820966;
	public static final int cyble_5_868Mhz = 2131820967;
	public static final int cyble_5_920Mhz = 2131820968;
	public static final int wmbus = 2131822312;

	public static final int undefined = 2131822252;
	public static final int unknown = 2131822255;
	public static final int minutes_and_seconds = 2131821501;
	
	/**
	 * The twelve protocol_ constants take each value from 2131821779 to 2131821790 exactly once,
	 * but not in declaration order: the second declared is the lowest and the eleventh is the
	 * highest.
	 */
	public static final int protocol_none_eyeball = 2131821784;
	public static final int protocol_arad = 2131821779;
	public static final int protocol_bridetra = 2131821780;
	public static final int protocol_norrivia = 2131821781;
	public static final int protocol_imr = 2131821783;
	public static final int protocol_homerider = 2131821782;
	public static final int protocol_norvovia_scout = 2131821787;
	public static final int protocol_radian = 2131821786;
	public static final int protocol_wmbus_434 = 2131821788;
	public static final int protocol_wmbus_868 = 2131821789;
	public static final int protocol_wmbus_920 = 2131821790;
	public static final int protocol_other = 2131821785;

	/**
	 * Names run alphabetically but values do not. bridetra_oms is declared before bridetra yet holds the
	 * larger value, and the same swap occurs for mbt1blue/intelis and pulse_enhanced/pulse. Sort
	 * by value, not position, when order matters.
	 */
	public static final int collection_method_anyquest = 2131820879;
	/**
	 * The first and last declared constants of this group hold its lowest and highest values, so a
	 * range between them covers every constant in the group, though one value inside that range
	 * belongs to none of them.
	 */
	public static final int collection_method_anyquest_basic = 2131820880;
	public static final int collection_method_arad = 2131820881;
	public static final int collection_method_birdzg3 = 2131820882;
	public static final int collection_method_cyble = 2131820883;
	public static final int collection_method_derived = 2131820884;
	public static final int collection_method_bridetra_oms = 2131820886;
	public static final int collection_method_bridetra = 2131820885;
	public static final int collection_method_everbluenhanced = 2131820887;
	public static final int collection_method_eyeball = 2131820888;
	public static final int collection_method_fixed_network = 2131820890;
	public static final int collection_method_gsm = 2131820891;
	public static final int collection_method_homerider = 2131820892;
	public static final int collection_method_imr = 2131820893;
	public static final int collection_method_mbt1blue = 2131820895;
	public static final int collection_method_intelis = 2131820894;
	public static final int collection_method_pulse_enhanced = 2131820897;
	public static final int collection_method_pulse = 2131820896;
	public static final int collection_method_scout = 2131820898;
	public static final int collection_method_sensusrf = 2131820899;
	public static final int collection_method_ultramaxx = 2131820900;
	public static final int collection_method_versaprobe = 2131820901;
	public static final int collection_method_waveflow = 2131820902;

	/**
	 * The four lpwan_ constants hold consecutive values in declaration order.
	 */
	public static final int lpwan_fixed_network = 2131821330;
	public static final int lpwan_lora = 2131821331;
	public static final int lpwan_mobile = 2131821332;
	public static final int lpwan_sigfox = 2131821333;

	/**
	 * Transponder type values are not in declaration order: the first declared is above the next
	 * three, and two values between the lowest and the highest belong to no constant.
	 */
	public static final int transponder_type_norrivia = 2131822218;
	public static final int transponder_type_birdz_btz = 2131822215;
	public static final int transponder_type_bridetra = 2131822216;
	public static final int transponder_type_bridetra_rdc_motion = 2131822217;
	public static final int transponder_type_homerider = 2131822220;
	public static final int transponder_type_imr = 2131822221;
	public static final int transponder_type_itron = 2131822222;
	public static final int transponder_type_itron_master5_434 = 2131822223;
	public static final int transponder_type_itron_master5_868 = 2131822224;
	public static final int transponder_type_itron_master5_920 = 2131822225;
	public static final int transponder_type_mbwblue434 = 2131822226;
	public static final int transponder_type_mbwblue868 = 2131822227;
	public static final int transponder_type_norvovia = 2131822229;
	public static final int transponder_type_norvovia_v2 = 2131822230;
	
	/**
	 * These two are declared in descending value order.
	 */
	public static final int intelis_v2 = 2131821197;
	public static final int intelis_nbiot = 2131821196;
	
}
