package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

/** ASN.1 code for type SET_WLAN_INTERFACE_MAIN. */
@ASN1BoxedType(name = "SET_WLAN_INTERFACE_MAIN")
@ASN1PreparedElement
public class SET_WLAN_INTERFACE_MAIN implements IASN1PreparedElement {
  /**
   * Automatically generated value - prepared data for PER/UPER encoding/decoding rules. IT IS
   * RECOMMENDED TO EXCLUDE FIELD OR TREAT LIKE TRANSIENT!
   */
   private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(SET_WLAN_INTERFACE_MAIN.class);
  /**
   * The single WLAN_INTERFACE encodes untagged as this type itself. It is mandatory, and only
   * setValue assigns it, so it is null until then.
   */
  @ASN1Element(name = "SET-WLAN-INTERFACE-MAIN", hasTag = false, hasDefaultValue = false, isOptional = false)
  private WLAN_INTERFACE value;

  @Override
  public IASN1PreparedElementData getPreparedData() {
    return preparedData;
  }

  public WLAN_INTERFACE getValue() {
    return this.value;
  }

  /**
   * Empty because no defaults are declared for this type.
   */
  @Override
public void initWithDefaults() {
    
  }
  public void setValue(WLAN_INTERFACE value) {
    this.value = value;
  }


}
