/*
 * Pairs a Joda date with an index, made Parcelable through the Parcelize plugin.
 */
package com.norvezo.domain.wirelessreading

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

@Parcelize
data class StampedExtendedValue(val date: DateTime, val index: Long) : Parcelable
