/*
 * Counts per enum constant in an EnumMap; every public method except toString is synchronized on
 * the instance. Keys never incremented read as 0, so get and count never return null.
 */
package com.norvezo.common.model

import java.util.EnumMap

class EnumCounter<T : Enum<T>>(clazz: Class<T>)
{
    /**
     * EnumMap iterates in declaration order, so getKeys, getEntries and toString follow that
     * order.
     */
    private val counts: MutableMap<T, Int>

    init {
        counts = EnumMap(clazz)
    }

    @Synchronized
    fun clear() { counts.clear() }

    @Synchronized
    fun count(vararg keys: T): Int
    {
        // Each argument is summed, so count(A, A) with A at 3 returns 6.
        var total = 0

        for (key in keys)
        {
            val value = counts[key]
            total += value ?: 0
        }

        return total
    }

    @Synchronized
    operator fun get(key: T): Int
    {
        val value = counts[key]
        return value ?: 0
    }

    @Synchronized
    fun getEntries(): MutableSet<MutableMap.MutableEntry<T, Int>>
    {
        return this.counts.entries
    }

    @Synchronized
    fun getKeys(): MutableSet<T>
    {
        return this.counts.keys
    }

    @Synchronized
    fun internalIncrement(key: T, increment: Int): Int
    {
        // Returns the value before the change: with a count of 2 and increment 3 it stores 5 and
        // returns 2.
        val oldValue = counts.getOrElse(key) { 0 }
        counts[key] = oldValue + increment
        return oldValue
    }

    @Synchronized
    fun total(): Int {
        var total = 0
        for (i in counts.values)
        {
            total += i
        }

        return total
    }

    /**
     * Gives output such as "A: 2, B: 0"; a key stays listed even after its count returns to zero.
     */
    override fun toString(): String{
        val sb: StringBuilder = StringBuilder()
        for (key in getKeys()) {

            counts[key]?.let { v ->
                if (sb.isNotEmpty())
                    sb.append(", ")
                sb.append(key.name).append(": ").append(v)
            }
        }
        return sb.toString()
    }

}
