/*
 * Builds and reads the request that asks for the SSH service settings. performMappingToAsn1 places
 * an empty GET_SSH_SERVICE in the system branch of a PDU, and performExtractFromAsn1 reads it back
 * from that branch. getExpectedResponseTelegram supplies a SystemSshResponseTelegram to hold the
 * reply. The request carries no fields, so decoding it stores nothing.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.system;

import com.bridetra.metering.asn1.ti2.GET_SSH_SERVICE;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import org.bn.coders.IASN1PreparedElement;

/**
 * This class is used to access the meter ssh parameters.
 */
public class SystemSshGetTelegram
   extends AbstractTertiaryRequestTelegram<GET_SSH_SERVICE>
{

   /**
    * The constructor.
    */
   public SystemSshGetTelegram()
   {
      super();
   }

   @Override
   public void performMappingFromAsn1(final GET_SSH_SERVICE asn1MessageElementData)
   {
      // nothing to do
   }

   @Override
   public GET_SSH_SERVICE performExtractFromAsn1(final PDU asn1Message)
   {
      // Walks from the message to the system choice and then to the SSH get element, so the PDU
      // must carry the system branch for this path to yield it.
      return asn1Message.getMessage().getSystem().getGet_ssh_service();
   }

   @Override
   public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram()
   {
      return new SystemSshResponseTelegram();
   }

   @Override
   public Class<GET_SSH_SERVICE> getMessageType()
   {
      return GET_SSH_SERVICE.class;
   }

   @Override
   public int getType()
   {
      return 0;
   }

   @Override
   public void performMappingToAsn1(final PDU asn1Message)
   {
      final PDU.MessageChoiceType message = new PDU.MessageChoiceType();
      final PDU.MessageChoiceType.SystemChoiceType system = new PDU.MessageChoiceType.SystemChoiceType();

      // The element is empty, and selecting it alone is what marks the PDU as this request.
      system.selectGet_ssh_service(new GET_SSH_SERVICE());

      message.selectSystem(system);

      asn1Message.setMessage(message);
   }

}
