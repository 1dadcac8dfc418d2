/*
 * Describes an SFTP server capability as an ASN.1 SEQUENCE with a single mandatory boolean
 * element, reached through a plain getter and setter.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Boolean;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

/** ASN.1 code for type SFTP_SERVER_DESC. */
@ASN1PreparedElement
@ASN1Sequence(name = "SFTP_SERVER_DESC", isSet = false)
public class SFTP_SERVER_DESC implements IASN1PreparedElement {
  /**
   * Automatically generated value - prepared data for PER/UPER encoding/decoding rules. IT IS
   * RECOMMENDED TO EXCLUDE FIELD OR TREAT LIKE TRANSIENT!
   */
   private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(SFTP_SERVER_DESC.class);
  /**
   * The only element carries context tag 2, and tags 0 and 1 are not used in this sequence.
   * Changing the tag changes the encoded form.
   */
  @ASN1Boolean(name = "")
  @ASN1Element(name = "supports-sftp-verbose-mode", hasTag = true, tag = 2, hasDefaultValue = false, isOptional = false)
  private Boolean supports_sftp_verbose_mode = null;

  @Override
  public IASN1PreparedElementData getPreparedData() {
    return preparedData;
  }

  public Boolean getSupports_sftp_verbose_mode() {
    return this.supports_sftp_verbose_mode;
  }

  @Override
public void initWithDefaults() {
    
  }
  /**
   * Accepts null even though the element is mandatory, because nothing here rejects it.
   */
  public void setSupports_sftp_verbose_mode(Boolean supports_sftp_verbose_mode) {
    this.supports_sftp_verbose_mode = supports_sftp_verbose_mode;
  }


}
