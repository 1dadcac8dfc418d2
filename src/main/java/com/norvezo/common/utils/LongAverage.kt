package com.norvezo.common.utils

import kotlin.math.sqrt

/**
 * Keeps every value for median and bands, plus running sums for the average and deviation.
 */
class LongAverage(private val name: String) {
    private var valuesArray = LongArray(16)
    private var size = 0
    private var sum = 0L
    private var sumSquared = 0.0



    fun add(value: Long) {
        // When full, capacity doubles: 16, 32, 64 and so on.
        if (size == valuesArray.size) {
            val newArray = LongArray(size * 2)
            valuesArray.forEachIndexed { index, l -> newArray[index] = l }
            valuesArray = newArray
        }

        valuesArray[size] = value
        size++
        sum += value
        // Squares are summed as Double, so huge values lose precision instead of overflowing Long.
        sumSquared += value.toDouble() * value.toDouble()

        if (value < min)
            min = value
        if (value > max)
            max = value
    }

    /** Get the average read time */
    fun value(): Long {
        if (size > 0) {
            // Integer division truncates, e.g. values 1 and 2 average to 1.
            return sum / size
        }
        // -1 means no values, while min and max return null in that case.
        return -1L
    }

    /**
     * These starting values are never returned, because min() and max() check size first.
     */
    private var min = Long.MAX_VALUE

    private var max = Long.MIN_VALUE

    fun count(): Int = size

    fun min(): Long? {
        if (size > 0) {
            return min
        }
        return null
    }

    fun max(): Long? {
        if (size > 0) {
            return max
        }
        return null
    }

    fun standardDeviation(): Double? {
        if (size == 0)
            return null
        val average = sum.toDouble() / size
        // Population variance, E[x²] minus the mean squared. A rounding result just below zero
        // would make sqrt return NaN.
        val variance = sumSquared / size - average * average
        return sqrt(variance)
    }

    /** Split the sorted values into [bandsCount] bands and get the first and last value of each band */
    fun bands(bandsCount: Int): Array<Pair<Long, Long>>? {
        try {
            if (bandsCount <= 0)
                throw IllegalArgumentException("bandsCount must be > 0")

            if (size == 0)
                return null

            val array = valuesArray.sliceArray(0 until size).sorted()

            // Example: 10 values in 4 bands gives a band size of 2.5 and index ranges 0-1, 2-4,
            // 5-6 and 7-9.
            val bandSize = size.toFloat() / bandsCount

            return Array(bandsCount) { i ->
                val start = (i * bandSize).toInt()

                val end_exclusive = ((i + 1) * bandSize).toInt()
                // With more bands than values, a band can come out empty. Coercing keeps the index
                // valid, so that band repeats a neighbour's value.
                val end_inclusive = (end_exclusive - 1).coerceIn(0, size-1)     // I will say that last index of the array is included

                return@Array Pair(array[start],     // first value of the interval
                             array[end_inclusive]   // last value of the interval
                )
            }
        }
        catch (ex: Exception) {return null}
    }

    /**
     * Get the median of the values: the middle value, or the average of the two middle values
     * when the count is even
     */
    fun median(): Long? {
        if (size == 0)
            return null

        val array = valuesArray.sliceArray(0 until size).sorted()
        val sizeDiv = size / 2

        if (size % 2 == 0) {
            val middle = array[sizeDiv - 1]
            val middle2 = array[sizeDiv]
            // Truncates, e.g. middle values 3 and 6 give 4.
            return (middle + middle2) / 2
        } else {
            return array[sizeDiv]
        }
    }

    override fun toString() : String {
        val b = bands(4)

        val sb = StringBuilder()
        sb.appendLine("[$name] Read count $size, Avg ${value()} ms, StdDev ${standardDeviation()?.toInt()} ms")
        // bands(4) is null only when there are no values.
        if (b != null && b.size >= 4 ) {
            sb.appendLine("top    25%  : ${b[0].first} to ${b[0].second} ms")
            sb.appendLine("second 25%  : ${b[1].first} to ${b[1].second} ms")
            sb.appendLine("third  25%  : ${b[2].first} to ${b[2].second} ms")
            sb.appendLine("last   25%  : ${b[3].first} to ${b[3].second} ms")
        }
        return sb.toString()
    }

}
