/*
 * Boxes a SEQUENCE OF UINT8 as the ASN.1 type IP4_ADDRESS, holding the address octets in order,
 * for example 192, 168, 0, 1.
 */
package com.bridetra.metering.asn1.ti2;

import java.util.Collection;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1SequenceOf;
import org.bn.annotations.constraints.ASN1SizeConstraint;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1BoxedType ( name = "IP4_ADDRESS" )
public class IP4_ADDRESS implements IASN1PreparedElement
{


	// Only an upper bound of four items is declared, so shorter lists also fall within the
	// constraint.
	@ASN1SequenceOf( name = "IP4-ADDRESS", isSetOf = false )
	@ASN1SizeConstraint( max = 4 )
	private Collection<UINT8> value = null;

	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(IP4_ADDRESS.class);

	// Appends to the current collection, so setValue must first supply a collection that accepts
	// additions, since the field starts null.
	public void add( UINT8 uint8 )
	{
		value.add( uint8 ) ;
	}

	@Override
	public IASN1PreparedElementData getPreparedData() 
	{
		return preparedData;
	}

	
	public Collection<UINT8> getValue()
	{
		return value;
	}
	
	@Override
	public void initWithDefaults() 
	{
		
	}

	public void setValue( Collection<UINT8> value ) 
	{
		this.value = value;
	}
	
	

}
