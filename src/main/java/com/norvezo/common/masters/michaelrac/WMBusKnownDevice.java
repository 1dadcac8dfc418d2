/*
 * Lists the wireless M-Bus devices the system recognises. Each device is tied to a manufacturer, a
 * one-byte product code, a medium, the field holding its settings in the driver JSON, and the read
 * type used for it. Constants expose this data only through final public fields.
 */
package com.norvezo.common.masters.michaelrac;

import com.norvezo.reader.db.model.ReadType;

public enum WMBusKnownDevice {
	/**
	 * CybleOMS, BridetraHydrus and BadgerOrion all carry product code 0x00 and Unknown medium; only
	 * manufacturer, driverJsonField and readType separate them.
	 */
	IntelisMbusV1(WMBusManufacturer.MANUFACTURER_ITRON_ITW, 0x41, WMBusMediumType.Water, "IntelisData", ReadType.IntelisWMBus),
	Cyble5(WMBusManufacturer.MANUFACTURER_ITRON_ITU, 0x42, WMBusMediumType.RadioConverterMeterSide, "Cyble5Data", ReadType.Cyble5),
	IntelisMbusV2(WMBusManufacturer.MANUFACTURER_ITRON_ITU, 0x50, WMBusMediumType.Water, "IntelisV2Data", ReadType.IntelisV2),
	IntelisNBIoT(WMBusManufacturer.MANUFACTURER_ITRON_ITU, 0x53, WMBusMediumType.Water, "IntelisWaterCellularData", ReadType.IntelisNBIoT),
	CybleOMS(WMBusManufacturer.MANUFACTURER_ITRON_ITW, 0x00, WMBusMediumType.Unknown, "CybleOmsData", ReadType.CybleWMBus),
	BridetraHydrus(WMBusManufacturer.MANUFACTURER_HYDROMETER, 0x00, WMBusMediumType.Unknown, "BridetraHydrusData", ReadType.BridetraLegacyOms),
	BadgerOrion(WMBusManufacturer.MANUFACTURER_BADGER, 0x00, WMBusMediumType.Unknown, "BadgerOrionData", ReadType.BadgerOms),
	/**
	 * The two Norrivia devices share manufacturer, medium and driverJsonField, so only product
	 * code and readType set them apart.
	 */
	NorriviaStanley(WMBusManufacturer.MANUFACTURER_NORRIVIA_ELR, 0x0e, WMBusMediumType.Water, "?", ReadType.NorriviaBubbleUp),
	NorriviaMerlin(WMBusManufacturer.MANUFACTURER_NORRIVIA_ELR, 0x11, WMBusMediumType.Water, "?", ReadType.NorriviaCoronis);


	public final byte productCodeByte;
	public final WMBusManufacturer manufacturer;
	public final WMBusMediumType deviceType;

	// Field to find device reading configuration in the driver JSON
	public final String driverJsonField;
	public final ReadType readType;

	WMBusKnownDevice(WMBusManufacturer manufacturer, int productCode, WMBusMediumType deviceType, String driverJsonField, ReadType readType) {
		// The int is narrowed to a byte. Every shown code is below 0x80 and keeps its value, e.g.
		// 0x53 stays 83, whereas a code of 0x80 or more would turn negative.
		this.productCodeByte = (byte)productCode;
		this.manufacturer = manufacturer;
		this.deviceType = deviceType;

		this.driverJsonField = driverJsonField;
		this.readType = readType;
	}
}
