/*
 * Boxes an Integer as the ASN.1 type HOUR_OF_DAY, declared to run from 0 through 23, so 23 is the
 * last valid value and 24 already lies outside. It can be built empty or with a value, and the
 * value stays null until set.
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
@ASN1BoxedType ( name = "HOUR_OF_DAY" )
public class HOUR_OF_DAY implements IASN1PreparedElement
{
	
	@ASN1ValueRangeConstraint
	(
			min = 0,
			max = 23
	)
	@ASN1Integer(name = "HOUR-OF-DAY")
	private Integer value = null;
	
	
	
	// Class-wide coder metadata derived once from the annotations when the class loads.
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(HOUR_OF_DAY.class);

	public HOUR_OF_DAY()
	{
		
	}
	
	public HOUR_OF_DAY( Integer value )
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
