/*
 * Describes static IPv4 support as an ASN.1 SEQUENCE with a required supports_ip4 flag under tag 0
 * and an optional IP4_INTERFACE_DESC under tag 1, which lists the IPv4 settings that are handled.
 * LAN_INTERFACE_DESC holds it as its own optional element.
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
@ASN1Sequence( name = "LAN_INTERFACE_STATIC_DESC", isSet = false )
public class LAN_INTERFACE_STATIC_DESC implements IASN1PreparedElement
{
	
	/**
	 * Boxed Boolean that must be non-null before encoding, since the element is required.
	 */
	@ASN1Boolean(name = "")
	@ASN1Element( name = "supports-ip4", isOptional =  false , hasTag =  true, tag =  0 , hasDefaultValue =  false )
	private Boolean supports_ip4 = null;
	
	
	/**
	 * Optional; a null value leaves it out, as isIp4_interface_descPresent reports.
	 */
	@ASN1Element( name = "ip4-interface-desc", isOptional =  true , hasTag =  true, tag =  1 , hasDefaultValue =  false )
	private IP4_INTERFACE_DESC ip4_interface_desc = null;
	
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(LAN_INTERFACE_STATIC_DESC.class);

	
	
	public IP4_INTERFACE_DESC getIp4_interface_desc()
	{
		return ip4_interface_desc;
	}

	@Override
	public IASN1PreparedElementData getPreparedData() 
	{
		return preparedData;
	}
	
	public Boolean getSupports_ip4()
	{
		return supports_ip4;
	}

	/**
	 * Empty because nothing here declares a default value.
	 */
	@Override
	public void initWithDefaults() 
	{
		
	}
	
	public boolean isIp4_interface_descPresent()
	{
		return ip4_interface_desc != null;
	}

	public void setIp4_interface_desc( IP4_INTERFACE_DESC ip4_interface_desc ) 
	{
		this.ip4_interface_desc = ip4_interface_desc;
	}

	public void setSupports_ip4( Boolean supports_ip4 ) 
	{
		this.supports_ip4 = supports_ip4;
	}

	
}
