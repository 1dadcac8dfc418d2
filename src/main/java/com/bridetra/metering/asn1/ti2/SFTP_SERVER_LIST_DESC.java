/*
 * Bundles a list description, an SFTP_SERVER_DESC and a generic proxy support flag into one ASN.1
 * SEQUENCE. All three elements are mandatory and sit under context tags 0 to 2. Encoding this type
 * also encodes the nested SFTP_SERVER_DESC, whose own element uses tag 2. Context tags are scoped
 * to their enclosing sequence, so that inner tag 2 does not clash with supports-generic-proxy
 * here.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Boolean;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

/** ASN.1 code for type SFTP_SERVER_LIST_DESC. */
@ASN1PreparedElement
@ASN1Sequence(name = "SFTP_SERVER_LIST_DESC", isSet = false)
public class SFTP_SERVER_LIST_DESC implements IASN1PreparedElement {
  /**
   * Automatically generated value - prepared data for PER/UPER encoding/decoding rules. IT IS
   * RECOMMENDED TO EXCLUDE FIELD OR TREAT LIKE TRANSIENT!
   */
   private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(SFTP_SERVER_LIST_DESC.class);
  /**
   * No element in this sequence is optional, so unlike the list item there is no isPresent method.
   */
  @ASN1Element(name = "list-desc", hasTag = true, tag = 0, hasDefaultValue = false, isOptional = false)
  private LIST_DESC list_desc = null;

  @ASN1Element(name = "sftp-server-desc", hasTag = true, tag = 1, hasDefaultValue = false, isOptional = false)
  private SFTP_SERVER_DESC sftp_server_desc = null;

  @ASN1Boolean(name = "")
  @ASN1Element(name = "supports-generic-proxy", hasTag = true, tag = 2, hasDefaultValue = false, isOptional = false)
  private Boolean supports_generic_proxy = null;

  public LIST_DESC getList_desc() {
    return this.list_desc;
  }

  @Override
  public IASN1PreparedElementData getPreparedData() {
    return preparedData;
  }

  public SFTP_SERVER_DESC getSftp_server_desc() {
    return this.sftp_server_desc;
  }

  public Boolean getSupports_generic_proxy() {
    return this.supports_generic_proxy;
  }

  /**
   * Left empty because no element has a default, so a fresh instance keeps all three fields null.
   */
  @Override
public void initWithDefaults() {
    
  }
  public void setList_desc(LIST_DESC list_desc) {
    this.list_desc = list_desc;
  }

  public void setSftp_server_desc(SFTP_SERVER_DESC sftp_server_desc) {
    this.sftp_server_desc = sftp_server_desc;
  }

  public void setSupports_generic_proxy(Boolean supports_generic_proxy) {
    this.supports_generic_proxy = supports_generic_proxy;
  }


}
