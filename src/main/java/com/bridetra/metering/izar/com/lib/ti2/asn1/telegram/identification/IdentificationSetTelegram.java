/*
 * Request telegram that sets a device's identification name: performMappingToAsn1 wraps the name
 * field in a SET_IDENT_NAME under the identification choice, performMappingFromAsn1 reads it back,
 * and the device is expected to answer with an AckTelegram.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.identification;

import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.IdentificationChoiceType;
import com.bridetra.metering.asn1.ti2.SET_IDENT_NAME;
import com.bridetra.metering.asn1.ti2.UTF8_STRING;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.confirmation.AckTelegram;

import lombok.Getter;
import lombok.Setter;

import org.bn.coders.IASN1PreparedElement;

public final class IdentificationSetTelegram extends AbstractTertiaryRequestTelegram<SET_IDENT_NAME> {

  /**
   * Starts null and is passed to the UTF8_STRING untrimmed.
   */
  @Getter
  @Setter
  private String name;

  @Override
  public Class<SET_IDENT_NAME> getMessageType() {
    return SET_IDENT_NAME.class;
  }

  /**
   * Returns 1, unlike the 0 of the two get requests shown here.
   */
  @Override
  public int getType() {
    return 1;
  }

  @Override
  public SET_IDENT_NAME performExtractFromAsn1(final PDU pdu) {
    return pdu.getMessage().getIdentification().getSet_identification_name();
  }

  @Override
  public void performMappingFromAsn1(final SET_IDENT_NAME message) {
    // Unwraps twice: the SET_IDENT_NAME holds a UTF8_STRING, which holds the String.
    name = message.getValue().getValue();
  }

  @Override
  public void performMappingToAsn1(final PDU pdu) {
    MessageChoiceType msg = new MessageChoiceType();
    IdentificationChoiceType types = new IdentificationChoiceType();
    SET_IDENT_NAME ident = new SET_IDENT_NAME();
    ident.setValue(new UTF8_STRING(name));
    types.selectSet_identification_name(ident);
    msg.selectIdentification(types);
    pdu.setMessage(msg);
  }

  /**
   * Each call returns a new AckTelegram to receive the reply.
   */
  @Override
  public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
    return new AckTelegram();
  }

}
