/*
 * Request telegram that asks a device for its feature set: performMappingToAsn1 puts an empty
 * GET_FEATURE_SET into the features choice of a PDU message, performExtractFromAsn1 walks the same
 * path back, and getExpectedResponseTelegram supplies a FeaturesResponseTelegram to receive the
 * answer.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.feature;

import com.bridetra.metering.asn1.ti2.GET_FEATURE_SET;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.FeaturesChoiceType;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import org.bn.coders.IASN1PreparedElement;

/**
 * The Class FeaturesGetTelegram.
 */
public final class FeaturesGetTelegram extends AbstractTertiaryRequestTelegram<GET_FEATURE_SET> {

  @Override
  public Class<GET_FEATURE_SET> getMessageType() {
    return GET_FEATURE_SET.class;
  }

  /**
   * Returns 0, the same value IdentificationGetTelegram uses, while IdentificationSetTelegram
   * returns 1.
   */
  @Override
  public int getType() {
    return 0;
  }

  @Override
  public GET_FEATURE_SET performExtractFromAsn1(final PDU pdu) {
    return pdu.getMessage().getFeatures().getGet_feature_set();
  }

  @Override
  public void performMappingFromAsn1(final GET_FEATURE_SET message) {
    // Wird nicht benötigt
  }

  @Override
  public void performMappingToAsn1(final PDU pdu) {
    MessageChoiceType msg = new MessageChoiceType();
    FeaturesChoiceType types = new FeaturesChoiceType();
    // The request carries no payload, so a fresh empty GET_FEATURE_SET is selected and set as the
    // PDU's message.
    types.selectGet_feature_set(new GET_FEATURE_SET());
    msg.selectFeatures(types);
    pdu.setMessage(msg);
  }

  /**
   * Each call returns a new, empty response object.
   */
  @Override
  public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
    return new FeaturesResponseTelegram();
  }
}
