/*
 * Wraps an ordered collection of SCD_TIMER_LIST_ITEM entries as the boxed SEQUENCE OF type
 * RESP_SCD_TIMERS, handled by the BinaryNotes coder through annotations.
 */
package com.bridetra.metering.asn1.ti2;

import java.util.Collection;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1SequenceOf;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1BoxedType( name = "RESP_SCD_TIMERS" )
public class RESP_SCD_TIMERS implements IASN1PreparedElement
{
    
    @ASN1SequenceOf( name = "RESP-SCD-TIMERS", isSetOf =  false )
    private Collection<SCD_TIMER_LIST_ITEM> value = null;
    
	public Collection<SCD_TIMER_LIST_ITEM> getValue() {
		return value;
	}

	/**
	 * Keeps the given collection by reference, so changes the caller makes to it afterwards are
	 * part of what gets encoded.
	 */
	public void setValue(Collection<SCD_TIMER_LIST_ITEM> value) {
		this.value = value;
	}
    
    /**
     * Prepared once for the class and shared by all instances, so the annotations are not examined
     * again for each object.
     */
    private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(RESP_SCD_TIMERS.class);

    public IASN1PreparedElementData getPreparedData() {
    	return preparedData;
    }

    public void initWithDefaults() {
    }
}
