/*
 * Three ETA display modes with string tags; nextMode cycles them round, with ShowEtaAndCounts
 * leading back to OnlyShowReadCounts.
 */
package com.norvezo.reader.driveby.ui.turnbyturn

enum class TbtEtaMode(val tag: String) {
	OnlyShowReadCounts("onlyShowReadCounts"),
	OnlyShowEta("onlyShowEta"),
	ShowEtaAndCounts("showEtaAndCounts"),
	;

	fun nextMode(): TbtEtaMode {
		return when (this) {
			OnlyShowReadCounts -> OnlyShowEta
			OnlyShowEta -> ShowEtaAndCounts
			ShowEtaAndCounts -> OnlyShowReadCounts
		}
	}

	companion object {
		fun fromTag(tag: String?, defaultValue: TbtEtaMode = ShowEtaAndCounts): TbtEtaMode {
			// A null or unmatched tag returns defaultValue.
			return values().firstOrNull { it.tag == tag } ?: defaultValue
		}
	}
}
