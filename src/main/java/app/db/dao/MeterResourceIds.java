/*
 * Holds named int constants whose names cover transponder types, collection methods, protocols,
 * network kinds and a few general words. The class is abstract and has no abstract members, so it
 * is never instantiated directly and serves only as a holder of static final fields read by name;
 * the order of declaration carries no meaning.
 */
package app.db.dao;

public abstract class MeterResourceIds {
    /**
     * Each value is a compile-time constant, so javac copies it into every class that reads it;
     * changing one means recompiling those callers as well.
     */
    public static final int transponder_type_norrivia=2131822350;

    public static final int transponder_type_itron=2131822354;

    public static final int transponder_type_itron_master5_868=2131822357;

    public static final int intelis_v2=2131821257;

    public static final int itron_rf_optionboard=2131821332;

    public static final int collection_method_eyeball=2131820894;

    public static final int collection_method_bridetra=2131820891;

    public static final int cyble_5_868Mhz=2131820984;

    public static final int transponder_type_itron_master5_920=2131822358;

    public static final int protocol_other=2131821910;

    public static final int collection_method_sensusrf=2131820905;

    public static final int transponder_type_itron_master5_434=2131822356;

    /**
     * This sits beside the meter names even though TimeUnitIds holds separate minutes and seconds
     * constants with values of their own.
     */
    public static final int minutes_and_seconds=2131821583;

    public static final int transponder_type_mbwblue434=2131822359;

    public static final int transponder_type_mbwblue868=2131822360;

    public static final int intelis_nbiot=2131821256;

    public static final int wmbus=2131822460;

    public static final int collection_method_derived=2131820890;

    public static final int collection_method_intelis=2131820900;

    public static final int collection_method_ultramaxx=2131820906;

    public static final int lpwan_mobile=2131821412;

    public static final int collection_method_waveflow=2131820908;

    public static final int cyble_5_434Mhz=2131820983;

    public static final int cyble_5_920Mhz=2131820985;

    public static final int lpwan_lora=2131821411;

    public static final int collection_method_imr=2131820899;

    public static final int collection_method_pulse=2131820902;

    /**
     * undefined and unknown have different values, so a comparison against one never matches the
     * other.
     */
    public static final int undefined=2131822389;

    public static final int protocol_norvovia_scout=2131821912;

    /**
     * The three protocol_wmbus constants differ only by the numeric suffix of their names and each
     * has its own value; wmbus itself is a further, distinct constant.
     */
    public static final int protocol_wmbus_920=2131821915;

    public static final int protocol_wmbus_868=2131821914;

    public static final int protocol_wmbus_434=2131821913;

    public static final int collection_method_everbluenhanced=2131820893;

    public static final int collection_method_fixed_network=2131820896;

    /**
     * The basic and plain anyquest constants are separate values, as are the enhanced and plain
     * pulse ones, so a variant never compares equal to its plain form.
     */
    public static final int collection_method_anyquest_basic=2131820886;

    public static final int collection_method_anyquest=2131820885;

    public static final int transponder_type_imr=2131822353;

    public static final int collection_method_scout=2131820904;

    public static final int collection_method_cyble=2131820889;

    public static final int collection_method_bridetra_oms=2131820892;

    public static final int collection_method_homerider=2131820898;

    public static final int collection_method_versaprobe=2131820907;

    public static final int collection_method_gsm=2131820897;

    public static final int protocol_norrivia=2131821906;

    public static final int protocol_bridetra=2131821905;

    public static final int protocol_arad=2131821904;

    public static final int protocol_homerider=2131821907;

    public static final int protocol_imr=2131821908;

    public static final int protocol_radian=2131821911;

    public static final int protocol_none_eyeball=2131821909;

    public static final int collection_method_pulse_enhanced=2131820903;

    public static final int transponder_type_homerider=2131822352;

    public static final int collection_method_mbt1blue=2131820901;

    public static final int transponder_type_norvovia_v2=2131822363;

    public static final int unknown=2131822393;

    public static final int collection_method_birdzg3=2131820888;

    public static final int collection_method_arad=2131820887;

    public static final int lpwan_sigfox=2131821413;

    public static final int transponder_type_norvovia=2131822362;

    public static final int lpwan_fixed_network=2131821410;

    public static final int transponder_type_birdz_btz=2131822347;

    public static final int transponder_type_bridetra_rdc_motion=2131822349;

    /**
     * Every value in the class is distinct, so any one of them maps back to exactly one name here.
     */
    public static final int transponder_type_bridetra=2131822348;
}
