/*
 * Boxes an Integer as the ASN.1 INTEGER type UINT8, with a 0 to 255 value range declared for the
 * coder.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1Integer;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.constraints.ASN1ValueRangeConstraint;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1BoxedType ( name = "UINT8" )
@ASN1PreparedElement
public class UINT8 implements IASN1PreparedElement {
	
	private static IASN1PreparedElementData preparedData;
	static {
		preparedData = CoderFactory.getInstance().newPreparedElementData(UINT8.class);
	}
	
	
	// Integer rather than byte, because Java's byte is signed and stops at 127; the setter stores
	// any Integer, such as 300, and leaves the range to the annotation.
	@ASN1Integer ( name = "UINT8" )
	@ASN1ValueRangeConstraint ( min = 0L, max = 255L )

	private Integer  value;
	

	public UINT8() {
			}

	public UINT8(final Integer value) {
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
