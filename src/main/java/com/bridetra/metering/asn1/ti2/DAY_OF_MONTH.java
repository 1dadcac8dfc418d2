/*
 * Wraps a single INTEGER, constrained to 1 through 31, as a boxed ASN.1 type for the org.bn coder
 * and holds it in one nullable field.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1Integer;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.constraints.ASN1ValueRangeConstraint;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1BoxedType(name = "DAY_OF_MONTH" )
@ASN1PreparedElement
public class DAY_OF_MONTH implements IASN1PreparedElement {
	
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(DAY_OF_MONTH.class);
	
	
	/**
	 * The 1 to 31 bound exists only as this annotation for the coder; the constructor and setValue
	 * store any Integer, including 0, 32 or null.
	 */
	@ASN1ValueRangeConstraint(min = 1, max = 31 )
	@ASN1Integer(name = "DAY-OF-MONTH" )
	private Integer value;
	
	/**
	 * Leaves value null until setValue is called.
	 */
	public DAY_OF_MONTH() {
	}
	
	public DAY_OF_MONTH(Integer value) {
		this.value = value;
	}
	
	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}
	
	public java.lang.Integer getValue() {
		return this.value;
	}
	
	@Override
	public void initWithDefaults() {
	}
	public void setValue(Integer value) { this.value = value; }
}
