/*
 * Boxes a raw octet string used as a device identifier. The size annotation on the field limits
 * its length for the coders, and the class-wide prepared metadata is shared by every instance.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1OctetString;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.constraints.ASN1SizeConstraint;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1BoxedType(
		name = "DEVICE_ID"
)
@ASN1PreparedElement
public class DEVICE_ID implements IASN1PreparedElement
{
	/**
	 * The size constraint allows at most 9 bytes, so a longer array falls outside the declared
	 * type.
	 */
	@ASN1OctetString(
		name = "DEVICE-ID" 
	)
	
	@ASN1SizeConstraint(max = 9L)
	private byte[] value = null;

	 /**
	* Prepared or __prepared data
	**/
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(DEVICE_ID.class);

	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	public byte[] getValue() {
		return value;
	}

	public void initWithDefaults() {
	}

	public DEVICE_ID(){}

	/**
	 * Stores the given array reference as is; later changes to that array show through getValue.
	 */
	public DEVICE_ID(byte[] value){this.value = value;}

	public void setValue(byte[] value) { this.value = value; }
}
