/*
 * Derives digit counts, a maximum index and a rollover limit from a meter format name. It then
 * uses them to detect counter rollover and to compute consumption between two integer indices.
 * build parses the name and passes the values to an IMFormatSupplier, which picks the concrete
 * subclass, and init scales the limits to Long. Indices given to the instance methods are compared
 * against these values scaled by 1000.
 */
package com.norvezo.common.utils.meterformat

import app.db.MeterFormatEntity
import com.norvezo.common.utils.IndexUtils
import kotlin.math.pow

abstract class MeterFormatDecorator(
        val beforeDecimal : Int,
        val afterDecimal : Int,
        rolloverLimit : Double,
        val maximumIndex : Double)
{

    private val rolloverLimitl: Long
    private val meterModuloLiters: Long

    companion object {
        private const val dot: Char = '.'
        private const val comma = ','


        @JvmStatic
        fun build(
            format : MeterFormatEntity?,
            provider: IMFormatSupplier
        ) : MeterFormatDecorator?
        {
            if((format == null) || format.name.isBlank() || (format.name.toDoubleOrNull() == null)) return null
            // The leading number is the total digit count and the part after the delimiter is the
            // decimal digits. For "6.3" that gives afterDecimal 3, beforeDecimal 6 and
            // properBeforeDecimal 3. maximumIndex is 999 + 0.999 = 999.999, and the rollover is
            // 799.9992.
            val delimiterPos = (0 until format.name.length).firstOrNull { format.name[it].isDelimiter() } ?: -1
            val afterDecimal : Int = if((delimiterPos > 0) && (format.name.length > 1)) format.name.takeLast(format.name.length - (delimiterPos + 1)).toIntOrNull() ?: 0 else 0
            val beforeDecimal : Int = if(delimiterPos <= 0) format.name.toIntOrNull() ?: 0 else format.name.take(delimiterPos).toIntOrNull() ?: 0
            val properBeforeDecimal : Int = beforeDecimal - afterDecimal

            // A name with no whole digits left, such as "3.3", yields null.
            if((properBeforeDecimal <= 0) || (afterDecimal < 0) || ((properBeforeDecimal == 0) && (afterDecimal == 0))) return null

            val maximumIndexBeforeDecimal : Double = (0 until properBeforeDecimal).sumByDouble { (10.0).pow(it) * 9 }
            val maximumIndexAfterDecimal : Double = (0 until afterDecimal).sumByDouble { (10.0).pow(it) * 9 } / (10.0).pow(afterDecimal)

            val maximumIndex : Double = maximumIndexBeforeDecimal + maximumIndexAfterDecimal

            val safeRollover = maximumIndex * 4 / 5

            return provider.supply(
                    properBeforeDecimal,
                    afterDecimal,
                    safeRollover, maximumIndex)

        }


        @JvmStatic
        fun Char.isDelimiter(): Boolean {
            return this == dot || this == comma
        }


    }

    init {
        // A non-positive limit becomes -1. For the "6.3" example this gives rolloverLimitl 799999
        // and meterModuloLiters 1,000,000.
        rolloverLimitl = if (rolloverLimit > 0.0) (rolloverLimit * 1000).toLong() else -1
        meterModuloLiters = (1000 * (10.0).pow(beforeDecimal)).toLong()
    }

    /**
     * A drop counts as rollover only when wrapping it by the modulus gives a step below the limit.
     * 999000 to 500 wraps to 1500 and is true, while 100000 to 0 wraps to 900000 and is false.
     */
    fun indexRollsOver(currentIndex: Long, previousIndex: Long) : Boolean
    {
        val delta = currentIndex - previousIndex
        if(delta >= 0) return false

        val deltaS = delta + meterModuloLiters

        return deltaS < rolloverLimitl
    }

     /**
      * A forward step above the limit is read as a backward move past zero: 50000 to 950000
      * returns -100000. A drop that wraps below the limit becomes positive, so 999000 to 500
      * returns 1500; other drops stay negative.
      */
     fun calculateConsumption(currentIndex: Long, previousIndex: Long): Long
    {
        val curDelta = currentIndex - previousIndex


        //non-rolling
        if(curDelta >=0) return if((curDelta > rolloverLimitl) && (curDelta - meterModuloLiters > -rolloverLimitl)) curDelta - meterModuloLiters else curDelta
         //rolling
        else{
            val cons = curDelta + meterModuloLiters

            return if(cons < rolloverLimitl) cons else curDelta
        }
    }


    open fun checkBeforeDecimalFormatFailure(enteredValue: String?) : IndexFormatFailure = IndexFormatFailure.None
    open fun checkAfterDecimalFormatFailure(enteredValue: String?) : IndexFormatFailure = IndexFormatFailure.None

    fun enteredIndexIsWithinMaximumIndex(enteredValue: String?): Boolean
    {
        // A null or unparseable input becomes 0.0 and so passes the check.
        val parsedValue: Double = IndexUtils.parseIndexFromDecimalInput(enteredValue)?.toDouble() ?: 0.0

        return (0.0 <= parsedValue) && ( parsedValue <= maximumIndex)
    }

}
