/*
 * Request telegram asking a device for its identification: performMappingToAsn1 selects an empty
 * GET_IDENT under the identification choice of a PDU message, performExtractFromAsn1 reads it
 * back, and the reply is expected as an IdentificationResponseTelegram.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.identification;

import com.bridetra.metering.asn1.ti2.GET_IDENT;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.IdentificationChoiceType;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;

public final class IdentificationGetTelegram extends AbstractTertiaryRequestTelegram<GET_IDENT> {


  @Override
  public Class<GET_IDENT> getMessageType() {
    return GET_IDENT.class;
  }

  /**
   * Returns 0, like FeaturesGetTelegram, while IdentificationSetTelegram returns 1.
   */
  @Override
  public int getType() {
    return 0;
  }

  @Override
  public GET_IDENT performExtractFromAsn1(final PDU pdu) {
    return pdu.getMessage().getIdentification().getGet_identification();
  }

  /**
   * GET_IDENT carries no data, so there is nothing to copy out.
   */
  @Override
  public void performMappingFromAsn1(final GET_IDENT message) {
    
  }

  @Override
  public void performMappingToAsn1(final PDU pdu) {
    MessageChoiceType msg = new MessageChoiceType();
    IdentificationChoiceType types = new IdentificationChoiceType();
    types.selectGet_identification(new GET_IDENT());
    msg.selectIdentification(types);
    pdu.setMessage(msg);
  }

  /**
   * Declared with the concrete type, so callers of this class get an
   * IdentificationResponseTelegram without a cast.
   */
  @Override
  public IdentificationResponseTelegram getExpectedResponseTelegram() {
    return new IdentificationResponseTelegram();
  }

}
