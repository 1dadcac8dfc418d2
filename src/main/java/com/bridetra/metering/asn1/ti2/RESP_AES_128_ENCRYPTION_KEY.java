/*
 * Boxes the RESP-AES-128-ENCRYPTION-KEY OCTET STRING as a raw byte array for BinaryNotes coding,
 * with only an upper size bound declared.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1OctetString;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.constraints.ASN1SizeConstraint;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

/**
 * TI2
 */
@ASN1BoxedType ( name = "RESP_AES_128_ENCRYPTION_KEY" )
@ASN1PreparedElement
public class RESP_AES_128_ENCRYPTION_KEY implements IASN1PreparedElement {

	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(RESP_AES_128_ENCRYPTION_KEY.class);


	// Caps the key at 16 bytes, the 128 bits of an AES-128 key, but sets no minimum, so shorter
	// arrays also fall within the constraint.
	@ASN1OctetString( name = "RESP-AES-128-ENCRYPTION-KEY" )
	@ASN1SizeConstraint( max = 16 )
	private byte[]  value = null;
	

	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	public void initWithDefaults() {
	}
	public byte[] getValue() { return this.value; }

	public void setValue(byte[] value) { this.value = value; }
}
