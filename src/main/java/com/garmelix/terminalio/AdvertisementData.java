package com.garmelix.terminalio;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

import logging.Logger;

/**
 * Represents the parser for the advertisement data/scan record
 * received from advertising devices. The fields contained in
 * this record are: name of the device, advertised services, manufacturer
 * data. It is required to decide whether a device belongs to a specific
 * service or not, and in case of the Garmelix services, to have a look at the
 * manufacturer data to obtain bonding information etc.
 */
class AdvertisementData {
		
	protected boolean         shortened;
	protected ArrayList<UUID> uuids       = new ArrayList<UUID>();
	protected String          localName   = "";
	protected byte[]          manufacturerData = new byte[0];
	
	/**
	 * Parses a byte buffer into an AdvertisementData object.
	 * @param data the byte data array to parse. This has to be the onScan data array,
	 * or its data entry.
	 * @return the AdvertisementData representing the 'data' array
	 */
	public static final AdvertisementData parse(byte[] data) {
		AdvertisementData ad = new AdvertisementData();
		try {
			// Any exception ends parsing. Fields handled before it stay set.
			ad.parseFields(data);
		} catch (Exception e) { Logger.log(e); }
		return ad;
	}

	/**
	 * Returns the bytes stored in the manufacturer data section.
	 * @return the bytes stored in the manufacturer data section
	 */
	public final byte[] getManufacturerData() {
		return manufacturerData;
	}
		
	/**
	 * Adds a complete 128bit UUID to the AdvertisementData.
	 * The bytes are stored in little endian order.
	 * @param advData the 128bit UUID
	 */
	public void addUuid128(byte[] advData) {
		StringBuilder uuid_sb = new StringBuilder();
		
		// Bytes arrive least significant first, so they are read from index 15 down, and advData
		// needs at least 16 bytes.
		for (int i=0;i<16;i++) {
			uuid_sb.append(String.format("%02x", (0xFF & advData[15 - i])));

			// these positions in the String represent the UUID separators:
			if ((i==3) || (i==5) || (i==7) || (i==9)) {
				uuid_sb.append('-');
			}
		}
		UUID u = UUID.fromString(uuid_sb.toString());
		uuids.add(u);
		
	}
	
	/**
	 * Returns true if one of the uuids in the services uuids list that have been
	 * received in this AdvertisementData object is the same as the given UUID.
	 * @param theOne the uuid to compare to
	 * @return true if one of the received uuids equals 'theOne', false otherwise
	 */
	public boolean containsUuid(UUID theOne) {
		for (UUID uu : uuids) {
			if (uu.equals(theOne)) {
				return true;
			}
		}
		return false;
	}
		
	/**
	 * Returns the devices local name.
	 * @return the devices local name
	 */
	public final String getLocalName() {
		return localName;
	}
	
	/**
	 * Processes the received advertisement field. If the field is not used by the AdvertisementData
	 * object, it is not processed.
	 * @param typeId the id of the type of data
	 * @param advData the advertisement data field as set in the constructor.
	 */
	public void processField(int typeId, byte[] advData) {
		// Other type ids are ignored. UUIDs accumulate over repeated fields, while a later name or
		// manufacturer field replaces the earlier one.
		switch (typeId) {
		case 2: // 16bit service uuids
		case 3:
			for (int i = 0; i + 2 <= advData.length; i += 2) {
				addUuid16(Arrays.copyOfRange(advData, i, i + 2));
			}
			break;
		case 6: // 128bit service uuids
		case 7:
			for (int i = 0; i + 16 <= advData.length; i += 16) {
				addUuid128(Arrays.copyOfRange(advData, i, i + 16));
			}
			break;
		case 8: // shortened local name
			setLocalName(advData, true);
			break;
		case 9: // complete local name
			setLocalName(advData, false);
			break;
		case 255: // manufacturer specific data
			setManufacturerData(advData);
			break;
		}
	}
	
	/**
	 * Sets the devices local name given the local name data field.
	 * @param advData the data field of the local name
	 * @param shortened if the name is shortened (only a prefix of the original device name) this
	 * flag has to be set true
	 */
	public void setLocalName(byte[] advData, boolean shortened) {
		
		try {
			localName = new String(advData, "UTF-8");
			this.shortened = shortened;
		} catch (Exception e) {
			Logger.log(e);
		}
	}
	
	/**
	 * Constructs an empty AdvertisementData object. All fields will be the empty String for localName,
	 * an empty byte array for manufacturerData and the shortened flag set to false.
	 */
	private AdvertisementData() { /* can only be constructed from here */ }

	/**
	 * Adds a 16bit UUID to the AdvertisementData.
	 * The 16bit value is inserted into the standard Bluetooth base UUID
	 * to form the complete 128bit uuid.
	 * @param advData the 16bit uuid, little endian
	 */
	public void addUuid16(byte[] advData) {
		StringBuilder uuid_sb = new StringBuilder("0000");

		for (int i=0;i<2;i++) {
			// Little endian: advData[1] is written first, so bytes 0D 18 become
			// 0000180d-0000-1000-8000-00805F9B34FB. advData needs at least 2 bytes.
			uuid_sb.append(String.format("%02x", (0xFF & advData[1 - i])));

		}

		uuid_sb.append("-0000-1000-8000-00805F9B34FB"); // standard uuid base

		UUID u = UUID.fromString(uuid_sb.toString());
		uuids.add(u);
	}
	
	/**
	 * Sets the data stored in the manufacturer specific data section.
	 * @param manufacturerData the data stored in the manufacturer specific data section
	 */
	public void setManufacturerData(byte[] manufacturerData) {
		// The array is kept as given, not copied, and getManufacturerData returns that same array.
		this.manufacturerData = manufacturerData;
	}
		
	/**
	 * Parses the incoming data from a buffer. This has to be the data buffer that arrives in the
	 * onScan call, or its extracted data field.
	 * @param data the data buffer to parse.
	 */
	public void parseFields(byte[] data) {
		int idx = 0;
		
		while (idx < data.length) {
			// Each field is a length byte followed by a type byte and length-1 data bytes. Parsing
			// stops at a zero length, at the end of the buffer, or at a field that would run past
			// the end.
			byte token = data[idx++];
			if (token == 0 || idx >= data.length) return;
			if ((idx + token) <= data.length) {
				int field_type_id = 0xFF & data[idx];
				// The copy skips the type byte. For example, 03 03 0D 18 00 yields type 3 with
				// data 0D 18, then stops at the 00.
				processField(field_type_id, Arrays.copyOfRange(data, idx+1, idx+token));
			} else {
				return;
			}
			idx+=token;
		}
	}
}
