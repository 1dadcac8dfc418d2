/*
 * Pairs an index with an SFTP_SERVER entry and an optional generic proxy id, as an ASN.1 SEQUENCE
 * tagged 0 to 2. The index and the proxy id share the INDEX type, and only their context tags tell
 * them apart in the encoding.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

/** ASN.1 code for type SFTP_SERVER_LIST_ITEM. */
@ASN1PreparedElement
@ASN1Sequence(name = "SFTP_SERVER_LIST_ITEM", isSet = false)
public class SFTP_SERVER_LIST_ITEM implements IASN1PreparedElement {
  /**
   * Automatically generated value - prepared data for PER/UPER encoding/decoding rules. IT IS
   * RECOMMENDED TO EXCLUDE FIELD OR TREAT LIKE TRANSIENT!
   */
   private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(SFTP_SERVER_LIST_ITEM.class);
  @ASN1Element(name = "index", hasTag = true, tag = 0, hasDefaultValue = false, isOptional = false)
  private INDEX index = null;

  /**
   * Holds the nested server entry by reference, so changes made through getSftp_server show up in
   * this item.
   */
  @ASN1Element(name = "sftp-server", hasTag = true, tag = 1, hasDefaultValue = false, isOptional = false)
  private SFTP_SERVER sftp_server = null;

  /**
   * Optional element; null marks it absent.
   */
  @ASN1Element(name = "generic-proxy-id", hasTag = true, tag = 2, hasDefaultValue = false, isOptional = true)
  private INDEX generic_proxy_id = null;

  public INDEX getGeneric_proxy_id() {
    return this.generic_proxy_id;
  }

  public INDEX getIndex() {
    return this.index;
  }

  @Override
  public IASN1PreparedElementData getPreparedData() {
    return preparedData;
  }

  public SFTP_SERVER getSftp_server() {
    return this.sftp_server;
  }

  @Override
public void initWithDefaults() {
    
  }
  public void setGeneric_proxy_id(INDEX generic_proxy_id) {
    this.generic_proxy_id = generic_proxy_id;
  }

  public void setIndex(INDEX index) {
    this.index = index;
  }

  public void setSftp_server(SFTP_SERVER sftp_server) {
    this.sftp_server = sftp_server;
  }



	/**
	 * Returns true for any non-null INDEX, whatever value it holds.
	 */
	public boolean isGeneric_proxy_idPresent() { return this.generic_proxy_id != null; }
}
