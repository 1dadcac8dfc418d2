/*
 * Combines a LIST_DESC under tag 0, an FTP_SERVER_DESC of per-server mode support under tag 1, and
 * two Boolean flags for generic-proxy and FTP-proxy support under tags 2 and 3. All four elements
 * are required and start null, so each must be set before encoding. None of them has an isPresent
 * check.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Boolean;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1Sequence (
		name = "FTP_SERVER_LIST_DESC",
		isSet = false 
	)
@ASN1PreparedElement
public class FTP_SERVER_LIST_DESC implements IASN1PreparedElement {
  
  private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(FTP_SERVER_LIST_DESC.class);
  
  @ASN1Element (
		    name = "list-desc",
		    isOptional =  false ,
		    hasTag =  true ,
		    tag = 0,
		    hasDefaultValue =  false 
		  )
  private  LIST_DESC  list_desc = null;
  
  // Nests a whole FTP_SERVER_DESC, so its three mode flags, including the optional verbose flag,
  // are encoded inside this tag 1 element.
  @ASN1Element (
		    name = "ftp-server-desc",
		    isOptional =  false ,
		    hasTag =  true ,
		    tag = 1,
		    hasDefaultValue =  false 
		  )
  private  FTP_SERVER_DESC  ftp_server_desc = null;
  
  // Required, unlike the optional verbose flag inside ftp-server-desc, so there is no isPresent
  // method, and null here means the flag was never set or decoded.
  @ASN1Boolean(
			name = ""
		)
  @ASN1Element (
		    name = "supports-generic-proxy",
		    isOptional =  false ,
		    hasTag =  true ,
		    tag = 2,
		    hasDefaultValue =  false 
		  )
  private  Boolean  supports_generic_proxy = null;
  
  // Both proxy flags are Booleans, so tag 3 must differ from tags 0 to 2 for a decoder to tell
  // them apart.
  @ASN1Boolean(
			name = ""
		)
  @ASN1Element (
		    name = "supports-ftp-proxy",
		    isOptional =  false ,
		    hasTag =  true ,
		    tag = 3,
		    hasDefaultValue =  false 
		  )
  private  Boolean  supports_ftp_proxy = null;
  
	/**
	 * @return the ftp_server_desc
	 */
	public  FTP_SERVER_DESC  getFtp_server_desc() {
		return ftp_server_desc;
	}
	/**
	 * @return the list_desc
	 */
	public  LIST_DESC  getList_desc() {
		return list_desc;
	}
	/**
	 * @return the supports_ftp_proxy
	 */
	public  Boolean  getSupports_ftp_proxy() {
		return supports_ftp_proxy;
	}
	/**
	 * @return the supports_generic_proxy
	 */
	public  Boolean  getSupports_generic_proxy() {
		return supports_generic_proxy;
	}
	/**
	 * @param ftp_server_desc the ftp_server_desc to set
	 */
	public void setFtp_server_desc( FTP_SERVER_DESC  ftp_server_desc) {
		this.ftp_server_desc = ftp_server_desc;
	}
	/**
	 * @param list_desc the list_desc to set
	 */
	public void setList_desc( LIST_DESC  list_desc) {
		this.list_desc = list_desc;
	}
	/**
	 * @param supports_ftp_proxy the supports_ftp_proxy to set
	 */
	public void setSupports_ftp_proxy( Boolean  supports_ftp_proxy) {
		this.supports_ftp_proxy = supports_ftp_proxy;
	}
	/**
	 * @param supports_generic_proxy the supports_generic_proxy to set
	 */
	public void setSupports_generic_proxy( Boolean  supports_generic_proxy) {
		this.supports_generic_proxy = supports_generic_proxy;
	}
	
	public void initWithDefaults() {
	}
	
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}
  
}
