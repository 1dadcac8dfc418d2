/*
 * Enumerates the supported transponder kinds, each tying a stable integer id and a display-name
 * string resource to a wireless protocol, an optional default PIN, Bluetooth device-name regexes,
 * a BLE flag and an optional typical collection method. The companion indexes every entry by id
 * for reverse lookup and holds fixed groupings of types. collectionMethods has no value until
 * initCollectionMethods is called. toString gives the localized name, while code gives the
 * locale-independent constant name.
 */
package com.norvezo.reader.db.model

import android.util.SparseArray
import com.norvezo.reader.db.R
import com.norvezo.reader.db.utils.Localization
import java.util.EnumSet
import unnamed.WirelessProtocol

/**
 * Ids must stay unique because fromInt maps them through a SparseArray, where a repeated id would
 * leave only the later entry reachable.
 */
enum class TransponderType(val id: Int, val resourceId: Int, val protocol: WirelessProtocol,
                           val defaultPin: String?, bluetoothPatterns: Array<String>, val isBle: Boolean,
                           val typicalCollectionMethod: CollectionMethod? = null) {

    Itron(0, R.string.transponder_type_itron, WirelessProtocol.Radian, "0000", arrayOf("^ITRBTRF.+"), false, CollectionMethod.Cyble),
    Homerider(1, R.string.transponder_type_homerider, WirelessProtocol.Homerider, "5322", arrayOf("^HROTRV5.+"), false, CollectionMethod.Homerider),
    Norvovia(2, R.string.transponder_type_norvovia, WirelessProtocol.Norvovia_Scout, null, arrayOf("^SIRT.+"), false, CollectionMethod.NorvoviaRF),
    MbwBlue434(3, R.string.transponder_type_mbwblue434, WirelessProtocol.WMBUS_434, null, arrayOf("^MBT1BLUE.+", "MBWBLUE.+"), false, CollectionMethod.WMBus),
    MbwBlue868(4, R.string.transponder_type_mbwblue868, WirelessProtocol.WMBUS_868, null, arrayOf("^MBT1BLUE.+", "MBWBLUE.+"), false, CollectionMethod.WMBus),
    Norrivia(5, R.string.transponder_type_norrivia, WirelessProtocol.Norrivia, null, arrayOf("^WPO-BT.+"), false, CollectionMethod.NorriviaMBT1Blue),
    Bridetra(6, R.string.transponder_type_bridetra, WirelessProtocol.Bridetra, null, arrayOf("^Bluetooth Rec 868.+") ,false, CollectionMethod.Bridetra),
    RfMaster5_868(7, R.string.transponder_type_itron_master5_868, WirelessProtocol.WMBUS_868, null, arrayOf("^MASTER5_.+", "^TEME_.+"), false, CollectionMethod.Cyble5Mobile),
    RfMaster5_434(8, R.string.transponder_type_itron_master5_434, WirelessProtocol.WMBUS_434, null, arrayOf("^MASTER5_.+", "^TEME_.+"), false, CollectionMethod.IntelisNBIoT),
    Arad(9, R.string.collection_method_arad, WirelessProtocol.Arad, null, arrayOf(), false, CollectionMethod.Arad),
    Imr(10, R.string.transponder_type_imr, WirelessProtocol.IMR,  null, arrayOf("^IMR.+"),  false, CollectionMethod.ItronMobileRadio),
    BirdzBtz(11, R.string.transponder_type_birdz_btz, WirelessProtocol.Homerider, null, arrayOf("^BTz_.+"), true, CollectionMethod.Homerider),
    NorvoviaV2(12, R.string.transponder_type_norvovia_v2, WirelessProtocol.Norvovia_Scout, null, arrayOf(""), true, CollectionMethod.NorvoviaRF),
    BridetraRdcMotion(13, R.string.transponder_type_bridetra_rdc_motion, WirelessProtocol.Bridetra, null, arrayOf("IZAR RDC Motion"), false, CollectionMethod.Bridetra),
    RfMaster5_920(14, R.string.transponder_type_itron_master5_920, WirelessProtocol.WMBUS_920, null, arrayOf("^MASTER5_.+", "^TEME_.+"), false, CollectionMethod.Cyble5Mobile920),
    /**
     * Unknown has no typical collection method, so that property keeps its default of null.
     */
    Unknown(-1, R.string.unknown, WirelessProtocol.Other, null, arrayOf(), false)
    ;

    /**
     * Each pattern string is compiled once per constant and stored under the constructor
     * parameter's name.
     */
    val bluetoothPatterns = bluetoothPatterns.map { it.toRegex() }
    /**
     * Reading this before initCollectionMethods has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var collectionMethods : EnumSet<CollectionMethod>

    /**
     * This returns the translated name, so any text that must stay the same across locales should
     * use code instead.
     */
    override fun toString(): String { return getTranslatedString() }

    /**
     * The Enum's own toString gives the constant name, for example "RfMaster5_868", whatever the
     * current locale.
     */
    val code: String
        get() = super.toString()

    fun getTranslatedString() : String {
        return Localization.getString(resourceId)
    }

    fun  initCollectionMethods(collectionMethods: Collection<CollectionMethod>) {
        // EnumSet.copyOf rejects an empty collection that is not already an EnumSet, so the empty
        // case builds its set separately. Duplicate input values collapse into one member.
        this.collectionMethods = if(collectionMethods.isEmpty()){
            EnumSet.noneOf(CollectionMethod::class.java)
        }else {
            EnumSet.copyOf(collectionMethods)
        }
    }

    companion object {
        /**
         * Builds a new list of six types on each call.
         */
        fun transpondersUsedByRfct(): List<TransponderType> {
            return listOf(
                Itron, MbwBlue434, MbwBlue868,
                RfMaster5_434, RfMaster5_868, Homerider
            )
        }

        private val idToType = SparseArray<TransponderType>()
        /**
         * A null argument or an unregistered id both give null. For example, 14 gives
         * RfMaster5_920, -1 gives Unknown and 99 gives null.
         */
        fun fromInt(type: Int?): TransponderType? {
            return if (type == null)
                null
            else idToType.get(type)
        }

        init {
            for (t in TransponderType.entries) idToType.put(t.id, t)
        }

        /**
         * Every pairing is listed in both directions, so looking up either member finds the other.
         * Types that are not keys have no entry, and a lookup for them returns null.
         */
        val nonCompatiblePairs = hashMapOf(
            RfMaster5_868 to setOf(RfMaster5_434, MbwBlue868, MbwBlue434),
            RfMaster5_434 to setOf(RfMaster5_868, MbwBlue868, MbwBlue434),
            MbwBlue868 to setOf(RfMaster5_868, RfMaster5_434, MbwBlue434),
            MbwBlue434 to setOf(RfMaster5_868, RfMaster5_434, MbwBlue868),
            BirdzBtz to setOf(Homerider),
            Homerider to setOf(BirdzBtz),
        )
    }
}
