/*
 * Wraps the static LAN configuration as an ASN.1 CHOICE whose only alternative is ip4, an
 * IP4_INTERFACE under tag 0. With one alternative there is nothing to clear, so selectIp4 just
 * stores the value and isIp4Selected is true whenever it is non-null.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Choice;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1Choice( name =  "LAN_INTERFACE_STATIC" )
public class LAN_INTERFACE_STATIC implements IASN1PreparedElement
{


	
	
	@ASN1Element( name = "ip4", isOptional =  false , hasTag =  true, tag =  0 , hasDefaultValue =  false )
	private IP4_INTERFACE ip4 = null;
	
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(LAN_INTERFACE_STATIC.class);

	
	public IP4_INTERFACE getIp4()
	{
		return ip4;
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

	/**
	 * Passing null leaves no alternative selected.
	 */
	public void selectIp4(IP4_INTERFACE value) 
	{
		this.ip4 = value;
	}
	

		public boolean isIp4Selected() { return this.ip4 != null; }
}
