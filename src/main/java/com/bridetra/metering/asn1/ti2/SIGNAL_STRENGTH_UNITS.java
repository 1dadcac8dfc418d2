package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Enum;
import org.bn.annotations.ASN1EnumItem;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

/** ASN.1 code for type SIGNAL_STRENGTH_UNITS. */
@ASN1Enum(name = "SIGNAL_STRENGTH_UNITS")
@ASN1PreparedElement
public class SIGNAL_STRENGTH_UNITS implements IASN1PreparedElement {

  /**
   * Each constant carries an explicit tag: 0 for rssi and 1 for snr. Keep these numbers when
   * renaming or reordering the constants.
   */
  public enum EnumType {
    @ASN1EnumItem(name = "rssi", hasTag = true, tag = 0)
    rssi,
    @ASN1EnumItem(name = "snr", hasTag = true, tag = 1)
    snr
  }

  /**
   * Automatically generated value - prepared data for PER/UPER encoding/decoding rules. IT IS
   * RECOMMENDED TO EXCLUDE FIELD OR TREAT LIKE TRANSIENT!
   */
   private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(SIGNAL_STRENGTH_UNITS.class);
  /**
   * Null until setValue, because initWithDefaults assigns no constant.
   */
  private EnumType value;

  @Override
  public IASN1PreparedElementData getPreparedData() {
    return preparedData;
  }

  public EnumType getValue() {
    return this.value;
  }

  @Override
public void initWithDefaults() {
    
  }
  public void setValue(EnumType value) {

    this.value = value;
  }


}
