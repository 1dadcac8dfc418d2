/*
 * Wraps a list of MAIN_NETWORK_INTERFACE values as an ASN.1 SEQUENCE OF, boxed so the list appears
 * as one named type inside other structures. The collection is held as given, and its iteration
 * order is the element order.
 */
package com.bridetra.metering.asn1.ti2;

import java.util.Collection;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1SequenceOf;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1BoxedType(name = "MAIN_NETWORK_INTERFACE_DESC")
@ASN1PreparedElement
public class MAIN_NETWORK_INTERFACE_DESC implements IASN1PreparedElement {

	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData( MAIN_NETWORK_INTERFACE_DESC.class);
	
	/**
	 * isSetOf false makes this an ordered SEQUENCE OF; the field stays null unless a constructor
	 * or setValue supplies a collection.
	 */
	@ASN1SequenceOf(name = "MAIN-NETWORK-INTERFACE-DESC", isSetOf = false)
	private Collection<MAIN_NETWORK_INTERFACE> value = null;
	
	
	public MAIN_NETWORK_INTERFACE_DESC() {
	}
	
	/**
	 * Goes through setValue, which keeps the caller's collection itself rather than a copy, so
	 * later changes to it show in this object.
	 */
	public MAIN_NETWORK_INTERFACE_DESC(Collection<MAIN_NETWORK_INTERFACE> collection) {
		
		setValue(collection);
	}

	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	public Collection<MAIN_NETWORK_INTERFACE> getValue() {
		return value;
	}

	public void initWithDefaults() {
	}

	public void setValue(Collection<MAIN_NETWORK_INTERFACE> value) {
		this.value = value;
	} 
}
