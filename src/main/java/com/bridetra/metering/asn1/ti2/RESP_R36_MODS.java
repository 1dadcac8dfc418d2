/*
 * Boxes an ordered ASN.1 SEQUENCE OF, kept as an untyped collection, so the BinaryNotes coders can
 * encode and decode it; coder metadata is built once from the class annotations and shared by
 * every instance.
 */
package com.bridetra.metering.asn1.ti2;

import java.util.Collection;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1SequenceOf;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1BoxedType(name = "RESP_R36_MODS")
@ASN1PreparedElement
public class RESP_R36_MODS    implements IASN1PreparedElement {
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(RESP_R36_MODS.class);
	/**
	 * isSetOf false makes this an ordered SEQUENCE OF, not a SET OF; it starts null and
	 * initWithDefaults leaves it null until setValue is called.
	 */
	@ASN1SequenceOf(name = "RESP-R36-MODS", isSetOf =  false )
	private Collection<Object> value = null;
	
	
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	public void initWithDefaults() {
	}
	public Collection<Object> getValue() { return this.value; }

	public void setValue(Collection<Object> value) { this.value = value; }
}
