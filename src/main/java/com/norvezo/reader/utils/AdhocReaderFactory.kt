/*
 * Turns a meter collection method into the reader fragment that handles it, and translates between
 * collection methods and the entries of a method-picker spinner. getMiusForPage builds the spinner
 * list from the meter's current method and the route's allowed protocols.
 * getCollectionMethodForSpinnerSelection rebuilds that same list to map a clicked position back to
 * an enum value, so both must see the same arguments and route state. newAdhocFragmentFor and
 * newReplacementFragmentFor feed fixed flags into createAdhocReader, and isRelevantFragmentFor
 * repeats its method grouping to test whether an existing fragment already suits a method.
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

object AdhocReaderFactory {
    
    /**
     * Creates an adhoc reader fragment based on collection method and context.
     * 
     * @param collectionMethod The collection method for the reader
     * @param meterSerialNumber The meter serial number (can be null)
     * @param isAdhoc Whether this is an adhoc fragment (true) or replacement fragment (false)
     * @param isNotRecording Passed on to the manual reader fragment
     * @param mainInputIsPulse Whether the main input is a pulse input
     * @return newly created AdhocReader instance
     */
    private fun createAdhocReader(
        collectionMethod: CollectionMethod,
        meterSerialNumber: String?,
        isAdhoc: Boolean,
        isNotRecording: Boolean,
        mainInputIsPulse: Boolean
    ): AdhocReader {
        // Branches are tried top-down and the first match wins; any method not named falls through
        // to ManualAdhocFragment. Only Cyble5 receives mainInputIsPulse, isAdhoc reaches only
        // Cyble5, IntelisV2 and Manual, and the Bridetra and Waveflow fragments get no serial. The
        // groups here match isRelevantFragmentFor one for one, so a change to one should be made
        // to the other.
        return when {
            // Itron MIU readers
            collectionMethod in arrayOf(
                CollectionMethod.AnyquestEnhanced,
                CollectionMethod.PulseEnhanced,
                CollectionMethod.Intelis,
                CollectionMethod.AnyquestBasic,
                CollectionMethod.EverBluEnhanced,
                CollectionMethod.RFOptionBoard,
                CollectionMethod.UltraMaXX,
                CollectionMethod.Cyble,
                CollectionMethod.PulseRF
            ) -> ItronMiuFragment.newInstance(meterSerialNumber)

            // WMBus reader
            collectionMethod == CollectionMethod.WMBus ->
                WMBusFragment.newInstance(meterSerialNumber, collectionMethod)

            // Homerider/IoT readers
            collectionMethod in arrayOf(
                CollectionMethod.Homerider,
                CollectionMethod.LPWANMobile,
                CollectionMethod.BirdzG3Mobile
            ) -> HomeriderCybleIotSnFragment.newInstance(meterSerialNumber, collectionMethod)

            // Cyble5 reader
            collectionMethod in arrayOf(
                CollectionMethod.Cyble5Mobile434,
                CollectionMethod.Cyble5Mobile868,
                CollectionMethod.Cyble5Mobile920
            ) -> Cyble5Fragment.newInstance(meterSerialNumber, collectionMethod, isAdhoc, mainInputIsPulse)

            // Arad reader
            collectionMethod == CollectionMethod.Arad ->
                AradAdhocFragment.newInstance(meterSerialNumber, collectionMethod)

            // IMR reader
            collectionMethod == CollectionMethod.ItronMobileRadio ->
                IMRAdhocFragment.newInstance(meterSerialNumber, collectionMethod)

            // Bridetra MIU reader
            collectionMethod in arrayOf(
                CollectionMethod.Bridetra,
                CollectionMethod.BridetraOMS
            ) -> BridetraMiuFragment.newInstance()

            // Waveflow/Norrivia MIU reader
            collectionMethod == CollectionMethod.Waveflow ->
                NorriviaMiuFragment.newInstance()

            // Intelis V2 reader
            collectionMethod == CollectionMethod.IntelisV2Mobile ->
                IntelisV2AdhocFragment.newInstance(meterSerialNumber, collectionMethod, isAdhoc)

            // Fixed network reader
            collectionMethod == CollectionMethod.Fixed ->
                FixedNetworkAdhocFragment.newInstance(meterSerialNumber, collectionMethod)

            // Default to manual reader
            else ->
                ManualAdhocFragment.newInstance(isAdhoc, isNotRecording)
        }
    }

    /**
     * Extracts collection method from spinner selection.
     * Validates count and selection, throwing an exception if there's a mismatch.
     */
    fun getCollectionMethodForSpinnerSelection(context: Context,
                                               spinnerIndicatesReplacingAnInputWithAnotherMethod: Boolean,
                                               clickedSpinnerPosition: Int,
                                               meterForThisInput: Meter?,
                                               clickedSpinnerCount: Int): CollectionMethod {
        // The clicked position only points at the right entry if the spinner was filled from
        // getMiusForPage with the same meter, the same swap flag and the same allowed protocols.
        val page = getMiusForPage(
            context,
            spinnerIndicatesReplacingAnInputWithAnotherMethod,
            meterForThisInput
        )
        // Comparing sizes catches a spinner that is out of step with the rebuilt list, but not a
        // list of equal length in a different order.
        if (page.count() != clickedSpinnerCount) {
            throw Exception("Different count of MIUs in clicked spinner ($clickedSpinnerCount) than in MIUs for page (${page.count()})")
        }

        // With a meter present, position 0 is its current method and position 1 is the dashed
        // separator, whose text matches no enum entry, so picking it ends in the exception below.
        val clickedSpinnerString = page[clickedSpinnerPosition].name

        // Builds a reverse map from translated display text to enum entry; associateBy keeps the
        // last entry when two share the same text. The lookup therefore depends on the context
        // resolving strings exactly as when the spinner was filled.
        val collectionMethod = AdhocReaderUtils.CollectionMethodToMiuString.values().associateBy { context.getString(it.stringResourceId) }[clickedSpinnerString]?.collectionMethod ?: throw Exception("Selected collection method ( $clickedSpinnerString ) doesn't match any enum" )

        return collectionMethod
    }

    /**
     * Example: a meter whose method has a string, swapping true, and two swappable allowed methods
     * gives four entries: current method, separator, then the two. There is no de-duplication, so
     * the current method can appear both at the top and again among the allowed ones.
     */
    fun getMiusForPage(context: Context, swappingAnInputWithAnotherTypeOfInput: Boolean, meterForThisInput: Meter?): ArrayList<MeterSpinnerOption> {
        val list = ArrayList<MeterSpinnerOption>()
        if (meterForThisInput != null) {
            // The meter's current method goes first, followed by a separator
            val resourceId = AdhocReaderUtils.CollectionMethodToMiuString.getResourceIdFromCollectionMethod(meterForThisInput.collectionMethod)
            // A method without a string resource adds neither the top entry nor the separator, so
            // the list starts directly with the allowed methods.
            if (resourceId != null) {
                list.add(0, MeterSpinnerOption(null, context.getString(resourceId), MeterSizeSpinnerViewType.NORMAL_OPTION))
                list.add(1, MeterSpinnerOption(null, "--------------", MeterSizeSpinnerViewType.UNCLICKABLE_HEADER_OPTION))
            }
        }
        // Read from the route singleton on every call, so the options follow whatever protocols
        // the current route allows at that moment.
        val allowedProtocols = Route.getInstance().allowedProtocols
        for (miuString in AdhocReaderUtils.CollectionMethodToMiuString.values()) {
            // Entries keep enum declaration order; when swapping, only entries flagged
            // miuCanBeSwapped pass, in addition to the route allowing the method.
            if (allowedProtocols.isCollectionMethodAllowed(miuString.collectionMethod)
                && (!swappingAnInputWithAnotherTypeOfInput || miuString.miuCanBeSwapped)) {
                list.add(MeterSpinnerOption(null, context.getString(miuString.stringResourceId), MeterSizeSpinnerViewType.NORMAL_OPTION))
            }
        }
        return list
    }

    /**
     * A null or unlisted method falls into the else branch, so it counts as relevant only for a
     * ManualAdhocFragment; a null fragment is never relevant, since an is-check on null is false.
     */
    fun isRelevantFragmentFor(method: CollectionMethod?, fragment: AdhocReader?): Boolean {
        return when (method) {
            // Itron MIU readers
            CollectionMethod.AnyquestEnhanced,
            CollectionMethod.PulseEnhanced,
            CollectionMethod.Intelis,
            CollectionMethod.AnyquestBasic,
            CollectionMethod.EverBluEnhanced,
            CollectionMethod.RFOptionBoard,
            CollectionMethod.UltraMaXX,
            CollectionMethod.Cyble,
            CollectionMethod.PulseRF -> {
                fragment is ItronMiuFragment
            }

            // WMBus reader
            CollectionMethod.WMBus -> {
                fragment is WMBusFragment
            }

            // Homerider/IoT readers
            CollectionMethod.Homerider,
            CollectionMethod.LPWANMobile,
            CollectionMethod.BirdzG3Mobile -> {
                fragment is HomeriderCybleIotSnFragment
            }

            // Cyble5 reader
            CollectionMethod.Cyble5Mobile434,
            CollectionMethod.Cyble5Mobile868,
            CollectionMethod.Cyble5Mobile920 -> {
                fragment is Cyble5Fragment
            }

            // Arad reader
            CollectionMethod.Arad -> {
                fragment is AradAdhocFragment
            }

            // IMR reader
            CollectionMethod.ItronMobileRadio -> {
                fragment is IMRAdhocFragment
            }

            // Bridetra MIU reader
            CollectionMethod.Bridetra,
            CollectionMethod.BridetraOMS -> {
                fragment is BridetraMiuFragment
            }

            // Waveflow/Norrivia MIU reader
            CollectionMethod.Waveflow -> {
                fragment is NorriviaMiuFragment
            }

            // Intelis V2 reader
            CollectionMethod.IntelisV2Mobile -> {
                fragment is IntelisV2AdhocFragment
            }

            // Fixed network reader
            CollectionMethod.Fixed -> {
                fragment is FixedNetworkAdhocFragment
            }

            // Default to manual reader
            else -> {
                fragment is ManualAdhocFragment
            }
        }
    }

    fun newAdhocFragmentFor(collectionMethod: CollectionMethod, serial: String?): AdhocReader {
        // Adhoc flags: isAdhoc true, isNotRecording false, and the main input is never treated as
        // a pulse.
        return createAdhocReader(collectionMethod, serial, true, false, false)
    }

    fun newReplacementFragmentFor(collectionMethod: CollectionMethod, serial: String?, mainInputIsPulse: Boolean): AdhocReader {
        // Replacement flags: isAdhoc false and isNotRecording true, with the pulse flag passed
        // through (it reaches only the Cyble5 fragment).
        return createAdhocReader(collectionMethod, serial, false, true, mainInputIsPulse)
    }
}
