/*
 * Wraps the ASN.1 SEQUENCE OF element RADIO-TELEGRAMS as a boxed type, so BinaryNotes coders read
 * and write it through the single value collection.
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
@ASN1BoxedType ( name = "RADIO_TELEGRAMS" )
@ASN1PreparedElement
public class RADIO_TELEGRAMS implements IASN1PreparedElement {

	// Built once per class from the annotations and shared by every instance, so the coders need
	// not inspect the class again.
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(RADIO_TELEGRAMS.class);


	@ASN1SequenceOf( name = "RADIO-TELEGRAMS", isSetOf = false )
	private Collection<Object>  value = null;
	

	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	public void initWithDefaults() {
	}
	public Collection<Object> getValue() { return this.value; }

	public void setValue(Collection<Object> value) { this.value = value; }
}
