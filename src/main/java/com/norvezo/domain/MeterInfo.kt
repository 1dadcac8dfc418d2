/*
 * Bundles one meter's id, serial, optional location, read history, comment and map icon.
 */
package com.norvezo.domain

import com.norvezo.domain.gis.MeterMapIcon

data class MeterInfo(
	val mid: Int,
	val serial: String,
	val meterLocation: LatLon?,
	val readHistoryItem: List<ReadHistoryItem>,
	val meterComment: String? = "",
	val meterMapIcon: MeterMapIcon = MeterMapIcon.Eyeball
)
