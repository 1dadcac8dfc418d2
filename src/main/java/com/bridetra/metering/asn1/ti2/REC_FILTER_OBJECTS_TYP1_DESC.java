/*
 * Boxes REC-FILTER-OBJECTS-TYP1-DESC, an ordered SEQUENCE OF REC_FILTER_OBJECTS_TYP1 entries, so
 * the list can sit as a field of REC_FILTER_TYP1_DESC and be coded by BinaryNotes.
 */
package com.bridetra.metering.asn1.ti2;

import java.util.Collection;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1SequenceOf;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

/**
 * TI2
 */
@ASN1BoxedType ( name = "REC_FILTER_OBJECTS_TYP1_DESC" )
@ASN1PreparedElement
public class REC_FILTER_OBJECTS_TYP1_DESC implements IASN1PreparedElement {

	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(REC_FILTER_OBJECTS_TYP1_DESC.class);


	// Starts null, and initWithDefaults leaves it null; the setter keeps the caller's own
	// collection, so later changes to that collection show up in this element.
	@ASN1SequenceOf( name = "REC-FILTER-OBJECTS-TYP1-DESC", isSetOf = false )
	private Collection<REC_FILTER_OBJECTS_TYP1>  value = null;	
	

	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	public Collection<REC_FILTER_OBJECTS_TYP1> getValue() {
		return value;
	}

	public void initWithDefaults() {
	}
	public void setValue(Collection<REC_FILTER_OBJECTS_TYP1> value) { this.value = value; }
}
