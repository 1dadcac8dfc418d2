/*
 * Maps each CollectionMethod to the AdhocReader fragment that reads it, builds the MIU choices for
 * a spinner, and maps a spinner selection back to a CollectionMethod. createFragment holds the
 * mapping, and newAdhocFragmentFor and newReplacementFragmentFor call it with fixed flag sets.
 * isRelevantFragmentFor repeats the same case groups as type checks, so the two when blocks must
 * change together. getMiusForPage builds the option list from the route's allowed protocols and
 * CollectionMethodToMiuString, and getCollectionMethodForSpinnerSelection rebuilds that same list
 * to turn an index back into a method by comparing localized strings.
 */
package com.norvezo.reader.utils

import android.content.Context
import com.norvezo.common.AdhocReader
import com.norvezo.common.model.Meter
import com.norvezo.common.model.MeterSizeSpinnerViewType
import com.norvezo.common.model.MeterSpinnerOption
import com.norvezo.common.model.route.Route
import com.norvezo.reader.FixedNetworkAdhocFragment
import com.norvezo.reader.HomeriderCybleIotSnFragment
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.screens.replacements.miureaders.AradAdhocFragment
import com.norvezo.reader.screens.replacements.miureaders.Cyble5Fragment
import com.norvezo.reader.screens.replacements.miureaders.BridetraMiuFragment
import com.norvezo.reader.screens.replacements.miureaders.NorriviaMiuFragment
import com.norvezo.reader.screens.replacements.miureaders.IMRAdhocFragment
import com.norvezo.reader.screens.replacements.miureaders.IntelisV2AdhocFragment
import com.norvezo.reader.screens.replacements.miureaders.ItronMiuFragment
import com.norvezo.reader.screens.replacements.miureaders.ManualAdhocFragment
import com.norvezo.reader.screens.replacements.miureaders.WMBusFragment

object AdhocReaderUtils {
    @JvmStatic
    fun createFragment(
        collectionMethod: CollectionMethod,
        adhocMeterOriginalSerial: String?,
        isAdhoc: Boolean,
        isForReplacement: Boolean,
        autoReadPrevReads: Boolean,
    ): AdhocReader {
        // Each flag reaches only some fragments: isAdhoc goes to Cyble5Fragment,
        // IntelisV2AdhocFragment and ManualAdhocFragment; isForReplacement goes only to
        // ManualAdhocFragment; and autoReadPrevReads goes only to Cyble5Fragment.
        return when (collectionMethod) {
            CollectionMethod.AnyquestEnhanced,
            CollectionMethod.PulseEnhanced,
            CollectionMethod.Intelis,
            CollectionMethod.AnyquestBasic,
            CollectionMethod.EverBluEnhanced,
            CollectionMethod.RFOptionBoard,
            CollectionMethod.UltraMaXX,
            CollectionMethod.Cyble,
            CollectionMethod.PulseRF -> {
                // These nine methods share one fragment that receives only the serial, not the
                // collection method.
                ItronMiuFragment
                    .newInstance(
                        adhocMeterOriginalSerial,
                    )
            }
            CollectionMethod.WMBus -> {
                WMBusFragment
                    .newInstance(
                        miuString = adhocMeterOriginalSerial,
                        collectionMethod = collectionMethod,
                    )
            }
            // Three methods share this fragment, and the method itself is passed along with the
            // serial.
            CollectionMethod.Homerider, CollectionMethod.LPWANMobile, CollectionMethod.BirdzG3Mobile -> {
                HomeriderCybleIotSnFragment
                    .newInstance(
                        adhocMeterOriginalSerial,
                        collectionMethod,
                    )
            }
            // The three Cyble5 variants share one fragment, which also gets the method, the adhoc
            // flag and the previous-reads flag.
            CollectionMethod.Cyble5Mobile434, CollectionMethod.Cyble5Mobile868, CollectionMethod.Cyble5Mobile920 -> {
                Cyble5Fragment
                    .newInstance(
                        adhocMeterOriginalSerial,
                        collectionMethod,
                        isAdhoc,
                        autoReadPrevReads,
                    )
            }
            CollectionMethod.Arad -> {
                AradAdhocFragment
                    .newInstance(
                        miu = adhocMeterOriginalSerial,
                        collectionMethod = collectionMethod,
                    )
            }
            CollectionMethod.ItronMobileRadio -> {
                IMRAdhocFragment
                    .newInstance(
                        miu = adhocMeterOriginalSerial,
                        collectionMethod = collectionMethod,
                    )
            }
            CollectionMethod.Bridetra, CollectionMethod.BridetraOMS -> {
                // Bridetra and Waveflow fragments are built without the original serial.
                BridetraMiuFragment.newInstance()
            }
            CollectionMethod.Waveflow ->  {
                NorriviaMiuFragment.newInstance()
            }
            CollectionMethod.IntelisV2Mobile -> {
                IntelisV2AdhocFragment.newInstance(
                    miuString = adhocMeterOriginalSerial,
                    collectionMethod = collectionMethod,
                    adhocRead = isAdhoc
                )
            }
            CollectionMethod.Fixed -> {
                FixedNetworkAdhocFragment.newInstance(adhocMeterOriginalSerial, collectionMethod)
            }
            else -> {
                // Any other enum value gets the manual reader with only the two flags; the serial
                // is not passed.
                ManualAdhocFragment.newInstance(
                    isAdhoc,
                    isForReplacement,
                )
            }
        }
    }

