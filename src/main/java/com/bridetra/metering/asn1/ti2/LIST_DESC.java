/*
 * Describes a list's size as an ASN.1 SEQUENCE of two integers, each declared to run from 0
 * through 100000: a required max_items under tag 0 and an optional current_items under tag 1. The
 * integer types are declared inline rather than through the INDEX wrapper, though the range is the
 * same.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1Integer;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.annotations.constraints.ASN1ValueRangeConstraint;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1Sequence( name = "LIST_DESC", isSet = false )
public class LIST_DESC implements IASN1PreparedElement
{
	
	/**
	 * Required, so it must be non-null before encoding; the setter takes any Integer, and the
	 * range lives only in the annotation.
	 */
	@ASN1ValueRangeConstraint
	(
			min = 0,
			max = 100000
	)
	@ASN1Integer(name = "")
	@ASN1Element( name = "max-items", isOptional =  false , hasTag =  true, tag =  0 , hasDefaultValue =  false )
	private Integer max_items = null;
	
	
	/**
	 * Optional; null marks the count absent, as isCurrent_itemsPresent reports, and no code
	 * compares it with max_items.
	 */
	@ASN1ValueRangeConstraint
	(
			min = 0,
			max = 100000
	)
	@ASN1Integer(name = "")
	@ASN1Element( name = "current-items", isOptional =  true , hasTag =  true, tag =  1 , hasDefaultValue =  false )
	private Integer current_items = null;
	
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(LIST_DESC.class);

	
	
	public Integer getCurrent_items() 
	{
		return current_items;
	}

	
	public Integer getMax_items()
	{
		return max_items;
	}

	@Override
	public IASN1PreparedElementData getPreparedData() 
	{
		return preparedData;
	}

	@Override
	public void initWithDefaults() 
	{
		
	}

	public void setCurrent_items( Integer current_items ) 
	{
		this.current_items = current_items;
	}

	public void setMax_items( Integer max_items ) 
	{
		this.max_items = max_items;
	}
	
	
	

	public boolean isCurrent_itemsPresent() { return this.current_items != null; }
}
