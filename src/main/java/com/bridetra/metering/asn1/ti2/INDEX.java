/*
 * Boxes an Integer as the ASN.1 type INDEX with a declared range of 0 to 100000 inclusive;
 * FTP_SERVER_LIST_ITEM uses it for its index and proxy references.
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
@ASN1BoxedType ( name = "INDEX" )
public class INDEX implements IASN1PreparedElement
{
	
	@ASN1ValueRangeConstraint
	(
			min = 0,
			max = 100000
	)
	@ASN1Integer(name = "INDEX")
	private Integer value = null;
	
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(INDEX.class);

	
	
	public INDEX()
	{
		
	}
	
	// No range check happens here or in setValue; the 0 to 100000 limit lives only in the
	// annotation read by the coder.
	public INDEX( Integer value )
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

	public void setValue( Integer value ) 
	{
		this.value = value;
	}
}
