/*
 * Boxes a Java String as the ASN.1 UTF8String type UTF8-STRING, with a 0 to 10000 constraint
 * declared for the coder. The class itself only stores and returns the value.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1String;
import org.bn.annotations.constraints.ASN1ValueRangeConstraint;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1BoxedType ( name = "UTF8_STRING" )
@ASN1PreparedElement
public class UTF8_STRING implements IASN1PreparedElement {
	
	private static IASN1PreparedElementData preparedData;
	static {
		preparedData = CoderFactory.getInstance().newPreparedElementData(UTF8_STRING.class);
	}
	
	
	// string type 12 is the ASN.1 universal tag for UTF8String
	@ASN1String ( name =  "UTF8-STRING", stringType = 12, isUCS = false )
	@ASN1ValueRangeConstraint ( max = 10000L, min = 0L )

	private String  value;
	

	// Leaves value null; the String constructor or setValue fills it, and neither checks the
	// string against the declared bound.
	public UTF8_STRING() {
			}

	public UTF8_STRING(final String value) {
		this.value = value;
	}

	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	public String getValue() {
		return this.value;
	}

	public void initWithDefaults() {
	}

	public void setValue(String value) { this.value = value; }
}
