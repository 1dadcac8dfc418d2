/*
 * Describes a scan filter as inset margins from each screen edge in percent, with fixed
 * square-filter presets for landscape and portrait.
 */
package com.norvezo.opticalscanner

class ScanFilterOptions(
		/** All offsets are specified in percentage */
		val leftOffsetPercent: Float,
		val rightOffsetPercent: Float,
		val topOffsetPercent: Float,
		val bottomOffsetPercent: Float
) {
	object Defaults {

		object Landscape {
			/**
			 * Landscape excludes 10 + 35 = 45 percent of the width and 5 + 20 = 25 percent of the
			 * height, leaving 55 by 75 percent.
			 */
			fun squareFilter() = ScanFilterOptions(
					leftOffsetPercent = 10f,
					rightOffsetPercent = 35f,
					topOffsetPercent = 5f,
					bottomOffsetPercent = 20f
			)
		}

		object Portrait {
			fun squareFilter() = ScanFilterOptions(
					leftOffsetPercent = 17f,
					rightOffsetPercent = 17f,
					topOffsetPercent = 30f,
					bottomOffsetPercent = 45f
			)
		}
	}

	companion object {
		/**
		 * Each call builds a new instance, because squareFilter is a function rather than a stored
		 * value.
		 */
		fun onLandscape() = Defaults.Landscape.squareFilter()
		fun onPortrait() = Defaults.Portrait.squareFilter()
	}
}
