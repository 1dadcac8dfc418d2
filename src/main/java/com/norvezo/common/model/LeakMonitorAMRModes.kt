/*
 * Builds a fixed, read-only table of AMR modes, keyed by each mode's string key, once when the
 * object is first used. Each entry is created through VendorType.modeForVendor from a vendor id,
 * name, key and options string, then stored under its key. Two entries share vendor id 110506 but
 * have different keys, so both stay in the table.
 */
package com.norvezo.common.model

import com.norvezo.common.reading.core.VendorType
import com.norvezo.common.reading.itron.cyble5.Cyble5Block
import com.norvezo.common.reading.itron.radianenhanced.CybleEnhBlock
import com.norvezo.common.reading.itron.radianenhanced.PulseEnhBlock
import com.norvezo.reader.db.model.AMRMode

object LeakMonitorAMRModes {
    /**
     * Keyed by the key argument (for example "hmr"), not by vendor id. A later addMode with the
     * same key would replace the earlier entry.
     */
    val amrModeByVendor: Map<String, AMRMode>

    init {
        val map = mutableMapOf<String, AMRMode>()

        // The blocks option is the blockNo of each listed block, joined by commas in list order,
        // which gives "blocks=<n>,<n>,<n>" with no spaces.
        map.addMode(vendorId = 7621, key = "itronaqe", name = "leak detection for AQ/EB", options = "blocks=" + listOf(CybleEnhBlock.B0_Volume_Index, CybleEnhBlock.B23_V_backflow, CybleEnhBlock.B5_Pulse_medium_Value).joinToString(separator = ",") { it.blockNo.toString() })
        map.addMode(vendorId = 7624, key = "itrontellis", name = "Intelis Billing", options = "frames=ReadEnhanced48FDR")
        map.addMode(vendorId = 7626, key = "coronis", name = "Coronis Fast", options = "mode=fast")
        map.addMode(vendorId = 7628, key = "hmr", name = "Normal", options = "g1frames=1111 g2frames=1111 g1timeoutseconds=60 g2timeoutseconds=60 preamble=normal")
        map.addMode(vendorId = 7631, key = "sensusrf", name = "SenRF Fast", options = "mode=bupsemi NorvoviaTimeout=2")

        map.addMode(
                vendorId = 110004,
                key = "itronpe",
                name = "leak detection for Pulse enh",
                options = "blocks=" + listOf(PulseEnhBlock.B0_Volume_Index, PulseEnhBlock.B252_V_backflow_Index, PulseEnhBlock.B5_Pulse_medium_Value).joinToString(separator = ",") { it.blockNo.toString() },
        )
        map.addMode(vendorId = 110043, key = "itronrfoption", name = "RF Option Fast", options = "frames=ReadDefaultFrame")
        map.addMode(vendorId = 110270, key = "inteliswmbus", name = "Billing(Fast)", options = "AutomaticTimeSynchronization=false")
        map.addMode(
                vendorId = 110438,
                key = "itroncyble5",
                name = "leak detection for Cyble 5",
                options = "AutomaticTimeSynchronization=false blocks=" + listOf(Cyble5Block.B2_REGISTER, Cyble5Block.B100_VOLUME_INDEX, Cyble5Block.B101_BACKFLOW_INDEX).joinToString(separator = ",") { it.blockNo.toString() },
        )
        map.addMode(vendorId = 110506, key = "itronintelisv2", name = "Intelis V2 Fast", options = "blocks=16,60,61,63,64,71,73,82,83,101,155,158")
        map.addMode(vendorId = 110506, key = "itroninteliscellular", name = "Intelis NB IoT Fast", options = "blocks=2,4,16,60,61,62,63,68,71,72,73,85,150,151,155,156,157,158")

        // toMap copies the entries into a map that callers cannot change through this reference.
        amrModeByVendor = map.toMap()
    }

    /**
     * Returns the created mode as well as storing it. The !! makes object initialization throw if
     * modeForVendor returns null for any listed entry. modeForVendor takes name before key, unlike
     * this method's parameter order.
     */
    private fun MutableMap<String, AMRMode>.addMode(
            vendorId: Int,
            key: String,
            name: String,
            options: String,
            availableManually: Boolean = false,
            isOperative: Boolean = false,
    ) = VendorType.modeForVendor(
            vendorId,
            name,
            key,
            options,
    )!!.also { this[key] = it }
}
