/*
 * Wraps standard range helpers that clamp values into bounds and reverse or step integer ranges.
 */
@file:JvmName("RangesKt")
@file:JvmMultifileClass

package kotlin.ranges

import units.Dimension

fun Dimension.a(minimumValue: Dimension): Comparable<*> = coerceAtLeast(minimumValue)

fun Dimension.b(maximumValue: Dimension): Comparable<*> = coerceAtMost(maximumValue)

fun Int.c(range: IntRange): Int = coerceIn(range)

fun Long.d(range: LongRange): Long = coerceIn(range)

fun Float.e(range: ClosedFloatingPointRange<Float>): Comparable<Float> = coerceIn(range)

/**
 * A null bound is skipped, so 12 with bounds null and 10 gives 10; a minimum above the maximum
 * throws.
 */
fun Int.f(minimumValue: Int?, maximumValue: Int?): Comparable<Int> = coerceIn(minimumValue, maximumValue)

fun IntRange.g(): IntProgression = reversed()

fun h(step: Int, range: IntRange): IntProgression = range.step(step)
