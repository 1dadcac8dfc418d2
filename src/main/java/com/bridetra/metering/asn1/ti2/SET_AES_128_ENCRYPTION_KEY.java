/*
 * Wraps an octet string of at most 16 bytes as the ASN.1 boxed type SET_AES_128_ENCRYPTION_KEY,
 * with metadata prepared once per class for the coders.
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
 *
 * <code>
 *   SET-AES-128-ENCRYPTION-KEY OCTET_STRING (SIZE(0..16))
 * </code>
 */
@ASN1BoxedType(name = "SET_AES_128_ENCRYPTION_KEY")
@ASN1PreparedElement
public class SET_AES_128_ENCRYPTION_KEY implements IASN1PreparedElement
{	
	/**
	 * Lengths 0 through 16 are in range; the field stays null until setValue is called.
	 */
	@ASN1SizeConstraint(max = 16)
	@ASN1OctetString(name = "SET-AES-128-ENCRYPTION-KEY" )
	private  byte[] value = null;
	
	
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(SET_AES_128_ENCRYPTION_KEY.class);
	@Override
	public IASN1PreparedElementData getPreparedData() {
	    return preparedData;
	}
	
	
	@Override
	public void initWithDefaults() {
		
	}

	public byte[] getValue() { return this.value; }

	/**
	 * Stores the caller's array itself, so later changes to that array show in this object.
	 */
	public void setValue(byte[] value) { this.value = value; }
}
