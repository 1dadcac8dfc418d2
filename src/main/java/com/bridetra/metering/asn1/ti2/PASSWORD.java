/*
 * Boxes a UTF8_STRING as the untagged ASN.1 type PASSWORD for the BinaryNotes coders.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.constraints.ASN1ValueRangeConstraint;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1BoxedType( name = "PASSWORD" )
@ASN1PreparedElement
public class PASSWORD implements IASN1PreparedElement {

	
	/**
	 * The 0 to 20 bound is declared only by annotation; setValue stores any value, including null,
	 * without checking it.
	 */
	@ASN1Element(name = "PASSWORD", isOptional = false, hasTag = false, hasDefaultValue = false )
	@ASN1ValueRangeConstraint( min = 0, max = 20)
	private UTF8_STRING value;
	
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData( PASSWORD.class);

	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	public UTF8_STRING getValue() {
		return value;
	}

	public void initWithDefaults() {
	}

	public void setValue(UTF8_STRING value) {
		this.value = value;
	}
}
