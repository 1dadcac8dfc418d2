package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Boolean;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

/** ASN.1 code for type STREAM_LOG. */
@ASN1BoxedType(name = "STREAM_LOG")
@ASN1PreparedElement
public class STREAM_LOG implements IASN1PreparedElement {
  /**
   * Automatically generated value - prepared data for PER/UPER encoding/decoding rules. IT IS
   * RECOMMENDED TO EXCLUDE FIELD OR TREAT LIKE TRANSIENT!
   */
   private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(STREAM_LOG.class);
  /**
   * Boxed Boolean with the element name on ASN1Boolean and no ASN1Element annotation. The value is
   * null until set.
   */
  @ASN1Boolean(name = "STREAM-LOG")
  private Boolean value = null;

  @Override
  public IASN1PreparedElementData getPreparedData() {
    return preparedData;
  }

  public Boolean getValue() {
    return this.value;
  }

  @Override
public void initWithDefaults() {
    
  }
  public void setValue(Boolean value) {
    this.value = value;
  }


}
