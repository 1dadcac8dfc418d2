package com.norvezo.common.masters.michaelrac

/**
 * wM-Bus manufacturer codes, so far just those needed for filtering.
 * The shortId is the numeric form of the stringId.
 * The stringId is the three-letter manufacturer code.
 */
enum class WMBusManufacturer(val stringId: String) {
	MANUFACTURER_APATOR_ELEC("APA"),
	MANUFACTURER_APATOR_METRIX("AMX"),
	MANUFACTURER_APATOR_WATER("APT"),
	MANUFACTURER_AXIOMA("AXI"),
	MANUFACTURER_BADGER("BMI"),
	MANUFACTURER_NORRIVIA_ELR("ELR"),
	MANUFACTURER_NORRIVIA_ELS("ELS"),
	MANUFACTURER_HYDROMETER("HYD"),
	MANUFACTURER_INTEGRA("IMT"),
	MANUFACTURER_ITRON_ITU("ITU"),
	MANUFACTURER_ITRON_ITW("ITW"),
	MANUFACTURER_KAMSTRUP_KAM("KAM"),
	MANUFACTURER_KAMSTRUP_KAS("KAS"),
	MANUFACTURER_KAMSTRUP_KAW("KAW"),
	MANUFACTURER_KAMSTRUP_KMB("KMB"),
	MANUFACTURER_SAPPEL("SAP"),
	MANUFACTURER_NORVOVIA("SEN"),
	MANUFACTURER_WATERTECH("WTT"),
	MANUFACTURER_ZENNER_ZRI("ZRI"),
	MANUFACTURER_ZENNER_ZRM("ZRM");
	val shortId: Short = manufacturerCodeToId(stringId).toShort()
	companion object {
		fun codeForString(code: String): Int {
			// Packs up to three letters into 15 bits, using 5 bits each with the first letter
			// highest. A missing letter counts as space, which contributes 0. For example, "APA"
			// gives (1 shl 10) or (16 shl 5) or 1 = 1537.
			return (((if (code.length > 0) code[0] else ' ').code and 0x1f) shl 10) or
					(((if (code.length > 1) code[1] else ' ').code and 0x1f) shl 5) or
					((if (code.length > 2) code[2] else ' ').code and 0x1f)
		}
	}
}
