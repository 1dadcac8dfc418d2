/*
 * Models the LAN addressing mode as an ASN.1 CHOICE between dhcp under tag 0 and static under tag
 * 1. The two select methods keep one alternative at a time by setting one field and nulling the
 * other through private setters. The is...Selected methods test which field is non-null, and the
 * nested DhcpSequenceType holds only an optional host name.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Choice;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1Choice( name =  "LAN_INTERFACE" )
public class LAN_INTERFACE implements IASN1PreparedElement
{
	
	/**
	 * SEQUENCE for the dhcp alternative; it can be selected with host_name left null.
	 */
	@ASN1PreparedElement
	@ASN1Sequence(name = "dhcp", isSet = false )
	public static class DhcpSequenceType implements IASN1PreparedElement
	{
		
		@ASN1Element( name = "host-name", isOptional =  true , hasTag =  true, tag =  0 , hasDefaultValue =  false )
		private HOST_NAME host_name = null;
		
		
		
		private static IASN1PreparedElementData preparedData_DhcpSequenceType = CoderFactory.getInstance().newPreparedElementData(DhcpSequenceType.class);

		public HOST_NAME getHost_name()
		{
			return host_name;
		}
		

		@Override
		public IASN1PreparedElementData getPreparedData() 
		{
			return preparedData_DhcpSequenceType;
		}

		
		
		@Override
		public void initWithDefaults() 
		{
			
		}
		
		public boolean isHost_namePresent()
		{
			return host_name != null;
		}

		public void setHost_name( HOST_NAME host_name )
		{
			this.host_name = host_name;
		}
		
	}
	
	/**
	 * Both alternatives are marked non-optional, yet as a CHOICE only one of them is set at a
	 * time.
	 */
	@ASN1Element( name = "dhcp", isOptional =  false , hasTag =  true, tag =  0 , hasDefaultValue =  false )
	private DhcpSequenceType dhcp = null;
	
	
	/**
	 * Explicit tagging here because the element type is itself a CHOICE, whose own alternative tag
	 * must stay visible under the outer tag.
	 */
	@ASN1Element( name = "static", isOptional =  false , hasTag =  true, isImplicitTag = false,  tag =  1 , hasDefaultValue =  false )
	private LAN_INTERFACE_STATIC static_ = null;
	
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(LAN_INTERFACE.class);


	/**
	 * Private so callers switch alternatives only through selectDhcp or selectStatic_, which null
	 * the other field.
	 */
	private void setDhcp( DhcpSequenceType dhcp ) 
	{
		this.dhcp = dhcp;
	}

	private void setStatic_( LAN_INTERFACE_STATIC static_ ) 
	{
		this.static_ = static_;
	}

	
	public DhcpSequenceType getDhcp()
	{
		return dhcp;
	}
	
	@Override
	public IASN1PreparedElementData getPreparedData() 
	{
		return preparedData;
	}

	public LAN_INTERFACE_STATIC getStatic_()
	{
		return static_;
	}

	@Override
	public void initWithDefaults() 
	{
		
	}
	
	public boolean isDhcpSelected()
	{
		return dhcp != null;
	}
	
	public boolean isStatic_Selected()
	{
		return static_ != null;
	}
	
	/**
	 * Passing null clears both fields, after which neither is...Selected method returns true.
	 */
	public void selectDhcp(DhcpSequenceType dhcp) 
	{
		this.dhcp =  dhcp;
		setStatic_( null );
	}

	public void selectStatic_(LAN_INTERFACE_STATIC static_) 
	{
		this.static_ = static_;
		setDhcp(null);
	}

	
	
}
