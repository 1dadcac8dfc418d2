/*
 * Models one entry of a list of FTP servers as an ASN.1 SEQUENCE for the BinaryNotes coder, which
 * reads the field annotations to encode and decode it. The entry pairs a required INDEX and
 * FTP_SERVER with two optional INDEX references, each under its own context tag, 0 to 3 in
 * declaration order.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1Sequence( name = "FTP_SERVER_LIST_ITEM", isSet = false )
public class FTP_SERVER_LIST_ITEM implements IASN1PreparedElement
{
	
	/**
	 * Not optional, so index and ftp_server both need non-null values before the entry is encoded.
	 */
	@ASN1Element( name = "index", isOptional =  false , hasTag =  true, tag =  0 , hasDefaultValue =  false )
	private INDEX index = null;
	
	
	@ASN1Element( name = "ftp-server", isOptional =  false , hasTag =  true, tag =  1 , hasDefaultValue =  false )
	private FTP_SERVER ftp_server = null;
	
	
	/**
	 * Optional proxy reference; leaving this or ftp_proxy_id null marks it absent, which the
	 * matching is...Present method reports.
	 */
	@ASN1Element( name = "generic-proxy-id", isOptional =  true , hasTag =  true, tag =  2 , hasDefaultValue =  false )
	private INDEX generic_proxy_id = null;
	
	
	@ASN1Element( name = "ftp-proxy-id", isOptional =  true , hasTag =  true, tag =  3 , hasDefaultValue =  false )
	private INDEX ftp_proxy_id = null;
	
	
	
	/**
	 * Built once per class when it loads, from the annotations above, and shared by every instance
	 * through getPreparedData.
	 */
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(FTP_SERVER_LIST_ITEM.class);

	public INDEX getFtp_proxy_id() 
	{
		return ftp_proxy_id;
	}

	public FTP_SERVER getFtp_server() 
	{
		return ftp_server;
	}

	
	public INDEX getGeneric_proxy_id() 
	{
		return generic_proxy_id;
	}

	public INDEX getIndex()
	{
		return index;
	}

	@Override
	public IASN1PreparedElementData getPreparedData() 
	{
		return preparedData;
	}

	/**
	 * Nothing to fill in, since no element declares a default value.
	 */
	@Override
	public void initWithDefaults() 
	{
		
	}

	public void setFtp_proxy_id( INDEX ftp_proxy_id ) 
	{
		this.ftp_proxy_id = ftp_proxy_id;
	}

	public void setFtp_server( FTP_SERVER ftp_server )
	{
		this.ftp_server = ftp_server;
	}

	public void setGeneric_proxy_id( INDEX generic_proxy_id ) 
	{
		this.generic_proxy_id = generic_proxy_id;
	}

	public void setIndex( INDEX index ) 
	{
		this.index = index;
	}
	

	public boolean isGeneric_proxy_idPresent() { return this.generic_proxy_id != null; }

	public boolean isFtp_proxy_idPresent() { return this.ftp_proxy_id != null; }
}
