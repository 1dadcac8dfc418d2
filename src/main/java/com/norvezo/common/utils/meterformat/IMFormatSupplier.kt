/*
 * Creates the MeterFormatDecorator for given digit counts and limits, and picks one of two
 * suppliers by a route flag that is read in fromRouteConfig.
 */
package com.norvezo.common.utils.meterformat

import com.norvezo.common.model.route.Route

fun interface IMFormatSupplier {
    fun supply(
            beforeDecimal : Int,
            afterDecimal : Int,
            rolloverLimit : Double,
            maximumIndex : Double)
            : MeterFormatDecorator

    companion object {
        /**
         * Each supplier builds an anonymous subclass with no overrides, so both format checks of
         * the result return IndexFormatFailure.None.
         */
        fun standardSupplier() : IMFormatSupplier = IMFormatSupplier { beforeDecimal, afterDecimal, rolloverLimit, maximumIndex ->
            object : MeterFormatDecorator(beforeDecimal, afterDecimal, rolloverLimit, maximumIndex) {}
        }

        fun fullFormatSupplier() : IMFormatSupplier = IMFormatSupplier { beforeDecimal, afterDecimal, rolloverLimit, maximumIndex ->
            object : MeterFormatDecorator(beforeDecimal, afterDecimal, rolloverLimit, maximumIndex) {}
        }

        @JvmStatic
        fun fromRouteConfig(route : Route): IMFormatSupplier
                = if(route.isFullMeterFormatValidation) fullFormatSupplier() else standardSupplier()
    }
}
