/*
 * Declares a single-method contract that turns a current and a previous index into a consumption
 * value, implementable as a lambda.
 */
package com.norvezo.common.flow

fun interface IDiv1E3ConsumptionProvider {
    fun calculateConsumption(currentIndex: Long, previousIndex: Long): Long
}
