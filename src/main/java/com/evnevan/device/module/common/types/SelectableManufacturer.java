/*
 * Represents a manufacturer as a selection key pairing its letter code with the encoded bytes.
 * Byte and HexString input is decoded to letters through ManufacturerCodec. Letter input is
 * encoded to bytes the same way. Each instance keeps both forms.
 */
package com.evnevan.device.module.common.types;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.utils.manufacturer.ManufacturerCodec;

public class SelectableManufacturer extends AbstractSelectionKey {

	public static SelectableManufacturer create(byte[] bytes) {
		final String manufacturerCode = ManufacturerCodec.INSTANCE.decodeManufacturer(bytes);
		// Wraps the raw bytes in a HexString after decoding them to letters.
		return new SelectableManufacturer(new HexString(bytes), manufacturerCode);
	}
	public static SelectableManufacturer create(HexString bytes) {
		final String manufacturerCode = ManufacturerCodec.INSTANCE.decodeManufacturer(bytes.getByteArray());
		return new SelectableManufacturer(bytes, manufacturerCode);
	}
	public static SelectableManufacturer create(String lettercode) {
		Object us_ascii = HexString.US_ASCII;
		// A null lettercode throws here when converted to a char array.
		byte[] value = ManufacturerCodec.INSTANCE.encodeManufacturer(lettercode.toCharArray());
		final HexString hexstring = new HexString(value);
		return new SelectableManufacturer(hexstring, lettercode);
	}
	
	private final HexString bytes;
	private final String      lettercode;
	
	private SelectableManufacturer(final HexString bytes, final String lettercode) {
		// The letter code becomes the key's name and the hex text of the bytes its single
		// argument.
		super("SelectableManufacturer", lettercode, bytes.getString());
		this.bytes = bytes;
		this.lettercode = lettercode;
	}


	public final HexString getBytes() {
		return bytes;
	}

	public final String getLettercode() {
		return lettercode;
	}
}