    /**
     * Rebuilds the page's option list instead of reading the spinner's own items, so the index
     * only means the same option if the list is built from the same context, replacement flag and
     * meter as when the spinner was filled.
     */
    fun getCollectionMethodForSpinnerSelection(
        context: Context,
        isReplacement: Boolean,
        selectedOptionIndex: Int,
        currentMeter: Meter?,
        countOfMIUsInClickedSpinner: Int
    ): CollectionMethod {
        val miusForPage: List<MeterSpinnerOption> = getMiusForPage(context, isReplacement, currentMeter)
        // A count mismatch shows that the rebuilt list no longer matches what the spinner shows,
        // so the index is rejected instead of being mapped to a different option.
        if (miusForPage.size != countOfMIUsInClickedSpinner) {
            throw Exception(
                "Different count of MIUs in clicked spinner (" +
                        countOfMIUsInClickedSpinner + ") than in MIUs for page (" + miusForPage.size + ")"
            )
        }

        // An index outside the list throws IndexOutOfBoundsException here. With a current meter,
        // index 0 is its own method and index 1 is the separator line, whose text matches no enum
        // entry, so picking the separator ends in the exception below. Example: 3 allowed MIUs
        // plus a current meter give 5 entries, and index 2 is the first allowed MIU.
        val selectedOptionString = miusForPage[selectedOptionIndex].name

        // Keys are the localized display strings, so the lookup depends on this Context resolving
        // strings as getMiusForPage did; if two entries resolve to the same text, associateBy
        // keeps the last one and the earlier method is never returned.
        val miuToCollectionStringMap : Map<String, CollectionMethodToMiuString> = CollectionMethodToMiuString.values().associateBy( {
            with (context){
                getString(it.stringResourceId)
            }
        }, {it} )

        return miuToCollectionStringMap[selectedOptionString]?.collectionMethod
            ?: throw Exception("Selected collection method ( $selectedOptionString ) doesn't match any enum")
    }

    /*
     * The current meter's own collection method, if it has a string resource, is listed first,
     * followed by an unclickable separator line; then all allowed MIUs follow.
     */
    fun getMiusForPage(context: Context, isReplacement: Boolean, currentMeter: Meter?): ArrayList<MeterSpinnerOption> {
        val result = ArrayList<MeterSpinnerOption>()

        currentMeter?.let {
            // A null meter, or a meter whose method has no resource id, gets neither the leading
            // entry nor the separator, so the list starts directly with the allowed MIUs.
            CollectionMethodToMiuString.getResourceIdFromCollectionMethod(currentMeter.collectionMethod)?.let {
                result.add(
                    0, MeterSpinnerOption(
                        null,
                        context.getString(it),
                        MeterSizeSpinnerViewType.NORMAL_OPTION
                    )
                )
                //for UI purposes only - in order to be able to unclickable 1st line
                result.add(
                    1, MeterSpinnerOption(
                        null,
                        "--------------",
                        MeterSizeSpinnerViewType.UNCLICKABLE_HEADER_OPTION
                    )
                )
            }
        }

        // Route is read through its singleton, so the result follows whatever route is loaded when
        // this runs. The current meter's entry above is not checked against these rules and may
        // appear again below.
        val allowed = Route.getInstance().allowedProtocols
        for (miu in CollectionMethodToMiuString.values()) {
            // The second test drops an MIU only during a replacement when it cannot be swapped;
            // outside a replacement every allowed MIU is listed.
            if (allowed.isCollectionMethodAllowed(miu.collectionMethod) && !(isReplacement && !miu.miuCanBeSwapped)) {
                result.add(MeterSpinnerOption(
                    null,
                    context.getString(miu.stringResourceId),
                    MeterSizeSpinnerViewType.NORMAL_OPTION
                ))
            }
        }

        return result
    }

