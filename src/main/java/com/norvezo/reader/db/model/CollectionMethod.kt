/*
 * Catalogues each supported meter collection method as an enum constant with a numeric cmid, a
 * string code, a display-name resource, ten capability flags and a WirelessProtocol. The companion
 * indexes every constant by code and by cmid once, when the class is first initialised, and the
 * lookup methods resolve stored values through those indexes. A code or cmid with no match is
 * logged as a warning and resolved to Eyeball rather than failing, so callers always get a
 * constant back.
 */
package com.norvezo.reader.db.model

import android.util.SparseArray
import androidx.annotation.StringRes
import com.norvezo.reader.db.R
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import unnamed.WirelessProtocol

/**
 * cmid and code are the two lookup keys and must each stay unique across constants: the companion
 * maps are filled in declaration order, so a repeated key would make the later constant replace
 * the earlier one without any error. The Boolean parameters are positional, so a new constant must
 * give them in exactly this order, as the entries using named arguments show.
 */
enum class CollectionMethod(
    val cmid : Int,
    val code : String,
    @StringRes val nameResourceId : Int,
    val noPointToPointDuringDriveBy: Boolean,
    val isWireless: Boolean,
    val isTouchPad : Boolean,
    val isConfigurableWithReader: Boolean,
    val isRfctCompatible : Boolean,
    val isNfcFieldToolCompatible: Boolean,
    val isMaster5 : Boolean,
    val canReadInSelectionCircle: Boolean,
    val renviTiaReading: Boolean,
    val needsEncryptionkey: Boolean,
    val protocol: WirelessProtocol
) {
    /**
     * Every failed lookup falls back to this constant. All its flags are false, so an unknown
     * method reads as not wireless and as needing no encryption key.
     */
    Eyeball(1,"01", R.string.collection_method_eyeball, false, false, false, false, false, false, false, false, false, false, WirelessProtocol.None_Eyeball),
    Cyble(2,"09", R.string.collection_method_cyble, false, true, false, false, true, false, false, true, true, false, WirelessProtocol.Radian),
    AnyquestEnhanced(3,"ANYQ", R.string.collection_method_anyquest, false, true, false, false, true, false, false, true, true, false, WirelessProtocol.Radian),
    Derived(6,"DERV", R.string.collection_method_derived, false, false, false, false, false, false, false, false, false, false, WirelessProtocol.Other),
    PulseRF(7,"PLRF", R.string.collection_method_pulse, false, true, false, false, true, false, false, true, true, false, WirelessProtocol.Radian),
    Scout(8,"SNRF", R.string.collection_method_scout, false, true, false, false, false, false, false, false, false, false, WirelessProtocol.Norvovia_Scout),
    Waveflow(9,"ELSTWF", R.string.collection_method_waveflow, false, true, false, false, false, false, false, false, false, false, WirelessProtocol.Norrivia),
    /**
     * ScoutA3 through ScoutS share one name resource, as do the later Cyble 5 and Intelis V2
     * variants, so the displayed name cannot tell them apart; only cmid and code can.
     */
    ScoutA3(10,"SCTA3", R.string.collection_method_scout, false, false, false, false, false, false, false, false, false, false, WirelessProtocol.Norvovia_Scout),
    ScoutA4(11,"SCTA4", R.string.collection_method_scout, false, false, false, false, false, false, false, false, false, false, WirelessProtocol.Norvovia_Scout),
    ScoutP2(12,"SCTP2", R.string.collection_method_scout, false, false, false, false, false, false, false, false, false, false, WirelessProtocol.Norvovia_Scout),
    ScoutP4(13,"SCTP4", R.string.collection_method_scout, false, false, false, false, false, false, false, false, false, false, WirelessProtocol.Norvovia_Scout),
    ScoutS(14,"SCTS", R.string.collection_method_scout, false, false, false, false, false, false, false, false, false, false, WirelessProtocol.Norvovia_Scout),
    EverBluEnhanced(17,"EVRBLU", R.string.collection_method_everbluenhanced, false, true, false, isConfigurableWithReader = false, isRfctCompatible = true, isNfcFieldToolCompatible = false, isMaster5 = false, canReadInSelectionCircle = true, renviTiaReading = true, needsEncryptionkey = false, WirelessProtocol.Radian),
    NorriviaMBT1Blue(19,"MBT1BLUE", R.string.collection_method_mbt1blue, false, true, false, false, false, false, false, false, false, false, WirelessProtocol.Norrivia),
    Homerider(20,"HOMERIDER", R.string.collection_method_homerider, false, true, false, false, true, false, false, true, false, false, WirelessProtocol.Homerider),
    PulseEnhanced(21,"PLRFEH", R.string.collection_method_pulse_enhanced, false, true, false, false, true, false, false, true, true, false, WirelessProtocol.Radian),
    Bridetra(22,"BRIDETRA", R.string.collection_method_bridetra, true, true, false, false, false, false, false, false, false, false, WirelessProtocol.Bridetra),
    /**
     * Declaration order does not follow cmid order (84 sits here, and 530 comes before 529 below),
     * and collectionMethods keeps declaration order, not numeric order.
     */
    BridetraOMS(84,"BRIDETRAOMS", R.string.collection_method_bridetra_oms, true, true, false, false, false, false, false, false, false, false, WirelessProtocol.Bridetra),
    NorvoviaRF(23,"SENSUSRF", R.string.collection_method_sensusrf, true, true, false, false, false, false, false, false, false, false, WirelessProtocol.Norvovia_Scout),
    Intelis(24,"INTELIS", R.string.collection_method_intelis, false, true, false, false, true, false, false, true, true, false, WirelessProtocol.Radian),
    Versaprobe(56,"VPROBE", R.string.collection_method_versaprobe, false, false, true, false, false, false, false, false, false, false, WirelessProtocol.Other),
    AnyquestBasic(60,"ANYQBAS", R.string.collection_method_anyquest_basic, false, true, false, false, true, false, false, true, true, false, WirelessProtocol.Radian),
    RFOptionBoard(61,"RFOPTION", R.string.itron_rf_optionboard, false, true, false, false, true, false, false, true, true, false, WirelessProtocol.Radian),

    /**
     * needsEncryptionkey is true only for WMBus, the Cyble5 and IntelisV2 entries, IntelisNBIoT,
     * and the LPWAN fixed-network, Lora and Sigfox entries; it is false for LPWANMobile.
     */
    WMBus(62,"WMBUS", R.string.wmbus, false, true, isTouchPad = false, isConfigurableWithReader = false, isRfctCompatible = false, isNfcFieldToolCompatible = false, isMaster5 = true, canReadInSelectionCircle = true, renviTiaReading = false, needsEncryptionkey = true, WirelessProtocol.WMBUS_868),

    ItronMobileRadio(63,"SCM", R.string.collection_method_imr, true, true, false, false, false, false, false, true, false, false, WirelessProtocol.IMR),

    LPWANMobile(67,"LPWM", R.string.lpwan_mobile, false, true, false, false, true, false, false, true, false, false, WirelessProtocol.Homerider),
    Cyble5Mobile(72,"CYB5MOB", R.string.cyble_5, false, true, false, false, true, true, true, true, false, true, WirelessProtocol.WMBUS_868),
    Cyble5Mobile868(73,"CYB5MOB868", R.string.cyble_5_868Mhz, false, true, false, false, true, true, true, true, false, true, WirelessProtocol.WMBUS_868),
    Cyble5Mobile434(74,"CYB5MOB434", R.string.cyble_5_434Mhz, false, true, false, false, true, true, true, true, false, true, WirelessProtocol.WMBUS_434),
    Cyble5Mobile920(75,"CYB5MOB920", R.string.cyble_5_920Mhz, false, true, false, false, true, true, true, true, false, true, WirelessProtocol.WMBUS_920),
    Cyble5Lora(530,"CYB5LORA", R.string.cyble_5, false, true, false, false, true, true, true, true, false, true, WirelessProtocol.WMBUS_868),
    Cyble5SigFox(529,"CYB5SIGFOX", R.string.cyble_5, false, true, false, false, true, true, true, true, false, true, WirelessProtocol.WMBUS_868),
    IntelisV2Mobile(78,"INTV2MOB", R.string.intelis_v2, false, true, false, false, true, true, true, true, false, true, WirelessProtocol.WMBUS_868),
    IntelisV2Lora(535,"INTV2LORA", R.string.intelis_v2, false, true, false, false, true, true, true, true, false, true, WirelessProtocol.WMBUS_868),
    IntelisV2Sigfox(534,"INTV2SIG", R.string.intelis_v2, false, true, false, false, true, true, true, true, false, true, WirelessProtocol.WMBUS_868),
    IntelisNBIoT(81,"INTELCELL", R.string.intelis_nbiot, false, true, false, false, true, true, true, true, false, true, WirelessProtocol.WMBUS_434),

    Arad(76,"ARAD", R.string.collection_method_arad, false, true, false, false, false, false, false, false, false, false, WirelessProtocol.Arad),
    UltraMaXX(77,"ULTRAMAXX", R.string.collection_method_ultramaxx, false, true, false, false, true, false, false, true, true, false, WirelessProtocol.Radian),

    BirdzG3Mobile(79, "BIRG3MOB", R.string.collection_method_birdzg3, false, true, isTouchPad =  false, isConfigurableWithReader = true, isRfctCompatible = false, isNfcFieldToolCompatible = false, isMaster5 = false, canReadInSelectionCircle = true, renviTiaReading = false, needsEncryptionkey = false, WirelessProtocol.Homerider),

    /**
     * The 500-range cmids belong to Fixed, GSMLogger, the LPWAN fixed-network entries and the
     * Lora/Sigfox variants of Cyble 5 and Intelis V2.
     */
    Fixed(500,"03", R.string.collection_method_fixed_network, false, false, false, false, false, false, false, false, false, false, WirelessProtocol.Other),
    LPWANFixedNetwork(502,"LPWF", R.string.lpwan_fixed_network, true, true, false, false, true, false, false, false, false, true, WirelessProtocol.Homerider),
    LPWANLora(516,"LPWANLORA", R.string.lpwan_lora, true, true, false, false, true, false, false, false, false, true, WirelessProtocol.Homerider),
    LPWANSigfox(517,"LPWANSFOX", R.string.lpwan_sigfox, true, true, false, false, true, false, false, false, false, true, WirelessProtocol.Homerider),
    GSMLogger(501,"GSML", R.string.collection_method_gsm, false, false, false, false, false, false, false, false, false, false, WirelessProtocol.Other);

    companion object {

        /**
         * Keyed by the exact, case-sensitive code string, so "WMBUS" finds WMBus but "wmbus" does
         * not.
         */
        private val byCode = HashMap<String, CollectionMethod>()
        /**
         * SparseArray keyed by cmid, which avoids boxing the Int keys.
         */
        private val byCmid = SparseArray<CollectionMethod>()
        /**
         * Holds every constant in declaration order and is assigned once by the init block below.
         */
        val collectionMethods: List<CollectionMethod>

        /**
         * Runs once, when the companion is initialised, so both maps are complete before fromCode,
         * fromCmid or needsEncryptionKey can read them.
         */
        init {
            val list = ArrayList<CollectionMethod>()
            for(e in values()) {
                byCode[e.code] = e
                byCmid.put(e.cmid, e)
                list.add(e)
            }
            collectionMethods = list
        }

        /**
         * Declared after the init block, so it is set only once the maps are filled; the init
         * block cannot log.
         */
        private val log: Logger = LoggerFactory.getLogger(CollectionMethod::class.java)

        @JvmStatic
        fun fromCode(code: String): CollectionMethod {
            // Only exact matches count. Fixed's code is "03", so fromCode("3") does not find it
            // and returns Eyeball with a warning.
            val cm = byCode[code]
            if (cm == null) {
                log.warn("Collectionmethod code $code not found, falling back to Eyeball")
                return Eyeball
            }
            return cm
        }

        @JvmStatic
        fun fromCmid(cmid: Int): CollectionMethod {
            // SparseArray.get returns null for an absent key. For example, fromCmid(529) gives
            // Cyble5SigFox, while fromCmid(4) gets null here and falls back to Eyeball.
            val cm = byCmid.get(cmid)
            if (cm == null) {
                log.warn("Collectionmethod cmid $cmid not found, falling back to Eyeball")
                return Eyeball
            }
            return cm
        }

        @JvmStatic
        fun needsEncryptionKey(cmid: Int): Boolean {
            // Uses the same lookup and fallback as fromCmid, so needsEncryptionKey(62) is true
            // (WMBus), while an unknown cmid such as 999 logs a warning and returns Eyeball's
            // false.
            val cm = byCmid.get(cmid) ?: run {
                log.warn("Collectionmethod cmid $cmid not found, falling back to Eyeball")
                Eyeball
            }
            return cm.needsEncryptionkey
        }
    }
}
