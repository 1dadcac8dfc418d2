/*
 * Boxes an Integer as the ASN.1 type INT16, declared to the signed 16-bit range -32768 to 32767. A
 * Java Integer can hold more, so a value such as 32768 fits the field but not the declared range.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1Integer;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.constraints.ASN1ValueRangeConstraint;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1BoxedType ( name = "INT16" )
public class INT16 implements IASN1PreparedElement
{
	
	@ASN1ValueRangeConstraint
	(
			min = -32768,
			max = 32767
	)
	@ASN1Integer(name = "INT16")
	private Integer value = null;
	
	
	
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(INT16.class);

	
	
	public INT16()
	{
		
	}
	
	// Stores the value unchecked, as setValue does; null leaves the element unset.
	public INT16( Integer value )
	{
		this.value = value;
	}

	@Override
	public IASN1PreparedElementData getPreparedData() 
	{
		return preparedData;
	}
	
	public Integer getValue()
	{
		return value;
	}

	@Override
	public void initWithDefaults() 
	{
		
	}
	
	
	public void setValue(Integer value) { this.value = value; }
}
