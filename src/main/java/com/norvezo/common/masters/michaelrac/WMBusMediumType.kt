/*
 * Maps wM-Bus medium type bytes to enum constants and back, looking them up by byte or by constant
 * name; a lookup that matches nothing returns null.
 */
package com.norvezo.common.masters.michaelrac

enum class WMBusMediumType(val byteId: Byte) {
    Other(0x00),
    Oil(0x01),
    Electricity(0x02),
    Gas(0x03),
    Heat(0x04),
    Steam(0x05),
    WarmWater(0x06),
    Water(0x07),
    HeatCostAllocator(0x08),
    CompressedAir(0x09),
    CoolingLoadMeterReturn(0x0A),
    CoolingLoadMeterFlow(0x0B),
    HeatFlow(0x0C),

    /** Combined heat and cooling load meter. */
    HeatCoolingLoadMeter(0x0D),
    BusSystem(0x0E),
    Unknown(0x0F),
    ColdWater(0x16),
    RadioConverterMeterSide(0x37),
    Reserved(0x79.toByte());

    companion object {
        private val mapById = values().associateBy(WMBusMediumType::byteId)
        private val mapByName = values().associateBy(WMBusMediumType::name)
        /**
         * toByte keeps only the low 8 bits, so getById(0x107) looks up 0x07 and returns Water.
         */
        fun getById(value: Int) = mapById[value.toByte()]
        @JvmStatic fun getByName(value: String) = mapByName[value]

        /**
         * A null code and a code with no matching constant both give "Water".
         */
        @JvmStatic fun deviceTypeNameOrWater(code: Int?) = ((if(code!=null) { getById(code) } else null) ?: Water).name
    }
}
