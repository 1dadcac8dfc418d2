package com.norvovia.common.enums;

import com.norvovia.common.util.AddressUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Enumeration of the SRF device types.
 */
public enum DeviceType {

	/**
	 * Several constants share a typeId, so fromId returns whichever is declared first. Reordering
	 * constants changes fromId results.
	 */
	UNKNOWN("unknown", 0),

	//Meters
	IPERL_868("iPERL", 1),
	IPERL_433("iPERL", 1),
	IPERL_FLX("iPERL FLX", 1),
	EREGISTER_868("eRegister", 2),
	EREGISTER_433("eRegister", 2),
	PULSERF_868("PulseRF", 3),
	PULSERF_433("PulseRF", 3),
	COMPACT_433("CompactRF", 4),
	COMPACT_868("CompactRF", 4),
	RESERVED_METER("reserved meter", 5),
	SMART_POINT("SmartPoint", 6),
	
	//Repeaters
	REPEATER_868("Repeater", 7),
	REPEATER_433("Repeater", 7),
	RESERVED_REPEATER("reserved repeater", 8),
	
	//SIRTs
	SIRT_868("SIRT", 9),
	SIRT_433("SIRT", 9),
	MINI_SIRT_868("MiniSIRT", 10),
	MINI_SIRT_433("MiniSIRT", 10),
	RESERVED_SIRT("reserved SIRT", 11),
	
	EREGISTER_868_CI("eRegister C&I", 12),
	EREGISTER_433_CI("eRegister C&I", 12),
	HYDRUS("Hydrus", 13),
	POLLUCOM_F("PolluCom F", 14),
	CORDONEL_433("Cordonel", 15),
	CORDONEL_868("Cordonel", 15),
	MULTICAL_21("Multical21", 16),
	POLLUSTAT_1020("PolluStat-1020", 17),
	POLLUSTAT("PolluStat / PolluTherm F", 18),
	QALCOSONIC_W1("Qalcosonic W1", 19),
	DOMO("Domo R", 20),
	DOMOMUK("DomoMUK R", 21),
	DOMOJET("DomoJET R", 22),
		
	DRF_USB("DRF USB", 23);
	
	private final int typeId;
	
	private final String displayName;
	
	/**
	 * Checks the first four digits of a device's address and 
	 * returns DeviceType enemeration value.
	 * @param deviceAddress the numeric device address
	 * @param deviceCategory the device category used to format the address
	 * @return DeviceType deviceType
	 */ 
	public static DeviceType getDeviceTypeByAddress(int deviceAddress, DeviceCategory deviceCategory) {

		// The numeric address is formatted first, so prefix matching depends on AddressUtil's
		// output format.
		return getDeviceTypeByAddress(AddressUtil.formatSrfAddress(deviceAddress, deviceCategory));
	}
	
