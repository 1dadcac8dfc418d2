/*
 * Boxes an ordered list of REC_FILTER_LIST_ITEM entries as the ASN.1 type SET_REC_FILTERS for the
 * BinaryNotes coders.
 */
package com.bridetra.metering.asn1.ti2;

import java.util.Collection;

import lombok.Getter;
import lombok.Setter;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1SequenceOf;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1BoxedType( name = "SET_REC_FILTERS" )
@ASN1PreparedElement
@Getter @Setter
public class SET_REC_FILTERS implements IASN1PreparedElement {

	/**
	 * Coded as a SEQUENCE OF, so filter order is kept; the field holds null until setValue or
	 * decoding fills it.
	 */
	@ASN1SequenceOf(name = "SET-REC-FILTERS", isSetOf = false)
	private Collection<REC_FILTER_LIST_ITEM> value = null;


	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(SET_REC_FILTERS.class);
	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}


	/**
	 * Creates no default list, so value stays null.
	 */
	@Override
	public void initWithDefaults() {
	}




	public Collection<REC_FILTER_LIST_ITEM> getValue() { return this.value; }

	public void setValue(Collection<REC_FILTER_LIST_ITEM> value) { this.value = value; }
}
