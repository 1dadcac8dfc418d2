/*
 * Reports which FTP modes are supported, as a three-element ASN.1 SEQUENCE of Booleans: active
 * mode under tag 0, passive mode under tag 1 and verbose mode under tag 2. The first two are
 * required. The verbose flag is optional, so leaving it null omits it, and
 * isSupports_ftp_verbose_modePresent tells whether it was set or decoded. The getters return
 * Boolean objects, so unboxing one that is still null throws NullPointerException.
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
		name = "FTP_SERVER_DESC",
		isSet = false 
	)
@ASN1PreparedElement
public class FTP_SERVER_DESC implements IASN1PreparedElement {
  
  private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(FTP_SERVER_DESC.class);
  
  @ASN1Boolean(
			name = ""
		)
  @ASN1Element (
		    name = "supports-mode-active",
		    isOptional =  false ,
		    hasTag =  true ,
		    tag = 0,
		    hasDefaultValue =  false 
		  )
  private  Boolean  supports_mode_active = null;
  
  @ASN1Boolean(
			name = ""
		)
  @ASN1Element (
		    name = "supports-mode-passive",
		    isOptional =  false ,
		    hasTag =  true ,
		    tag = 1,
		    hasDefaultValue =  false 
		  )
  private  Boolean  supports_mode_passive = null;
  
  // Optional and without a default, so it stays null rather than false when no tag 2 element has
  // been set or decoded.
  @ASN1Boolean(
			name = ""
		)
  @ASN1Element (
		    name = "supports-ftp-verbose-mode",
		    isOptional =  true ,
		    hasTag =  true ,
		    tag = 2,
		    hasDefaultValue =  false 
		  )
  private  Boolean  supports_ftp_verbose_mode = null;
  
	/**
	 * @return the supports_ftp_verbose_mode
	 */
	public  Boolean  getSupports_ftp_verbose_mode() {
		return supports_ftp_verbose_mode;
	}
	/**
	 * @return the supports_mode_active
	 */
	public  Boolean  getSupports_mode_active() {
		return supports_mode_active;
	}
	/**
	 * @return the supports_mode_passive
	 */
	public  Boolean  getSupports_mode_passive() {
		return supports_mode_passive;
	}
	/**
	 * @param supports_ftp_verbose_mode the supports_ftp_verbose_mode to set
	 */
	public void setSupports_ftp_verbose_mode( Boolean  supports_ftp_verbose_mode) {
		this.supports_ftp_verbose_mode = supports_ftp_verbose_mode;
	}
	/**
	 * @param supports_mode_active the supports_mode_active to set
	 */
	public void setSupports_mode_active( Boolean  supports_mode_active) {
		this.supports_mode_active = supports_mode_active;
	}
	/**
	 * @param supports_mode_passive the supports_mode_passive to set
	 */
	public void setSupports_mode_passive( Boolean  supports_mode_passive) {
		this.supports_mode_passive = supports_mode_passive;
	}
	
	// No defaults to fill, since none of the three flags declares one.
	public void initWithDefaults() {
	}
	
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}
  

	// Tests for null only, so a present value of false still returns true here.
	public boolean isSupports_ftp_verbose_modePresent() { return this.supports_ftp_verbose_mode != null; }
}
