/*
 * Wraps an ordered list of PACKAGE_TYPE values as the boxed ASN.1 SEQUENCE OF type
 * PACKAGE-TYPE-DESC for the BinaryNotes coders.
 */
package com.bridetra.metering.asn1.ti2;

import java.util.Collection;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1SequenceOf;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1BoxedType(name = "PACKAGE_TYPE_DESC")
@ASN1PreparedElement
public class PACKAGE_TYPE_DESC implements IASN1PreparedElement {

	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData( PACKAGE_TYPE_DESC.class);
	
	@ASN1SequenceOf(name = "PACKAGE-TYPE-DESC", isSetOf = false)
	private Collection<PACKAGE_TYPE> value = null;
	
	
	public PACKAGE_TYPE_DESC() {
	}
	
	/**
	 * Hands the collection to setValue, which keeps the same object; an empty collection stays
	 * empty, and null leaves the field null, as the no-argument constructor does.
	 */
	public PACKAGE_TYPE_DESC(Collection<PACKAGE_TYPE> collection) {
		
		setValue(collection);
	}

	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	public Collection<PACKAGE_TYPE> getValue() {
		return value;
	}

	public void initWithDefaults() {
	}

	public void setValue(Collection<PACKAGE_TYPE> value) {
		this.value = value;
	} 
}
