/*
 * Boxes a single untagged UTF8_STRING as the ASN.1 type HOST_NAME, so the string is coded with no
 * tag of its own. Instances start empty and take their value through setValue, as there is no
 * value constructor.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.constraints.ASN1ValueRangeConstraint;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1BoxedType ( name = "HOST_NAME" )
public class HOST_NAME implements IASN1PreparedElement
{
	
	// Declares a range of 0 to 500 on the string element; setValue itself checks nothing.
	@ASN1ValueRangeConstraint
	(
			min = 0,
			max = 500
	)
	@ASN1Element( name = "HOST-NAME", isOptional =  false , hasTag =  false, hasDefaultValue =  false )
	private UTF8_STRING value = null;
	
	

	
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(HOST_NAME.class);

	@Override
	public IASN1PreparedElementData getPreparedData() 
	{
		return preparedData;
	}

	public UTF8_STRING getValue()
	{
		return value;
	}

	@Override
	public void initWithDefaults() 
	{
		
	}

	public void setValue( UTF8_STRING value ) 
	{
		this.value = value;
	}
	
	
	
}
