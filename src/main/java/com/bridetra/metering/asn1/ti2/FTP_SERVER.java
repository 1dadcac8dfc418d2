/*
 * Describes how to reach one FTP server as an ASN.1 SEQUENCE of host, directory, authentication,
 * transfer mode, port and a verbose flag, tagged 0 to 5. The mode is the nested ModeChoiceType, a
 * CHOICE between the NULL alternatives active and passive, where only which one is set carries
 * meaning. Callers pick it with selectActive or selectPassive, each of which clears the other, and
 * read it with isActiveSelected or isPassiveSelected. Only ftp-verbose-active may be left out; the
 * other five elements are required and start null.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Boolean;
import org.bn.annotations.ASN1Choice;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1Null;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;
import org.bn.types.NullObject;

@ASN1Sequence (
		name = "FTP_SERVER",
		isSet = false 
	)
@ASN1PreparedElement
public class FTP_SERVER implements IASN1PreparedElement {
  
  private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(FTP_SERVER.class);
  
  @ASN1Element (
		    name = "server-url",
		    isOptional =  false ,
		    hasTag =  true ,
		    tag = 0,
		    hasDefaultValue =  false 
		  )
  private  HOST_NAME  server_url = null;
  
  @ASN1Element (
		    name = "server-directory",
		    isOptional =  false ,
		    hasTag =  true ,
		    tag = 1,
		    hasDefaultValue =  false 
		  )
  private  UTF8_STRING  server_directory = null;
  
  @ASN1Element (
		    name = "authentication",
		    isOptional =  false ,
		    hasTag =  true ,
		    tag = 2,
		    hasDefaultValue =  false 
		  )
  private  AUTHENTICATION  authentication = null;
  
  // Tagged explicitly because an ASN.1 CHOICE has no tag of its own. Tag 3 therefore wraps the
  // chosen alternative's tag 0 or 1 instead of replacing it.
  @ASN1Element (
		    name = "mode",
		    isOptional =  false ,
		    hasTag =  true ,
		    isImplicitTag =  false ,
		    tag = 3,
		    hasDefaultValue =  false 
		  )
  private  ModeChoiceType  mode = null;
  
  @ASN1Element (
		    name = "port",
		    isOptional =  false ,
		    hasTag =  true ,
		    tag = 4,
		    hasDefaultValue =  false 
		  )
  private  PORT  port = null;
  
  // Optional, so null means the element is left out of the encoding; isFtp_verbose_activePresent
  // reports whether it was set or decoded.
  @ASN1Boolean(
			name = ""
		)
  @ASN1Element (
		    name = "ftp-verbose-active",
		    isOptional =  true ,
		    hasTag =  true ,
		    tag = 5,
		    hasDefaultValue =  false 
		  )
  private  Boolean  ftp_verbose_active = null;
  
	/**
	 * @return the authentication
	 */
	public  AUTHENTICATION  getAuthentication() {
		return authentication;
	}
	/**
	 * @return the ftp_verbose_active
	 */
	public  Boolean  getFtp_verbose_active() {
		return ftp_verbose_active;
	}
	
	/**
	 * @return the mode
	 */
	public  ModeChoiceType  getMode() {
		return mode;
	}
	/**
	 * @return the port
	 */
	public  PORT  getPort() {
		return port;
	}
	/**
	 * @return the server_directory
	 */
	public  UTF8_STRING  getServer_directory() {
		return server_directory;
	}
	/**
	 * @return the server_url
	 */
	public  HOST_NAME  getServer_url() {
		return server_url;
	}
	/**
	 * @param authentication the authentication to set
	 */
	public void setAuthentication( AUTHENTICATION  authentication) {
		this.authentication = authentication;
	}
	/**
	 * @param ftp_verbose_active the ftp_verbose_active to set
	 */
	public void setFtp_verbose_active( Boolean  ftp_verbose_active) {
		this.ftp_verbose_active = ftp_verbose_active;
	}
	/**
	 * @param mode the mode to set
	 */
	public void setMode( ModeChoiceType  mode) {
		this.mode = mode;
	}
	/**
	 * @param port the port to set
	 */
	public void setPort( PORT  port) {
		this.port = port;
	}
	/**
	 * @param server_directory the server_directory to set
	 */
	public void setServer_directory( UTF8_STRING  server_directory) {
		this.server_directory = server_directory;
	}
	/**
	 * @param server_url the server_url to set
	 */
	public void setServer_url( HOST_NAME  server_url) {
		this.server_url = server_url;
	}
	
	public void initWithDefaults() {
	}
	
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}
  
  @ASN1Choice (
		    name = "mode"
		  )
  @ASN1PreparedElement
  public static class ModeChoiceType  implements IASN1PreparedElement {

	// The choice class has its own prepared data, returned by its own getPreparedData and separate
	// from the outer sequence's.
	private static IASN1PreparedElementData preparedData_ModeChoiceType  = CoderFactory.getInstance().newPreparedElementData(ModeChoiceType.class);

	// A non-null value marks active as the chosen alternative; the NullObject carries no value of
	// its own.
	@ASN1Element (
		    name = "active",
		    isOptional =  false ,
		    hasTag =  true ,
		    tag = 0,
		    hasDefaultValue =  false 
		  )
	@ASN1Null(name="active")
	private NullObject active = null;

	@ASN1Element (
		    name = "passive",
		    isOptional =  false ,
		    hasTag =  true ,
		    tag = 1,
		    hasDefaultValue =  false 
		  )
	@ASN1Null(name="passive")
	private NullObject passive = null;

	/**
	 * Getter method for active
	 */
	public boolean isActiveSelected() {
		return this.active != null;
	}

	public void selectActive() {
		// Selects active with a fresh NullObject, so callers need no instance of their own.
		selectActive(new NullObject());
	}

	public void selectActive(NullObject active) {
		this.active = active;
		// Clears passive so that at most one alternative is non-null. For example, after
		// selectPassive and then selectActive, isActiveSelected returns true and isPassiveSelected
		// returns false.
		setPassive(null);
	}

	// Private, so outside code can set active only through selectActive, which also clears
	// passive.
	private void setActive(NullObject active) {
		this.active = active;
	}

	public void selectPassive() {
		selectPassive(new NullObject());
	}

	public void selectPassive(NullObject passive) {
		this.passive = passive;
		// Clears active to keep the one-of-two rule; passing null here leaves neither alternative
		// selected.
		setActive(null);
	}

	private void setPassive(NullObject passive) {
		this.passive = passive;
	}

		@Override
		public IASN1PreparedElementData getPreparedData() {
			return preparedData_ModeChoiceType;
		}

		@Override
		public void initWithDefaults() {
			
		}


  
		// With both fields null, as on a new instance, both this method and isActiveSelected
		// return false.
		public boolean isPassiveSelected() { return this.passive != null; }

	public NullObject getActive() { return this.active; }

	public NullObject getPassive() { return this.passive; }
} // choice class
  

	public boolean isFtp_verbose_activePresent() { return this.ftp_verbose_active != null; }
}
