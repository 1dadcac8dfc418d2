package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata;

/**
 * Media Type - a shortcut and a full string that determine the broad class of
 * telegram type which is used during communication.
 * 
 */
public enum EnumMediaType {
	/**
	 * Manual reading.
	 */
	Manual_Reading(":MAN", "application/vnd.bridetra.manual-reading"),
	
	/**
	 * HyGroup IrDA
	 */
	HyGroupIrDA(":OHG", "OHG","application/vnd.bridetra.opto.hygroup-irda"),
	
	/**
	 * Prios Opto Communication
	 */
	Prios_Opto(":OPR",  "application/vnd.bridetra.opto.prios"),
	
	/**
	 * NFC Communication
	 */
	NFC(":NFC",  "application/vnd.bridetra.nfc"),

	/**
	 * Wired M-Bus.
	 */
	Wired_M_Bus(":WMB", "application/vnd.bridetra.wired.mbus"),

	/**
	 * Wireless M-Bus.
	 */
	Wireless_M_Bus(":RMB", "application/vnd.bridetra.radio.mbus"),

	/**
	 * Wireless M-Bus multi target frame processing.
	 */
	Wireless_M_Bus_MAC(":RMM", "application/vnd.bridetra.radio.mbus.mac"),
	
	/**
	 * Mioty - fixed MAC
	 */
	Mioty_Fixed_MAC(":RMF",  "application/vnd.bridetra.radio.mioty.fixedmac"),
	
	/**
	 * Mioty - variable MAC
	 */
	Mioty_Variable_MAC(":RMV",  "application/vnd.bridetra.radio.mioty.variablemac"),
	
	/**
	 * LoraWAN.
	 */
	LoRaWAN(":RLW", "application/vnd.bridetra.radio.lora"),
	
	/**
	 * LoraWANRaw.
	 */
	LoRaWAN_Raw(":RLR", "application/vnd.bridetra.radio.lora.raw"),
	
	/**
	 * NBIoT Content Format
	 */
	NBIoT(":RNB",  "application/vnd.bridetra.radio.nbiot");


	/**
	 * Matches the current shortcut or the legacy one, and the first constant in declaration order
	 * wins. Both ":OHG" and "OHG" give HyGroupIrDA. Unknown or null input returns null rather than
	 * throwing, because equals is called on the constant's value and the legacy value is
	 * null-checked.
	 */
	public static EnumMediaType findByShortCut(final String string) {
		for (final EnumMediaType value : EnumMediaType.values()) {
			if (value.getShortCut().equals(string) || (value.getLegacyShortcut() != null && value.getLegacyShortcut().equals(string))) {
				return value;
			}
		}
		return null;
	}

	private final String fullString;
	private final String legacyShortcut;

	private final String shortCut;


	/**
	 * Constants built with this constructor have no legacy shortcut, so lookup matches only their
	 * shortCut.
	 */
	private EnumMediaType(final String shortCut, final String fullString) {
		this.shortCut = shortCut;
		this.legacyShortcut = null;
		this.fullString = fullString;
	}

	/**
	 * Only HyGroupIrDA uses this form, which adds a second accepted lookup value.
	 */
	private EnumMediaType(final String shortCut, final String legacyShortcut, final String fullString) {
		this.shortCut = shortCut;
		this.legacyShortcut = legacyShortcut;
		this.fullString = fullString;
	}

	/**
	 * The full string value of the meter data media type (e.g.: <tt>"application/vnd.bridetra.nfc"</tt>).
	 */
	public final String getFullString() {
		return this.fullString;
	}

	/**
	 * The legacy shortcut value of the meter data media type (e.g.: <tt>"OHG"</tt>), or null.
	 */
	public final String getLegacyShortcut() {
		return this.legacyShortcut;
	}

	/**
	 * The shortcut value of the meter data media type (e.g.: <tt>":OHG"</tt>).
	 */
	public final String getShortCut() {
		return this.shortCut;
	}

}
