/*
 * Wraps an ordered list of CONNECTION_TYPE values as a boxed ASN.1 type for the BinaryNotes
 * coders, which read the annotations and the class's shared prepared metadata.
 */
package com.bridetra.metering.asn1.ti2;

import java.util.Collection;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1SequenceOf;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1BoxedType(
		name = "CONNECTION_TYPE_DESC"
	)
@ASN1PreparedElement
public class CONNECTION_TYPE_DESC implements IASN1PreparedElement {

	/**
	 * With isSetOf false this is a SEQUENCE OF, so order matters; the list stays null until it is
	 * set.
	 */
	@ASN1SequenceOf(
		name = "CONNECTION-TYPE-DESC",
					isSetOf = false
	)
	private Collection<CONNECTION_TYPE> value = null;
	
	
	public Collection<CONNECTION_TYPE> getValue() {
		return value;
	}

	/**
	 * Built once when the class loads and shared by all instances.
	 */
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(CONNECTION_TYPE_DESC.class);
	
		/**
		 * Sets no defaults, so value stays null.
		 */
		@Override
		public void initWithDefaults() {
		}

		@Override
		public IASN1PreparedElementData getPreparedData() {
			return preparedData;
		}
	public void setValue(Collection<CONNECTION_TYPE> value) { this.value = value; }
}
