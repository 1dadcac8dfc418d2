/*
 * Represents UINT64 as an ASN.1 SEQUENCE OF UINT32 rather than as one integer, so a value travels
 * as a list of 32-bit elements. This class does not fix how many elements the list has or what
 * order they come in.
 */
package com.bridetra.metering.asn1.ti2;

import java.util.Collection;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1SequenceOf;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1BoxedType ( name = "UINT64" )
@ASN1PreparedElement
public class UINT64 implements IASN1PreparedElement {
	
	private static IASN1PreparedElementData preparedData;
	static {
		preparedData = CoderFactory.getInstance().newPreparedElementData(UINT64.class);
	}
	
	
	// Starts null and changes only through setValue, so add throws NullPointerException until a
	// mutable collection has been set; the collection is kept as given, not copied.
	@ASN1SequenceOf ( name = "UINT64", isSetOf = false )
	
	

	private Collection<UINT32>  value = null;
	
	public void add(final UINT32 element){
		this.value.add(element);
	}
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	public Collection<UINT32> getValue() {
		return this.value;
	}

	public void initWithDefaults() {
	}

	public void setValue(Collection<UINT32> value) {
		this.value = value;
	}

}