	/**
	 * Checks the first four digits of a device's address and 
	 * returns DeviceType enemeration value.
	 * @param deviceAddress the formatted device address
	 * @return DeviceType deviceType
	 */ 
	public static DeviceType getDeviceTypeByAddress(String deviceAddress) {

		// Prefixes are tested in order and the first match wins. Longer dashed prefixes must stay
		// ahead of any shorter prefix they extend.
		if (deviceAddress == null || deviceAddress.isEmpty()) {
			return DeviceType.UNKNOWN;
		
		} else if (	deviceAddress.startsWith("1010") ||
					deviceAddress.startsWith("1012") ||
					deviceAddress.startsWith("1014")	) {
			return DeviceType.IPERL_868;
			
		} else if (	deviceAddress.startsWith("1011") ||
					deviceAddress.startsWith("1013") ||
					deviceAddress.startsWith("1015")	) {
			return DeviceType.IPERL_433;
		
		} else if (	deviceAddress.startsWith("1020") ){
			return DeviceType.COMPACT_868;
			
		} else if (	deviceAddress.startsWith("1021") ){
			return DeviceType.COMPACT_433;	
			
		//FLX Meters
		} else if (	deviceAddress.startsWith("1023") ){
			return DeviceType.IPERL_FLX;		
			
		//C&I prefixes must be checked before the shorter "1030"/"1031" prefixes
		} else if (	deviceAddress.startsWith("1030-9") ){
			return DeviceType.EREGISTER_868_CI;
			
		} else if (	deviceAddress.startsWith("1031-9") ){
			return DeviceType.EREGISTER_433_CI;	
			
		} else if (	deviceAddress.startsWith("1030") ){
			return DeviceType.EREGISTER_868;
			
		} else if (	deviceAddress.startsWith("1031") ){
			return DeviceType.EREGISTER_433;	
			
		} else if (	deviceAddress.startsWith("1040") ){
			return DeviceType.CORDONEL_868;
			
		} else if (	deviceAddress.startsWith("1041") ){
			return DeviceType.CORDONEL_433;				
		
		//PulseRF Meters
		} else if (	deviceAddress.startsWith("1400") ){
			return DeviceType.PULSERF_868;
			
		} else if (	deviceAddress.startsWith("1401") ){
			return DeviceType.PULSERF_433;
			
		//Reserved Meters
		} else if (	deviceAddress.startsWith("1429-0") ){
			return DeviceType.RESERVED_METER;
			
		//SmartPoint Meters
		} else if (	deviceAddress.startsWith("1429-1") ){
			return DeviceType.SMART_POINT;
		
		//Repeaters	
		} else if (	deviceAddress.startsWith("2020") ){
			return DeviceType.REPEATER_868;
			
		} else if (	deviceAddress.startsWith("2021") ){
			return DeviceType.REPEATER_433;
			
		//Reserved Repeaters
		} else if (	deviceAddress.startsWith("2429-0") ){
			return DeviceType.RESERVED_REPEATER;
			
		//SIRTs	
		} else if (	deviceAddress.startsWith("4000") ){
			return DeviceType.SIRT_868;
			
		} else if (	deviceAddress.startsWith("4001") ){
			return DeviceType.SIRT_433;
			
		//Reserved SIRTs
		} else if (	deviceAddress.startsWith("4429-0") ){
			return DeviceType.RESERVED_SIRT;
		}
		return DeviceType.UNKNOWN;
	}
	
	/**
	 * Constructor.
	 */
	DeviceType(String displayName, int typeId) {
		this.typeId = typeId;
		this.displayName = displayName;
	}
	
	/**
	 * get by device id.
	 */
	public static DeviceType fromId(int deviceId) {

		for (DeviceType value : DeviceType.values()) {
			// For example, fromId(1) returns IPERL_868 and fromId(4) returns COMPACT_433. Id 0 and
			// unknown ids give UNKNOWN.
			if (value.getId() == deviceId) {
				return value;
			}
		}

		return UNKNOWN;
	}
	
	/**
	 * Get the device type for WMbus type and Manufacturer Code.
	 *
	 * WARNING: Unknown wmbusType/manufacturer combinations will return DeviceType.UNKNOWN.
	 * Thus this may return undesired or incorrect results for values not in this list.
	 * 
	 * @param	wmbusType	the WMbus type code
	 * @param	manufacturer 3-digit manufacturer code 
	 * @return	the device type
	 */
	public static DeviceType getDeviceTypeForWMbus(final int wmbusType, final String manufacturer) {
		
		// The manufacturer must not be null. It is compared ignoring case. KAM and EFE map to one
		// type whatever wmbusType is.
		if ( manufacturer.equalsIgnoreCase("HYD") ) {
			
			//Hydrus
			if ( wmbusType == 37 ) {	return HYDRUS;	}	//0x25
			
		} else if ( manufacturer.equalsIgnoreCase("KAM") ) {
			
			return MULTICAL_21;
				
		} else if ( manufacturer.equalsIgnoreCase("SEN") ) {

			//PolluStat-1020
			if ( wmbusType == 7 ) {	return POLLUSTAT_1020;	}	//0x07
			
			//PolluCom F
			else if ( wmbusType == 29 ) { return POLLUCOM_F;	}	//0x1D
			
			//Compact
			else if ( wmbusType == 56 ) {	return COMPACT_433;	}	//0x38
			
			//Domo MUK R 
			else if ( wmbusType == 71 ) {	return DOMOMUK;	}	//0x47
			
			//iPERL
			else if ( wmbusType == 104 ) {	return IPERL_433;	}	//0x68
			
			//Domo R
			else if ( wmbusType == 114 ) {	return DOMO;	}	//0x72

			//Domo JET R
			else if ( wmbusType == 116 ) {	return DOMOJET;	}	//0x74
			
			//Cordonel
			else if ( wmbusType == 120 ) {	return CORDONEL_433;	}	//0x78
			
			//eRegister
			else if ( wmbusType == 124 ) {	return EREGISTER_433;	}	//0x7C
			
			//PulseRF
			else if ( wmbusType == 128 ) {	return PULSERF_433;	}	//0x80
			
		} else if ( manufacturer.equalsIgnoreCase("EFE") ) {
			
			//PolluStat or PolluTherm F
			return POLLUSTAT;
			
		} else if ( manufacturer.equalsIgnoreCase("AXI") ) {
			
			//Qalcosonic W1
			if ( wmbusType == 16 ) {	return QALCOSONIC_W1;	}	//0x10
		}

		return UNKNOWN;
	}


