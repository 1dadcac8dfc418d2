/*
 * Reports which telegram selection criteria are supported, as four mandatory boolean flags under
 * context tags 0 to 3 in one ASN.1 SEQUENCE. Each flag is a boxed Boolean with a plain getter and
 * setter, and no flag depends on another.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Boolean;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

/** ASN.1 code for type TELEGRAM_SELECTION_DESC. */
@ASN1PreparedElement
@ASN1Sequence(name = "TELEGRAM_SELECTION_DESC", isSet = false)
public class TELEGRAM_SELECTION_DESC implements IASN1PreparedElement {
  /**
   * Automatically generated value - prepared data for PER/UPER encoding/decoding rules. IT IS
   * RECOMMENDED TO EXCLUDE FIELD OR TREAT LIKE TRANSIENT!
   */
   private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(TELEGRAM_SELECTION_DESC.class);
  /**
   * Declared first under tag 0, while its accessors sit at the end of the class. The placement of
   * the accessors has no effect on the encoding, which is driven by the annotated fields.
   */
  @ASN1Boolean(name = "")
  @ASN1Element(name = "supports-all-devices", hasTag = true, tag = 0, hasDefaultValue = false, isOptional = false)
  private Boolean supports_all_devices = null;

  @ASN1Boolean(name = "")
  @ASN1Element(name = "supports-device-id", hasTag = true, tag = 1, hasDefaultValue = false, isOptional = false)
  private Boolean supports_device_id = null;

  @ASN1Boolean(name = "")
  @ASN1Element(name = "supports-medium", hasTag = true, tag = 2, hasDefaultValue = false, isOptional = false)
  private Boolean supports_medium = null;

  @ASN1Boolean(name = "")
  @ASN1Element(name = "supports-alarming", hasTag = true, tag = 3, hasDefaultValue = false, isOptional = false)
  private Boolean supports_alarming = null;

  @Override
  public IASN1PreparedElementData getPreparedData() {
    return preparedData;
  }

  public Boolean getSupports_alarming() {
    return this.supports_alarming;
  }

  public Boolean getSupports_device_id() {
    return this.supports_device_id;
  }

  public Boolean getSupports_medium() {
    return this.supports_medium;
  }

  /**
   * Left empty, so every flag stays null rather than false until it is set or decoded.
   */
  @Override
public void initWithDefaults() {
    
  }
  public void setSupports_alarming(Boolean supports_alarming) {
    this.supports_alarming = supports_alarming;
  }

  public void setSupports_device_id(Boolean supports_device_id) {
    this.supports_device_id = supports_device_id;
  }

  public void setSupports_medium(Boolean supports_medium) {
    this.supports_medium = supports_medium;
  }



	/**
	 * Returns null when the flag was never set, so unboxing the result needs a null check.
	 */
	public Boolean getSupports_all_devices() { return this.supports_all_devices; }

	/**
	 * Accepts null as is, like the other setters.
	 */
	public void setSupports_all_devices(Boolean value) { this.supports_all_devices = value; }
}
