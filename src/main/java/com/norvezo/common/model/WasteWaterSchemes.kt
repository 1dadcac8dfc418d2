package com.norvezo.common.model

/**
 * The route's waste-water schemes, by name and by wwsid (as MeterPipeTypes keeps the pipe types).
 */
class WasteWaterSchemes {
    var nameToWasteWaterScheme: HashMap<String, WasteWaterScheme> = hashMapOf()
    var wwsidToWasteWaterScheme: HashMap<Int, WasteWaterScheme> = hashMapOf()

    fun add(wasteWaterScheme: WasteWaterScheme): Boolean {
        nameToWasteWaterScheme[wasteWaterScheme.name] = wasteWaterScheme
        wwsidToWasteWaterScheme[wasteWaterScheme.id] = wasteWaterScheme
        return true
    }

    fun toMutableList(): MutableList<WasteWaterScheme> {
        return nameToWasteWaterScheme.values.toMutableList()
    }
}