	/**
	 * Get the device type based on the semi type and address.
	 *
	 * @param semiType	the semi type
	 * @param address	device address
	 * @return	Device Type
	 */
	public static DeviceType getDeviceTypeFromSemiType(final SemiType semiType, final int address) {

		// A null semiType throws. Every explicit case maps to the 433 variant, and other types
		// fall back to address lookup.
		switch (semiType) {
		case CORDONEL: return CORDONEL_433;
		case COMPACT: return COMPACT_433;
		case I_PERL: 
			// FLX meters share the iPERL semi type and are told apart only by the "1023" address
			// prefix, matching getDeviceTypeByAddress.
			if (AddressUtil.formatSrfAddress(address, DeviceCategory.METER).startsWith("1023")) {
				return IPERL_FLX;
			}
			return IPERL_433;
		case E_REGISTER: return EREGISTER_433;
		case E_REGISTER_CI: return EREGISTER_433_CI;
		case PULSE_RF: return PULSERF_433;
		default: return getDeviceTypeByAddress(address, DeviceCategory.METER);
		}
		
	}

	
	/**
	 * Get the device type based on a SIRT Type Information byte.
	 * 
	 * @param typeInfo	the SIRT type info byte
	 * @return	Device Type
	 */
	public static DeviceType getDeviceTypeFromSirtTypeInfoByte(final byte typeInfo) {


		// Any byte other than 0x01 or 0x02 gives UNKNOWN.
		if ( typeInfo == 0x01 ) {	return SIRT_868;	}

		else if ( typeInfo == 0x02 ) {	return SIRT_433;	}
		
		//Default returned value, type is unknown or not yet defined
		return UNKNOWN;   
		
	}
	
	/**
	 * Get the SIRT Receiver device type based on the device address.
	 * 
	 * @param address	device address
	 * @return	Device Type
	 */
	public static DeviceType getSirtReceiverByAddress(final String address) {
		if (address == null || address.isEmpty()) {
			return DeviceType.UNKNOWN;
		}

		// These local lists shadow the enum constants of the same name. The returns below
		// therefore qualify them with DeviceType.
		final List<String> SIRT_868 = new ArrayList<String>(Arrays.asList(new String[]{"1010", "1012", "1014", "1020", "1030","1040", "1400"}));
		final List<String> SIRT_433 = new ArrayList<String>(Arrays.asList(new String[]{"1011", "1013", "1015", "1021", "1023","1031", "1041", "1401"}));
		
		// Non-empty addresses shorter than four characters make substring throw.
		final String prefix = address.substring(0, 4);
		
		// A SIRT's band is inferred from the meter prefix. The 868 meter prefixes give SIRT_868,
		// and the 433 ones, including FLX "1023", give SIRT_433.
		if (SIRT_868.contains(prefix)) {
			return DeviceType.SIRT_868;
		} else if (SIRT_433.contains(prefix)) {
			return DeviceType.SIRT_433;
		}
		
		return DeviceType.UNKNOWN;
	}

	
	/**
	 * Get the numeric Device Type ID.
	 * 
	 * @return	numeric Device Type ID
	 */
	public final int getId() {
		return typeId;
	}
	
	/**
	 * To string.
	 *
	 * @return the string
	 */
	@Override
	public final String toString() {
		// This returns the display name, not the constant name. Several constants share one, so
		// valueOf(toString()) does not round-trip.
		return displayName;
	}
}
