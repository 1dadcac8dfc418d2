/*
 * Converts between litres and pulses for a meter key. Litres are divided by the key's multiplier,
 * and pulses are rolled over before being multiplied.
 */
@file:JvmName("HomeriderMeterKeyKt")

package com.norvezo.common.reading.homerider

fun HomeriderMeterKey.litreToPulses(litres: Long): Long =
    litres.toBigDecimal().divide(multiplier).toLong()

fun HomeriderMeterKey.pulseToLitres(pulses: Long): Long {
    return multiplier.multiply( HomeriderHelper.rollOverRawIndex(pulses).toBigDecimal() ).toLong()
}
