/*
 * Indexes pipe types by name and by id.
 */
package com.norvezo.common.model

class MeterPipeTypes {
    var nametoWastePipeType: HashMap<String, MeterPipeType> = hashMapOf()
    var ptidToWastePipe: HashMap<Int, MeterPipeType> = hashMapOf()

    fun add(meterPipeType: MeterPipeType): Boolean {
        nametoWastePipeType[meterPipeType.name] = meterPipeType
        ptidToWastePipe[meterPipeType.id] = meterPipeType
        return true
    }

    fun toMutableList(): MutableList<MeterPipeType> {
        // Built from the name map, so types that share a name appear once, as the last one added.
        // The order is not defined.
        return nametoWastePipeType.values.toMutableList()
    }
}
