package com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.com;

/**
 * Radio communication modules of Kamstrup water meters. The module number is read from
 * characters 3 and 4 of the type number; its radio group holds one readout slot per
 * configuration, chosen by the digit at index 10 of the configuration number.
 * <p>
 * Which module number carries which radio group is listed here only as far as it is known; no
 * module is listed yet, so {@link #forNumber(int)} and {@link #forVariant2E()} give null and the
 * callers report the module as undefined (the reading keeps its plain interpretation).
 */
public enum CommunicationModule {
	;

	private final int number;
	private final RadioGroup configurations;

	CommunicationModule(final int number, final RadioGroup configurations) {
		this.number = number;
		this.configurations = configurations;
	}

	/**
	 * @param number the module number of the type number
	 * @return the module, or null if no module has that number
	 */
	public static CommunicationModule forNumber(final int number) {
		for (final CommunicationModule module : values()) {
			if (module.number == number) {
				return module;
			}
		}
		return null;
	}

	/**
	 * Module 46 with "2E" at characters 6 and 7 of the type number has a definition of its own.
	 *
	 * @return that module, or null while it is not listed
	 */
	public static CommunicationModule forVariant2E() {
		return null;
	}

	/** @return the radio group: one readout slot per configuration */
	public final RadioGroup getConfigurations() {
		return configurations;
	}
}
