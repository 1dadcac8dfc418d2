/*
 * Boxes a raw byte array as the ASN.1 OCTET STRING type MSG-ID, with a declared bound of 0 to 100,
 * for the BinaryNotes coders.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1OctetString;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.constraints.ASN1ValueRangeConstraint;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1BoxedType( name = "MSG_ID" )
@ASN1PreparedElement
public class MSG_ID implements IASN1PreparedElement {

	public MSG_ID() {
        value = null;
    }
	
	/**
	 * Stores the caller's array itself rather than a copy, so later writes to that array change
	 * this id; the bound is not checked here.
	 */
	public MSG_ID(byte[] value) {
		this.value = value;
	}
	
	@ASN1OctetString( name = "MSG-ID" )
	@ASN1ValueRangeConstraint( min = 0, max = 100  )
	private byte[] value;
	
	
	/**
	 * Being static, this is set up when the class loads, even though it is declared after the
	 * constructors.
	 */
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData( MSG_ID.class);
	
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	public byte[] getValue() {
		return value;
	}

	public void initWithDefaults() {
	}
	
	

	public void setValue(byte[] value) { this.value = value; }
}
