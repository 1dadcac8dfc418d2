/*
 * Two-valued enum that classifies meters as domestic or non-domestic, with a localized label that
 * toString returns so a constant can be shown directly in UI lists.
 */
package com.norvezo.common.ui.adapter

import com.norvezo.common.R
import com.norvezo.common.model.Meter
import com.norvezo.reader.db.utils.Localization

/**
 * Domestic / Industrial type of reading.
 */
enum class MeterIndustryType(val id: Int, var displayedText: String) {
	/**
	 * Labels are fetched from Localization when the enum class initialises, not on each toString
	 * call.
	 */
	domestic(1, Localization.getString(R.string.domestic_asset_management)),
	nonDomestic(2, Localization.getString(R.string.non_domestic_asset_management));

	override fun toString(): String { return displayedText }

	companion object {
		@JvmStatic
		fun isDomestic(meterIndustryType: MeterIndustryType?): Boolean {
			return domestic == meterIndustryType
		}

		@JvmStatic
		fun industryTypeForMeter(meter: Meter?): MeterIndustryType {
			// A null meter falls back to domestic, so nonDomestic is only returned for a non-null
			// meter that is not domestic.
			if (meter == null || meter.isDomestic) {
				return domestic
			} else {
				return nonDomestic
			}
		}
	}
}
