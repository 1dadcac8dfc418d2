/*
 * Describes one package of a stream as an ASN.1 SEQUENCE. It holds a mandatory last-package flag
 * under tag 0, a mandatory package count under tag 1 and an optional total package count under tag
 * 2. No code here relates the two counts to each other or to the flag, so keeping them consistent
 * is left to callers.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Boolean;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

/** ASN.1 code for type STREAM_INFO. */
@ASN1PreparedElement
@ASN1Sequence(name = "STREAM_INFO", isSet = false)
public class STREAM_INFO implements IASN1PreparedElement {
  /**
   * Automatically generated value - prepared data for PER/UPER encoding/decoding rules. IT IS
   * RECOMMENDED TO EXCLUDE FIELD OR TREAT LIKE TRANSIENT!
   */
   private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(STREAM_INFO.class);
  @ASN1Boolean(name = "")
  @ASN1Element(name = "last-package", hasTag = true, tag = 0, hasDefaultValue = false, isOptional = false)
  private Boolean last_package = null;

  @ASN1Element(name = "package-count", hasTag = true, tag = 1, hasDefaultValue = false, isOptional = false)
  private UINT32 package_count = null;

  /**
   * The only optional element; null marks it absent.
   */
  @ASN1Element(name = "total-package-count", hasTag = true, tag = 2, hasDefaultValue = false, isOptional = true)
  private UINT32 total_package_count = null;

  public Boolean getLast_package() {
    return this.last_package;
  }

  public UINT32 getPackage_count() {
    return this.package_count;
  }

  @Override
  public IASN1PreparedElementData getPreparedData() {
    return preparedData;
  }

  public UINT32 getTotal_package_count() {
    return this.total_package_count;
  }

  /**
   * Left empty, so all three fields stay null until set, including the mandatory ones.
   */
  @Override
public void initWithDefaults() {
    
  }
  public void setLast_package(Boolean last_package) {
    this.last_package = last_package;
  }

  public void setPackage_count(UINT32 package_count) {
    this.package_count = package_count;
  }

  public void setTotal_package_count(UINT32 total_package_count) {
    this.total_package_count = total_package_count;
  }



	/**
	 * Tests only for null, so a zero total still counts as present.
	 */
	public boolean isTotal_package_countPresent() { return this.total_package_count != null; }
}
