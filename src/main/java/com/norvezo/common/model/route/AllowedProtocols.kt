package com.norvezo.common.model.route

import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.TransponderType

import unnamed.WirelessProtocol

class AllowedProtocols(
    val wmbus_434Mhz: Boolean = true, // everything is allowed by default
    val wmbus_868Mhz: Boolean = true,
    val wmbus_920Mhz: Boolean = true,
    val master5_434Mhz : Boolean = true,
    val master5_868Mhz : Boolean = true,
    val master5_920Mhz : Boolean = true,
    ){

    companion object{
        // eg "Master5 WMBUS (434MHz)" turned into "Master5 WMBUS"
        val removeMHZRegex = lazy {
            // The leading whitespace is consumed too, so no trailing space is left behind.
            Regex("\\s*\\(?\\d+\\s*MHz\\)?", setOf(RegexOption.IGNORE_CASE)) // match any number followed by 'MHz' or 'Mhz' etc
        }

        /**
         * With every flag true, three frequencies are allowed, so removeMhzIfRequired returns text
         * unchanged.
         */
        val all = AllowedProtocols()
        /**
         * Two WMBUS frequencies are allowed here, so frequency text is kept.
         */
        val defaultForTests = AllowedProtocols(
            wmbus_434Mhz = true, wmbus_868Mhz = true, wmbus_920Mhz = false, master5_434Mhz = false, master5_868Mhz = true, master5_920Mhz = false
        )
    }
    fun isCollectionMethodAllowed(collectionMethod: CollectionMethod) : Boolean {
        return when(collectionMethod){
            // Cyble5 mobile methods are checked against the master5 flags, not the WMBUS protocol
            // flags.
            CollectionMethod.Cyble5Mobile434 -> master5_434Mhz
            CollectionMethod.Cyble5Mobile868 -> master5_868Mhz
            CollectionMethod.Cyble5Mobile920 -> master5_920Mhz
            else -> isProtocolAllowed(collectionMethod.protocol) // todo - this isn't protocol specific
        }
    }
    fun isProtocolAllowed(protocol: WirelessProtocol) : Boolean{
        // todo cross check these
        return when(protocol){
            WirelessProtocol.WMBUS_434 -> wmbus_434Mhz
            WirelessProtocol.WMBUS_868 -> wmbus_868Mhz
            WirelessProtocol.WMBUS_920 -> wmbus_920Mhz
            WirelessProtocol.Arad -> true // might also need to change this if 434/8/920
            WirelessProtocol.Bridetra -> true // might also need to change this if 434/8/920
            WirelessProtocol.Norrivia -> true // might also need to change this if 434/8/920
            WirelessProtocol.IMR -> true // might also need to change this if 434/8/920
            WirelessProtocol.Radian -> true // might also need to change this if 434/8/920
            WirelessProtocol.Norvovia_Scout -> true // might also need to change this if 434/8/920
            WirelessProtocol.Homerider -> true // might also need to change this if 434/8/920
            WirelessProtocol.None_Eyeball -> true // shouldnt be triggered by transponder check, used for route sorting
            WirelessProtocol.Other -> true // shouldnt be triggered by transponder check, used for route sorting
        }
    }
    fun isTransponderAllowed(transponderType: TransponderType) : Boolean {
        // Both checks must pass, so an RfMaster5 type is rejected if either its protocol or its
        // master5 flag is off.
        return isProtocolAllowed(transponderType.protocol) && when(transponderType){
            TransponderType.RfMaster5_434 ->  master5_434Mhz
            TransponderType.RfMaster5_868 ->  master5_868Mhz
            TransponderType.RfMaster5_920 ->  master5_920Mhz
            else -> true
        }
    }
    val allowedWMBUSFrequencies: Int
    val multipleWMBUSFrequenciesAllowed: Boolean

    // returns the text if multipleWMBUSFrequenciesAllowed
    fun removeMhzIfRequired(text: String): String {
        // if multiple frequencies allowed leave it, else remove the frequency
        if (multipleWMBUSFrequenciesAllowed) return text // leave as is
        // Only the first match is removed; "A (434MHz) B (868MHz)" becomes "A B (868MHz)".
        return removeMHZRegex.value.replaceFirst(text, "")
    }

    init { // setup of other fields
        // Only the WMBUS flags are counted; master5 flags never affect frequency text.
        val scopedFrequencies = listOf(wmbus_920Mhz, wmbus_868Mhz, wmbus_434Mhz).count { it }
        allowedWMBUSFrequencies = scopedFrequencies
        multipleWMBUSFrequenciesAllowed = allowedWMBUSFrequencies > 1
    }
}
