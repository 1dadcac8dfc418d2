/*
 * Holds one SFTP server entry as an ASN.1 SEQUENCE that the BinaryNotes coder reads and writes
 * through the annotated fields. It has four mandatory elements under context tags 0 to 3 and three
 * optional ones under tags 4 to 6. Every element is a plain field behind a getter and setter, with
 * no checks or conversions. For the optional elements, null is the absent state, as the three
 * isXPresent methods show.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Boolean;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

/** ASN.1 code for type SFTP_SERVER. */
@ASN1PreparedElement
@ASN1Sequence(name = "SFTP_SERVER", isSet = false)
public class SFTP_SERVER implements IASN1PreparedElement {
  /**
   * Automatically generated value - prepared data for PER/UPER encoding/decoding rules. IT IS
   * RECOMMENDED TO EXCLUDE FIELD OR TREAT LIKE TRANSIENT!
   */
   private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(SFTP_SERVER.class);
  /**
   * The mandatory elements start null, and nothing in this class fills them. They stay null until
   * a setter or a decoder sets them.
   */
  @ASN1Element(name = "server-url", hasTag = true, tag = 0, hasDefaultValue = false, isOptional = false)
  private HOST_NAME server_url = null;

  @ASN1Element(name = "server-directory", hasTag = true, tag = 1, hasDefaultValue = false, isOptional = false)
  private UTF8_STRING server_directory = null;

  @ASN1Element(name = "authentication", hasTag = true, tag = 2, hasDefaultValue = false, isOptional = false)
  private AUTHENTICATION authentication = null;

  @ASN1Element(name = "port", hasTag = true, tag = 3, hasDefaultValue = false, isOptional = false)
  private PORT port = null;

  @ASN1Boolean(name = "")
  @ASN1Element(name = "host-key-checking", hasTag = true, tag = 4, hasDefaultValue = false, isOptional = true)
  private Boolean host_key_checking = null;

  /**
   * No code ties host_key to host_key_checking, so either may be present without the other.
   */
  @ASN1Element(name = "host-key", hasTag = true, tag = 5, hasDefaultValue = false, isOptional = true)
  private UTF8_STRING host_key = null;

  @ASN1Boolean(name = "")
  @ASN1Element(name = "sftp-verbose-active", hasTag = true, tag = 6, hasDefaultValue = false, isOptional = true)
  private Boolean sftp_verbose_active = null;

  public AUTHENTICATION getAuthentication() {
    return this.authentication;
  }

  public UTF8_STRING getHost_key() {
    return this.host_key;
  }

  public Boolean getHost_key_checking() {
    return this.host_key_checking;
  }

  public PORT getPort() {
    return this.port;
  }

  /**
   * Returns the one static instance built when the class loads, so every SFTP_SERVER shares it.
   */
  @Override
  public IASN1PreparedElementData getPreparedData() {
    return preparedData;
  }

  public UTF8_STRING getServer_directory() {
    return this.server_directory;
  }

  public HOST_NAME getServer_url() {
    return this.server_url;
  }

  public Boolean getSftp_verbose_active() {
    return this.sftp_verbose_active;
  }

  /**
   * Left empty because no element declares a default value, so there is nothing to fill in.
   */
  @Override
public void initWithDefaults() {
    
  }
  public void setAuthentication(AUTHENTICATION authentication) {
    this.authentication = authentication;
  }

  public void setHost_key(UTF8_STRING host_key) {
    this.host_key = host_key;
  }

  public void setHost_key_checking(Boolean host_key_checking) {
    this.host_key_checking = host_key_checking;
  }

  public void setPort(PORT port) {
    this.port = port;
  }

  public void setServer_directory(UTF8_STRING server_directory) {
    this.server_directory = server_directory;
  }

  public void setServer_url(HOST_NAME server_url) {
    this.server_url = server_url;
  }

  public void setSftp_verbose_active(Boolean sftp_verbose_active) {
    this.sftp_verbose_active = sftp_verbose_active;
  }



	/**
	 * These checks test only for null, so a Boolean holding false still counts as present. For
	 * example, after setHost_key_checking(false) this method returns true.
	 */
	public boolean isHost_key_checkingPresent() { return this.host_key_checking != null; }

	public boolean isHost_keyPresent() { return this.host_key != null; }

	public boolean isSftp_verbose_activePresent() { return this.sftp_verbose_active != null; }
}
