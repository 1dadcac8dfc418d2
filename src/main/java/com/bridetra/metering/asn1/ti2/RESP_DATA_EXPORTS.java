/*
 * Boxes an ordered list of DATA_EXPORT_LIST_ITEM as the ASN.1 SEQUENCE OF named RESP-DATA-EXPORTS.
 */
package com.bridetra.metering.asn1.ti2;

import java.util.Collection;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1SequenceOf;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1BoxedType ( name = "RESP_DATA_EXPORTS" )
@ASN1PreparedElement
public class RESP_DATA_EXPORTS implements IASN1PreparedElement {
	// isSetOf false makes this a SEQUENCE OF, so items keep the collection's iteration order.
	@ASN1SequenceOf ( name = "RESP-DATA-EXPORTS" , isSetOf =  false )
	private Collection<DATA_EXPORT_LIST_ITEM> value = null;
	
	
	// Created at class load and shared across instances.
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(RESP_DATA_EXPORTS.class);
	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}


	public Collection<DATA_EXPORT_LIST_ITEM> getValue() {
		return this.value;
	}


	@Override
	public void initWithDefaults() {
		
	}


	// Stores the caller's collection itself, so later changes to it show up in getValue and in any
	// later encoding.
	public void setValue(Collection<DATA_EXPORT_LIST_ITEM> value) {
		this.value = value;
	}

}
