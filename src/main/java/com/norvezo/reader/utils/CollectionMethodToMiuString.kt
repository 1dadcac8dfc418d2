/*
 * Links each collection method to a display string resource and a flag saying whether its MIU can
 * be swapped. The flag is false only for Intelis and IntelisV2. Each entry names a distinct
 * collection method, so the lookup map has one key per entry.
 */
package com.norvezo.reader.utils

import androidx.annotation.StringRes

import com.norvezo.reader.R
import com.norvezo.reader.db.model.CollectionMethod

import java.util.EnumMap

enum class CollectionMethodToMiuString(
    var collectionMethod: CollectionMethod,
    @StringRes var stringResourceId: Int,
    var miuCanBeSwapped: Boolean
) {
    Manual(CollectionMethod.Eyeball, R.string.miu_manual, true),
    AnyquestEnhanced(
        CollectionMethod.AnyquestEnhanced,
        R.string.miu_anyquest_enhanced,
        true
    ),
    PulseEnhanced(
        CollectionMethod.PulseEnhanced,
        R.string.miu_pulse_enhanced,
        true
    ),
    NorriviaWaveflow(
        CollectionMethod.Waveflow,
        R.string.miu_norrivia_waveflow,
        true
    ),
    Intelis(
        CollectionMethod.Intelis,
        R.string.itron_intelis,
        false
    ),
    IntelisV2(
        CollectionMethod.IntelisV2Mobile,
        R.string.itron_intelis_v2,
        false
    ),
    EverbluEnhanced(
        CollectionMethod.EverBluEnhanced,
        R.string.miu_ever_blu_enhanced,
        true
    ),
    AnyquestBasic(
        CollectionMethod.AnyquestBasic,
        R.string.miu_anyquest_basic,
        true
    ),
    RFOptionBoard(
        CollectionMethod.RFOptionBoard,
        R.string.miu_rf_option_board,
        true
    ),
    UltraMaXX(
        CollectionMethod.UltraMaXX,
        R.string.miu_ultramaxx,
        true
    ),
    Homerider(
        CollectionMethod.Homerider,
        R.string.miu_homerider,
        true
    ),
    LpwanMobile(
        CollectionMethod.LPWANMobile,
        R.string.miu_lpwan,
        true
    ),
    BirdzG3(
        CollectionMethod.BirdzG3Mobile,
        R.string.miu_birdz_g3,
        true
    ),
    Cyble5_434Mobile(
        CollectionMethod.Cyble5Mobile434,
        R.string.miu_cyble5_433,
        true
    ),
    Cyble5_868Mobile(
        CollectionMethod.Cyble5Mobile868,
        R.string.miu_cyble5_868,
        true
    ),
    Cyble5_920Mobile(
        CollectionMethod.Cyble5Mobile920,
        R.string.miu_cyble5_920,
        true
    ),
    wMBus(
        CollectionMethod.WMBus,
        R.string.mu_wmbus,
        true
    ),
    Arad(
        CollectionMethod.Arad,
        R.string.miu_arad,
        true
    ),
    IMR(
        CollectionMethod.ItronMobileRadio,
        R.string.miu_itron_mobile_radio,
        true
    ),
    Bridetra(
        CollectionMethod.Bridetra,
        R.string.miu_bridetra,
        true
    ),
    BridetraOMS(
        CollectionMethod.BridetraOMS,
        R.string.miu_bridetra_oms,
        true
    ),
    FixedNetwork(
        CollectionMethod.Fixed,
        R.string.miu_fixed_network,
        true
    );

    companion object {
        /**
         * Filled once when the companion is initialized, so later changes to an entry's var fields
         * do not reach the map. Because it is public and mutable, any write to it changes every
         * later lookup.
         */
        val map: MutableMap<CollectionMethod, Int> = EnumMap(CollectionMethod::class.java)

        init {
            for (value in values()) {
                // If two entries shared a collection method, the later one in declaration order
                // would overwrite the earlier one.
                map[value.collectionMethod] = value.stringResourceId
            }
        }

        /**
         * Returns null for a collection method that has no entry here.
         */
        fun getResourceIdFromCollectionMethod(cm: CollectionMethod): Int? = map[cm]
    }
}
