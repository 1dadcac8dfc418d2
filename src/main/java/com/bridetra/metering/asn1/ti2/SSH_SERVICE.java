/*
 * Carries the settings of an SSH service as a three-element ASN.1 SEQUENCE: authorized keys text
 * under tag 0, a port under tag 1 and a boolean status under tag 2, all mandatory. Values pass in
 * and out unchanged through the accessors, and no checks or defaults are applied.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Boolean;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

/** ASN.1 code for type SSH_SERVICE. */
@ASN1PreparedElement
@ASN1Sequence(name = "SSH_SERVICE", isSet = false)
public class SSH_SERVICE implements IASN1PreparedElement {
  /**
   * Automatically generated value - prepared data for PER/UPER encoding/decoding rules. IT IS
   * RECOMMENDED TO EXCLUDE FIELD OR TREAT LIKE TRANSIENT!
   */
   private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(SSH_SERVICE.class);
  @ASN1Element(name = "authorized-keys", hasTag = true, tag = 0, hasDefaultValue = false, isOptional = false)
  private UTF8_STRING authorized_keys = null;

  @ASN1Element(name = "port", hasTag = true, tag = 1, hasDefaultValue = false, isOptional = false)
  private PORT port = null;

  /**
   * A boxed Boolean, so an unset status reads as null rather than false. Callers unboxing
   * getStatus must allow for that.
   */
  @ASN1Boolean(name = "")
  @ASN1Element(name = "status", hasTag = true, tag = 2, hasDefaultValue = false, isOptional = false)
  private Boolean status = null;

  public UTF8_STRING getAuthorized_keys() {
    return this.authorized_keys;
  }

  public PORT getPort() {
    return this.port;
  }

  @Override
  public IASN1PreparedElementData getPreparedData() {
    return preparedData;
  }

  public Boolean getStatus() {
    return this.status;
  }

  @Override
public void initWithDefaults() {
    
  }
  public void setAuthorized_keys(UTF8_STRING authorized_keys) {
    this.authorized_keys = authorized_keys;
  }

  public void setPort(PORT port) {
    this.port = port;
  }

  /**
   * Stores null as given, even though the element is mandatory.
   */
  public void setStatus(Boolean status) {
    this.status = status;
  }


}
