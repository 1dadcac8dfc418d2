/*
 * Holds named int constants for collection methods, protocols, transponder types, LPWAN kinds and
 * a few general labels, so callers can use names instead of literal numbers.
 */
package app.db.dao;

/**
 * Declared abstract so it can't be created with new. Every member is a static final int with a
 * literal value.
 */
public abstract class ResourceIds {
    /**
     * unknown and undefined are separate constants with different values, so a comparison against
     * one won't match the other.
     */
    public static final int unknown = 2131822387;
    /**
     * Each field is a compile-time constant, so javac copies its value into every class that reads
     * it. After changing a value here, those callers must be recompiled or they keep the old
     * number.
     */
    public static final int collection_method_cyble = 2131820975;
    public static final int itron_rf_optionboard = 2131821383;
    public static final int minutes_and_seconds = 2131821618;
    /**
     * The three cyble_5 constants differ only in their frequency suffix and hold consecutive
     * values, in the order declared.
     */
    public static final int cyble_5_434Mhz = 2131821079;
    public static final int cyble_5_868Mhz = 2131821080;
    public static final int cyble_5_920Mhz = 2131821081;
    public static final int collection_method_everbluenhanced = 2131820979;
    public static final int protocol_other = 2131821907;
    public static final int wmbus = 2131822444;
    public static final int undefined = 2131822384;
    /**
     * The wmbus protocol constants also hold consecutive values in the order declared.
     */
    public static final int protocol_wmbus_434 = 2131821910;
    public static final int protocol_wmbus_868 = 2131821911;
    public static final int protocol_wmbus_920 = 2131821912;

    /**
     * Every value in this class is distinct from every other. A switch over several of these
     * constants needs this, since duplicate case labels fail to compile.
     */
    public static final int collection_method_gsm = 2131820983;
    public static final int collection_method_birdzg3 = 2131820974;
    public static final int collection_method_intelis = 2131820988;

    public static final int collection_method_eyeball = 2131820980;

    public static final int collection_method_pulse = 2131821007;

    public static final int collection_method_scout = 2131821009;
    public static final int collection_method_sensusrf = 2131821010;
    public static final int collection_method_pulse_enhanced = 2131821008;

    public static final int collection_method_arad = 2131820973;

    public static final int collection_method_waveflow = 2131821013;

    public static final int intelis_v2 = 2131821314;
    public static final int intelis_nbiot = 2131821313;
    public static final int collection_method_imr = 2131820987;
    public static final int collection_method_derived = 2131820976;
    public static final int collection_method_versaprobe = 2131821012;
    public static final int collection_method_bridetra = 2131820977;
    public static final int collection_method_ultramaxx = 2131821011;

    public static final int collection_method_mbt1blue = 2131821006;
    public static final int collection_method_homerider = 2131820984;
    public static final int collection_method_bridetra_oms = 2131820978;
    public static final int collection_method_fixed_network = 2131820982;
    public static final int collection_method_anyquest = 2131820971;
    public static final int collection_method_anyquest_basic = 2131820972;
    /**
     * A new constant should get a value used nowhere else in this class, for the same reason.
     */
    public static final int protocol_radian = 2131821908;
    public static final int protocol_bridetra = 2131821902;
    public static final int protocol_norrivia = 2131821903;
    public static final int protocol_imr = 2131821905;
    public static final int protocol_homerider = 2131821904;
    public static final int protocol_arad = 2131821901;
    public static final int protocol_none_eyeball = 2131821906;
    public static final int protocol_norvovia_scout = 2131821909;
    public static final int transponder_type_birdz_btz = 2131822347;
    public static final int transponder_type_mbwblue868 = 2131822359;
    public static final int transponder_type_mbwblue434 = 2131822358;
    public static final int transponder_type_bridetra = 2131822348;
    public static final int transponder_type_bridetra_rdc_motion = 2131822349;
    public static final int transponder_type_norrivia = 2131822350;
    public static final int transponder_type_itron = 2131822354;
    public static final int transponder_type_norvovia = 2131822361;
    public static final int transponder_type_norvovia_v2 = 2131822362;
    /**
     * The itron_master5 variants are declared 868, 920, 434, but their values rise 434, 868, 920,
     * so declaration order doesn't match value order.
     */
    public static final int transponder_type_itron_master5_868 = 2131822356;
    public static final int transponder_type_itron_master5_920 = 2131822357;
    public static final int transponder_type_itron_master5_434 = 2131822355;
    public static final int transponder_type_imr = 2131822353;
    public static final int transponder_type_homerider = 2131822352;
    /**
     * The four lpwan constants hold consecutive values, though they are declared out of numeric
     * order.
     */
    public static final int lpwan_lora = 2131821448;
    public static final int lpwan_sigfox = 2131821450;
    public static final int lpwan_fixed_network = 2131821447;
    public static final int lpwan_mobile = 2131821449;
}
