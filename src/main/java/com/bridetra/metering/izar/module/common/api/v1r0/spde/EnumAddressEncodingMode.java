package com.bridetra.metering.izar.module.common.api.v1r0.spde;

/**
 * Global choice read by MeterNumberEncodingFormatTable.checkManufacturer; only AUTO consults the
 * registered manufacturer list.
 */
public enum EnumAddressEncodingMode {

	AUTO,    ///< Automatic metering manufacturer identifier based decision.
	ALWAYS_MNE, ///< Always uses MNE format, irrespective of metering manufacturer identifier.
	ALWAYS_MBUS ///< Never uses MNE format, irrespective of metering manufacturer identifier.

}
