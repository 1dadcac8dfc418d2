/*
 * Records which IPv4 settings are supported, as an ASN.1 SEQUENCE of four required BOOLEAN
 * elements under tags 0 to 3. The flags share their names with the four optional elements of
 * IP4_INTERFACE: gateway, dns, dns2 and broadcast. Since none of these elements is optional, the
 * class has no is...Present methods.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Boolean;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1Sequence( name = "IP4_INTERFACE_DESC", isSet = false )
public class IP4_INTERFACE_DESC implements IASN1PreparedElement
{
	
	/**
	 * Boxed Boolean rather than a primitive, so an unset flag stays null; all four flags need
	 * values before encoding because none is optional.
	 */
	@ASN1Boolean(name = "")
	@ASN1Element( name = "supports-gateway", isOptional =  false , hasTag =  true, tag =  0 , hasDefaultValue =  false )
	private Boolean supports_gateway = null;
	
	
	@ASN1Boolean(name = "")
	@ASN1Element( name = "supports-dns", isOptional =  false , hasTag =  true, tag =  1 , hasDefaultValue =  false )
	private Boolean supports_dns = null;
	
	
	@ASN1Boolean(name = "")
	@ASN1Element( name = "supports-dns2", isOptional =  false , hasTag =  true, tag =  2 , hasDefaultValue =  false )
	private Boolean supports_dns2 = null;

	
	@ASN1Boolean(name = "")
	@ASN1Element( name = "supports-broadcast", isOptional =  false , hasTag =  true, tag =  3 , hasDefaultValue =  false )
	private Boolean supports_broadcast = null;
	
	/**
	 * Built once per class from the annotations and shared by all instances.
	 */
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(IP4_INTERFACE_DESC.class);

	@Override
	public IASN1PreparedElementData getPreparedData() 
	{
		return preparedData;
	}
	
	public Boolean getSupports_broadcast() 
	{
		return supports_broadcast;
	}

	public Boolean getSupports_dns() 
	{
		return supports_dns;
	}

	public Boolean getSupports_dns2()
	{
		return supports_dns2;
	}

	
	public Boolean getSupports_gateway()
	{
		return supports_gateway;
	}
	
	/**
	 * Nothing to initialize; no element declares a default.
	 */
	@Override
	public void initWithDefaults() 
	{
		
	}

	public void setSupports_broadcast( Boolean supports_broadcast ) 
	{
		this.supports_broadcast = supports_broadcast;
	}

	public void setSupports_dns( Boolean supports_dns ) 
	{
		this.supports_dns = supports_dns;
	}

	public void setSupports_dns2( Boolean supports_dns2 ) 
	{
		this.supports_dns2 = supports_dns2;
	}

	public void setSupports_gateway( Boolean supports_gateway ) 
	{
		this.supports_gateway = supports_gateway;
	}
	

	
}
