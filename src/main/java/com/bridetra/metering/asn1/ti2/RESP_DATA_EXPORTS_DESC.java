/*
 * Boxes one DATA_EXPORT_LIST_DESC as the named ASN.1 type RESP_DATA_EXPORTS_DESC so the coders can
 * handle it as its own type.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1BoxedType ( name = "RESP_DATA_EXPORTS_DESC" )
@ASN1PreparedElement
public class RESP_DATA_EXPORTS_DESC implements IASN1PreparedElement {
	
	// Untagged and mandatory: the box adds no tag of its own around the wrapped value.
	@ASN1Element ( name = "RESP-DATA-EXPORTS-DESC", isOptional =  false , hasTag =  false, hasDefaultValue =  false )
	private DATA_EXPORT_LIST_DESC value = null;
	
	
	// Metadata from the annotations, built once and shared by all instances.
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(RESP_DATA_EXPORTS_DESC.class);
	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}


	public DATA_EXPORT_LIST_DESC getValue() {
		return this.value;
	}


	// No element has a default, so there is nothing to initialise.
	@Override
	public void initWithDefaults() {
		
	}


	public void setValue(DATA_EXPORT_LIST_DESC value) {
		this.value = value;
	}

}
