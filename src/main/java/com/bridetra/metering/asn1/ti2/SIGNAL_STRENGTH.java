/*
 * Pairs a signed reading with its unit as a two-element ASN.1 SEQUENCE. The value comes first
 * under tag 0 and the unit under tag 1, and both are mandatory. The unit is one of the rssi or snr
 * items of SIGNAL_STRENGTH_UNITS.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

/** ASN.1 code for type SIGNAL_STRENGTH. */
@ASN1PreparedElement
@ASN1Sequence(name = "SIGNAL_STRENGTH", isSet = false)
public class SIGNAL_STRENGTH implements IASN1PreparedElement {
  /**
   * Automatically generated value - prepared data for PER/UPER encoding/decoding rules. IT IS
   * RECOMMENDED TO EXCLUDE FIELD OR TREAT LIKE TRANSIENT!
   */
   private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(SIGNAL_STRENGTH.class);
  @ASN1Element(name = "value", hasTag = true, tag = 0, hasDefaultValue = false, isOptional = false)
  private INT16 value = null;

  /**
   * The ASN.1 element is named unit, while the field and its accessors use unit_. Only the
   * annotation carries the schema name.
   */
  @ASN1Element(name = "unit", hasTag = true, tag = 1, hasDefaultValue = false, isOptional = false)
  private SIGNAL_STRENGTH_UNITS unit_ = null;

  @Override
  public IASN1PreparedElementData getPreparedData() {
    return preparedData;
  }

  public SIGNAL_STRENGTH_UNITS getUnit_() {
    return this.unit_;
  }

  public INT16 getValue() {
    return this.value;
  }

  @Override
public void initWithDefaults() {
    
  }
  /**
   * Despite its parameter name, this sets unit_ and leaves the value field untouched.
   */
  public void setUnit_(SIGNAL_STRENGTH_UNITS value) {
    this.unit_ = value;
  }

  public void setValue(INT16 value) {
    this.value = value;
  }


}
