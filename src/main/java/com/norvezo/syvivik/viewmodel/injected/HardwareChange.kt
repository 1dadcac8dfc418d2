package com.norvezo.syvivik.viewmodel.injected

import com.norvezo.syvivik.domain.garralin.NewMiuData
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType

/**
 * Used for managing state between loading hardware data via APIs, and then managing the relationship between that data and the user interface.
 */
sealed class HardwareChange {
    /**
     * This is nullable here, but every subclass overrides it with a non-null NewMiuData.
     */
    abstract val newMiuData: NewMiuData?
    abstract val garraLinType: GarraLinType

    data class AdhocMeterRead(override val newMiuData: NewMiuData) : HardwareChange() {
        /**
         * Each subclass fixes its own GarraLinType, so the type always follows from the
         * class and is never passed in.
         */
        override val garraLinType = GarraLinType.Adhoc
    }

    data class NewMeter(val newMeterData: NewMeterData, override val newMiuData: NewMiuData) : HardwareChange() {
        override val garraLinType = GarraLinType.NewMeter
    }

    data class ReplacingMeter(
        val replacingMid: Int,
        val newMeterData: NewMeterData,
        override val newMiuData: NewMiuData,
    ) : HardwareChange() {
        override val garraLinType = GarraLinType.ReplaceMeter
    }

    /**
     * In this case, the current meter has its hardware replaced, rather than a different meter.
     */
    data class MiuOperation(var targetMid: Int,
                            override val newMiuData: NewMiuData) : HardwareChange() {
        /**
         * targetMid is a var, so reassigning it changes this instance's equals and hashCode.
         */
        override val garraLinType = GarraLinType.ReplaceMiu
    }
}