    /**
     * Checks whether an existing fragment already matches the method, using the same case groups
     * as createFragment, so a fragment made by createFragment for the same method returns true.
     */
    fun isRelevantFragmentFor(
        concreteCollectionMethod: CollectionMethod?,
        genericFragmentForCollectionMethod: AdhocReader
    ): Boolean {
        return (when(concreteCollectionMethod) {
            CollectionMethod.AnyquestEnhanced,
            CollectionMethod.PulseEnhanced,
            CollectionMethod.Intelis,
            CollectionMethod.AnyquestBasic,
            CollectionMethod.EverBluEnhanced,
            CollectionMethod.RFOptionBoard,
            CollectionMethod.UltraMaXX,
            CollectionMethod.Cyble,
            CollectionMethod.PulseRF -> {
                genericFragmentForCollectionMethod is ItronMiuFragment
            }
            CollectionMethod.WMBus -> {
                genericFragmentForCollectionMethod is WMBusFragment
            }
            CollectionMethod.Homerider, CollectionMethod.LPWANMobile, CollectionMethod.BirdzG3Mobile -> {
                genericFragmentForCollectionMethod is HomeriderCybleIotSnFragment
            }
            CollectionMethod.Cyble5Mobile434, CollectionMethod.Cyble5Mobile868, CollectionMethod.Cyble5Mobile920 -> {
                genericFragmentForCollectionMethod is Cyble5Fragment
            }
            CollectionMethod.Arad -> {
                genericFragmentForCollectionMethod is AradAdhocFragment
            }
            CollectionMethod.ItronMobileRadio -> {
                genericFragmentForCollectionMethod is IMRAdhocFragment
            }
            CollectionMethod.Bridetra, CollectionMethod.BridetraOMS -> {
                genericFragmentForCollectionMethod is BridetraMiuFragment
            }
            CollectionMethod.Waveflow -> {
                genericFragmentForCollectionMethod is NorriviaMiuFragment
            }
            CollectionMethod.IntelisV2Mobile -> {
                genericFragmentForCollectionMethod is IntelisV2AdhocFragment
            }
            CollectionMethod.Fixed -> {
                genericFragmentForCollectionMethod is FixedNetworkAdhocFragment
            }
            else -> {
                // A null method also lands here, so only a ManualAdhocFragment counts as relevant
                // for it.
                genericFragmentForCollectionMethod is ManualAdhocFragment
            }
        })
    }

    /**
     * For newly added meter and for meters other than replaced one - where new MIU is added
     */
    fun newAdhocFragmentFor(collectionMethod: CollectionMethod, adhocMeterOriginalSerial: String?): AdhocReader {
        // Adhoc read: isAdhoc is true, while isForReplacement and autoReadPrevReads are false.
        return createFragment(collectionMethod, adhocMeterOriginalSerial, true, false, false)
    }

    /**
     * For meter where user replaced the MIU
     */
    fun newReplacementFragmentFor(
        collectionMethod: CollectionMethod,
        adhocMeterOriginalSerial: String?,
        collectRemoveReadings: Boolean
    ): AdhocReader {
        // Replacement read: isAdhoc is false and isForReplacement is true, while
        // collectRemoveReadings becomes autoReadPrevReads, which only Cyble5Fragment receives.
        return createFragment(
            collectionMethod,
            adhocMeterOriginalSerial,
            false,
            true,
            collectRemoveReadings
        )
    }
}
