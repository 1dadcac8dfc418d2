package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

/** ASN.1 code for type SET_USER_PWD. */
@ASN1BoxedType(name = "SET_USER_PWD")
@ASN1PreparedElement
public class SET_USER_PWD implements IASN1PreparedElement {
  /**
   * Automatically generated value - prepared data for PER/UPER encoding/decoding rules. IT IS
   * RECOMMENDED TO EXCLUDE FIELD OR TREAT LIKE TRANSIENT!
   */
   private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(SET_USER_PWD.class);
  /**
   * Boxed wrapper with hasTag false, so PASSWORD encodes directly with no extra tag. The field
   * stays null until setValue is called.
   */
  @ASN1Element(name = "SET-USER-PWD", hasTag = false, hasDefaultValue = false, isOptional = false)
  private PASSWORD value;

  @Override
  public IASN1PreparedElementData getPreparedData() {
    return preparedData;
  }

  public PASSWORD getValue() {
    return this.value;
  }

  /**
   * Sets nothing, so a fresh instance keeps value null.
   */
  @Override
public void initWithDefaults() {
    
  }
  public void setValue(PASSWORD value) {
    this.value = value;
  }


}
