/*
 * Formatting helpers; null values print as empty strings.
 */
package com.norvezo.reader.rdc.activity.utils

import androidx.compose.runtime.State
import java.math.BigDecimal

/**
 * Uses plain notation, so 1E+3 prints as 1000.
 */
fun BigDecimal?.print() = "${this?.toPlainString() ?: ""}"

fun Int?.print() = "${this ?: ""}"

fun Any?.print() = "${this ?: ""}"

internal fun State<Boolean>.expanded(): Boolean = value == true

internal fun String.toRequired() = "$this *"
