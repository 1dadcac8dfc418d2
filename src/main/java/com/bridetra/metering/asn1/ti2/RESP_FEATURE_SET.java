/*
 * Boxes an ordered list of FEATURE values as the ASN.1 SEQUENCE OF named RESP-FEATURE-SET.
 */
package com.bridetra.metering.asn1.ti2;

import java.util.Collection;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1SequenceOf;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1BoxedType ( name = "RESP_FEATURE_SET" )
@ASN1PreparedElement
public class RESP_FEATURE_SET implements IASN1PreparedElement {
	// Despite the type name, isSetOf false makes this a SEQUENCE OF, so order follows the
	// collection's iteration order.
	@ASN1SequenceOf ( name = "RESP-FEATURE-SET" , isSetOf =  false )
	private Collection<FEATURE> value = null;
	
	
	// Class-wide metadata built once from the annotations.
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(RESP_FEATURE_SET.class);
	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}


	public Collection<FEATURE> getValue() {
		return this.value;
	}


	@Override
	public void initWithDefaults() {
		
	}


	// The reference is stored as given, with no copy.
	public void setValue(Collection<FEATURE> value) {
		this.value = value;
	}

}
