/*
 * States which LAN addressing modes are supported, as an ASN.1 SEQUENCE of two required BOOLEAN
 * flags, supports_dhcp and supports_static, plus an optional LAN_INTERFACE_STATIC_DESC with more
 * detail on static setup. Tags run 0 to 2 in declaration order. Nothing in this class links the
 * optional detail to the value of supports_static.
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
@ASN1Sequence( name = "LAN_INTERFACE_DESC", isSet = false )
public class LAN_INTERFACE_DESC implements IASN1PreparedElement
{
	
	/**
	 * Boxed Boolean, so null means unset; both flags need values before encoding since neither is
	 * optional.
	 */
	@ASN1Boolean(name = "")
	@ASN1Element( name = "supports-dhcp", isOptional =  false , hasTag =  true, tag =  0 , hasDefaultValue =  false )
	private Boolean supports_dhcp = null;
	
	
	@ASN1Boolean(name = "")
	@ASN1Element( name = "supports-static", isOptional =  false , hasTag =  true, tag =  1 , hasDefaultValue =  false )
	private Boolean supports_static = null;
	
	
	/**
	 * Optional detail; a null value leaves it out, as isLan_interface_static_descPresent reports.
	 */
	@ASN1Element( name = "lan-interface-static-desc", isOptional =  true , hasTag =  true, tag =  2 , hasDefaultValue =  false )
	private LAN_INTERFACE_STATIC_DESC lan_interface_static_desc = null;
	
	/**
	 * Shared metadata built once when the class loads.
	 */
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(LAN_INTERFACE_DESC.class);

	
	
	public LAN_INTERFACE_STATIC_DESC getLan_interface_static_desc()
	{
		return lan_interface_static_desc;
	}

	@Override
	public IASN1PreparedElementData getPreparedData() 
	{
		return preparedData;
	}
	
	public Boolean getSupports_dhcp() 
	{
		return supports_dhcp;
	}

	public Boolean getSupports_static()
	{
		return supports_static;
	}

	/**
	 * Empty, since no element has a default.
	 */
	@Override
	public void initWithDefaults() 
	{
		
	}
	
	public boolean isLan_interface_static_descPresent()
	{
		return lan_interface_static_desc != null;
	}

	public void setLan_interface_static_desc( LAN_INTERFACE_STATIC_DESC lan_interface_static_desc ) 
	{
		this.lan_interface_static_desc = lan_interface_static_desc;
	}

	public void setSupports_dhcp( Boolean supports_dhcp ) 
	{
		this.supports_dhcp = supports_dhcp;
	}

	public void setSupports_static( Boolean supports_static )
	{
		this.supports_static = supports_static;
	}

	

}
