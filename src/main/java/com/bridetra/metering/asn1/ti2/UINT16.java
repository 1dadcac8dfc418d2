/*
 * Boxes an Integer as the ASN.1 INTEGER type UINT16, with a 0 to 65535 value range declared for
 * the coder. Values come in through the constructor or setValue and go out through getValue.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1Integer;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.constraints.ASN1ValueRangeConstraint;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1BoxedType ( name = "UINT16" )
@ASN1PreparedElement
public class UINT16 implements IASN1PreparedElement {
	
	private static IASN1PreparedElementData preparedData;
	static {
		preparedData = CoderFactory.getInstance().newPreparedElementData(UINT16.class);
	}
	
	
	// The range exists only in the annotation: setValue(70000) or a negative value is stored as
	// given, and only the coder applies the bound.
	@ASN1Integer ( name = "UINT16" )
	@ASN1ValueRangeConstraint ( min = 0L, max = 65535L )

	private Integer  value;
	

	public UINT16() {
			}

	public UINT16(final Integer value) {
		this.value = value;
	}

	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	public Integer getValue() {
		return this.value;
	}

	public void initWithDefaults() {
	}

	public void setValue(Integer value) { this.value = value; }
}
