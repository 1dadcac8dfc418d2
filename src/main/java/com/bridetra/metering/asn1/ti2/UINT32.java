/*
 * Boxes a Long as the ASN.1 INTEGER type UINT32. Unlike UINT8 and UINT16, it declares no value
 * range, so the coder gets no bounds from this class.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1Integer;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1BoxedType ( name = "UINT32" )
@ASN1PreparedElement
public class UINT32 implements IASN1PreparedElement {
	
	private static IASN1PreparedElementData preparedData;
	static {
		preparedData = CoderFactory.getInstance().newPreparedElementData(UINT32.class);
	}
	
	
	// Long rather than Integer so that unsigned 32-bit values above Integer.MAX_VALUE, up to
	// 4294967295, fit.
	@ASN1Integer ( name = "UINT32" )
	private Long  value;
	

	public UINT32() {
			}

	public UINT32(final Long value) {
		this.value = value;
	}

	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	public Long getValue() {
		return this.value;
	}

	public void initWithDefaults() {
	}

	public void setValue(Long value) { this.value = value; }
}
