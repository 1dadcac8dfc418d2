/*
 * Wraps an ordered list of DATA_IMPORT_LIST_ITEM entries as the boxed ASN.1 type SET_DATA_IMPORTS,
 * so the BinaryNotes coders can encode and decode the whole list as one value.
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

@ASN1BoxedType( name = "SET_DATA_IMPORTS" )
@ASN1PreparedElement
@Getter @Setter
public class SET_DATA_IMPORTS implements IASN1PreparedElement {

	/**
	 * Coded as a SEQUENCE OF rather than a SET OF, so entry order is kept; the field stays null
	 * until setValue or a decoder fills it.
	 */
	@ASN1SequenceOf(name = "SET-DATA-IMPORTS", isSetOf = false)
	private Collection<DATA_IMPORT_LIST_ITEM> value = null;


	/**
	 * Built once when the class loads and shared by every instance; getPreparedData hands it to
	 * the coders.
	 */
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(SET_DATA_IMPORTS.class);
	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}


	@Override
	public void initWithDefaults() {
	}




	public Collection<DATA_IMPORT_LIST_ITEM> getValue() { return this.value; }

	public void setValue(Collection<DATA_IMPORT_LIST_ITEM> value) { this.value = value; }
}
