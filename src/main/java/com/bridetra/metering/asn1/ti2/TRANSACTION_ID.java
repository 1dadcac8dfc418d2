/*
 * Wraps a UINT16 as the boxed ASN.1 type TRANSACTION-ID, so a transaction id carries the same 0 to
 * 65535 integer as UINT16.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1BoxedType ( name = "TRANSACTION_ID" )
@ASN1PreparedElement
public class TRANSACTION_ID implements IASN1PreparedElement {
	
	private static IASN1PreparedElementData preparedData;
	static {
		preparedData = CoderFactory.getInstance().newPreparedElementData(TRANSACTION_ID.class);
	}
	
	
	// hasTag is false, so the boxed value is encoded under UINT16's own tag with no extra tag
	// added.
	@ASN1Element ( name = "TRANSACTION-ID", hasTag =  false, tag =  0, hasDefaultValue =  false, isOptional =  false )
	
	

	private UINT16  value;
	

	// Leaves value null until setValue supplies a UINT16.
	public TRANSACTION_ID() {
			}

	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	public void initWithDefaults() {
	}

	public void setValue(UINT16 value) {
		this.value = value;
	}


	public UINT16 getValue() { return this.value; }
}
