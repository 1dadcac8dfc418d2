/*
 * Boxes an integer declared in the range 0 to 59 as the ASN.1 type MIN-OF-HOUR for the BinaryNotes
 * coders.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1Integer;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.constraints.ASN1ValueRangeConstraint;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1BoxedType(name = "MIN_OF_HOUR")
@ASN1PreparedElement
public class MIN_OF_HOUR implements IASN1PreparedElement {

	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData( MIN_OF_HOUR.class);
	
	/**
	 * The range exists only in the annotation; neither the constructor nor setValue checks it, so
	 * new MIN_OF_HOUR(60) is accepted here, and enforcement is left to whatever reads the
	 * annotation.
	 */
	@ASN1Integer( name = "MIN-OF-HOUR" )
	@ASN1ValueRangeConstraint( min = 0, max = 59  )
	private Integer value;
	
	public MIN_OF_HOUR() {
	}
	
	public MIN_OF_HOUR(Integer value) {
		this.value = value;
	}

	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	public Integer getValue() {
		return value;
	}

	public void initWithDefaults() {
	}

	public void setValue(Integer value) { this.value = value; }
}
