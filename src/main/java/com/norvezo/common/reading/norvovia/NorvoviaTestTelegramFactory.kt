/*
 * Builds a BupTelegram for tests by reflection: it takes the constructor with the fewest
 * parameters, forces it accessible, and fills each argument with zero, false, empty string or null
 * by type. It then sets the address, the index value, zero alarms and the decryption flag through
 * setters.
 */
package com.norvezo.common.reading.norvovia

import com.norvovia.sirtlib.telegrams.BupTelegram
import com.norvovia.sirtlib.telegrams.Telegram

/** Test factory that builds a [BupTelegram] through its constructor with the fewest parameters. */
object NorvoviaTestTelegramFactory {
    fun createBupTelegram(
        miu: Long,
        indexValue: Long,
        isDecrypted: Boolean = true,
    ): Telegram {
        // The non-null assertion throws if BupTelegram declares no constructors.
        val constructor = BupTelegram::class.java.declaredConstructors
            .minByOrNull { it.parameterCount }!!
            .apply { isAccessible = true }
        // Zero-like placeholder for each constructor parameter
        val args = constructor.parameterTypes.map { parameterType ->
            when (parameterType) {
                // Primitive parameters cannot take null, so each listed primitive gets its zero
                // value; any other type gets null, and a constructor that rejects null would throw
                // here.
                java.lang.Long.TYPE -> 0L
                java.lang.Integer.TYPE -> 0
                java.lang.Boolean.TYPE -> false
                java.lang.Byte.TYPE -> 0.toByte()
                String::class.java -> ""
                else -> null
            }
        }.toTypedArray<Any?>()
        val telegram = constructor.newInstance(*args) as BupTelegram
        telegram.setAddress(miu)
        telegram.setValue(indexValue)
        telegram.setAlarms(0)
        telegram.setDecrypted(isDecrypted)
        return telegram
    }
}
