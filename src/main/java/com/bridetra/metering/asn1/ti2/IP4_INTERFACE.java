/*
 * Describes an IPv4 interface setup as an ASN.1 SEQUENCE in which every element is an IP4_ADDRESS,
 * under context tags 0 to 5. The address and subnet mask are required, while gateway, two DNS
 * entries and broadcast are optional. The four is...Present methods report an optional element as
 * present exactly when its field is non-null.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1Sequence( name = "IP4_INTERFACE", isSet = false )
public class IP4_INTERFACE implements IASN1PreparedElement
{
	
	
	/**
	 * Not optional, like subnet_mask; both must be non-null before the interface is encoded.
	 */
	@ASN1Element( name = "ip4-address", isOptional =  false , hasTag =  true, tag =  0 , hasDefaultValue =  false )
	private IP4_ADDRESS ip4_address = null;
	
	
	@ASN1Element( name = "subnet-mask", isOptional =  false , hasTag =  true, tag =  1 , hasDefaultValue =  false )
	private IP4_ADDRESS subnet_mask = null;
	
	
	/**
	 * Optional from here on; a null field means the element is left out of the sequence.
	 */
	@ASN1Element( name = "gateway", isOptional =  true , hasTag =  true, tag =  2 , hasDefaultValue =  false )
	private IP4_ADDRESS gateway = null;
	
	
	@ASN1Element( name = "dns", isOptional =  true , hasTag =  true, tag =  3 , hasDefaultValue =  false )
	private IP4_ADDRESS dns = null;
	
	
	/**
	 * Second DNS entry under tag 4; nothing in this class makes it depend on dns being set.
	 */
	@ASN1Element( name = "dns2", isOptional =  true , hasTag =  true, tag =  4 , hasDefaultValue =  false )
	private IP4_ADDRESS dns2 = null;

	
	@ASN1Element( name = "broadcast", isOptional =  true , hasTag =  true, tag =  5 , hasDefaultValue =  false )
	private IP4_ADDRESS broadcast = null;
	
	/**
	 * Class-wide metadata built once from these annotations and returned by getPreparedData for
	 * every instance.
	 */
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(IP4_INTERFACE.class);

	public IP4_ADDRESS getBroadcast() 
	{
		return broadcast;
	}

	public IP4_ADDRESS getDns()
	{
		return dns;
	}

	
	public IP4_ADDRESS getDns2() 
	{
		return dns2;
	}

	public IP4_ADDRESS getGateway() 
	{
		return gateway;
	}

	public IP4_ADDRESS getIp4_address() 
	{
		return ip4_address;
	}

	@Override
	public IASN1PreparedElementData getPreparedData() 
	{
		return preparedData;
	}
	
	public IP4_ADDRESS getSubnet_mask() 
	{
		return subnet_mask;
	}

	/**
	 * Empty because no element declares a default value.
	 */
	@Override
	public void initWithDefaults() 
	{
		
	}

	public void setBroadcast( IP4_ADDRESS broadcast )
	{
		this.broadcast = broadcast;
	}

	public void setDns( IP4_ADDRESS dns ) 
	{
		this.dns = dns;
	}

	public void setDns2( IP4_ADDRESS dns2 ) 
	{
		this.dns2 = dns2;
	}

	public void setGateway( IP4_ADDRESS gateway ) 
	{
		this.gateway = gateway;
	}

	public void setIp4_address( IP4_ADDRESS ip4_address ) 
	{
		this.ip4_address = ip4_address;
	}

	public void setSubnet_mask( IP4_ADDRESS subnet_mask )
	{
		this.subnet_mask = subnet_mask;
	}
	

	public boolean isGatewayPresent() { return this.gateway != null; }

	public boolean isDnsPresent() { return this.dns != null; }

	public boolean isDns2Present() { return this.dns2 != null; }

	public boolean isBroadcastPresent() { return this.broadcast != null; }
}
